package app.list.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.paging.DataSource
import app.ui.panel.LoadingHelper
import app.view.AnimatedView
import app.view.ListAdapter
import app.view.ListAdapterImpl

/**
 * Скелет списка.
 *
 * Требуемые зависимости:
 *   * [RecyclerView] - основное отображение данных;
 *   * [AnimatedView] - базовые методы взаимодействия с состоянием отображения;
 *   * [ListPresenter] - инструкции по настройке отображения списка и хранение управляемых данных.
 */
interface ListHost<Model : Any> : AnimatedView {

    /**
     * Основной внутренний список отображаемых данных.
     */
    val listAdapter: RecyclerView.Adapter<*>

    /**
     * Представление с основными данными.
     */
    val recyclerView: RecyclerView

    /**
     * Конфигурация главного списка.
     */
    val presenter: ListPresenter<Model>

    /**
     * Источник данных списка.
     */
    val dataSource: DataSource<Model>

    val loadingHelper: LoadingHelper

    /**
     * Глубина списка – количество столбцов при сеточном отображении.
     **/
    val columns: Int
        get() = presenter.columns

    fun getPageSize(): Int = presenter.pageSize

    val firstPageIndex: Int
        get() = presenter.firstPageIndex

    fun hasFixedSize(): Boolean = presenter.hasFixedSize()

    fun isSwipeEnabled(): Boolean = presenter.isSwipeEnabled()

    /**
     * Передаёт текущее состояние отображения в конфигурацию списка.
     */
    fun syncViewState() {
        presenter.applyViewState(viewState().current())
    }

    /**
     * Установка отображаемых элементов.
     */
    fun setItems(items: List<Model>)

    /**
     * Создание декора.
     * @return если null, по умолчанию не будет ничего показываться.
     */
    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? =
        presenter.provideItemDecoration(context)

    /**
     * Создание лайаут менеджера по умолчанию.
     */
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        presenter.provideLayoutManager(context)

    /**
     * Установка стандартного адаптера.
     */
    override fun createAdapter(): ListAdapter = ListAdapterImpl(this)

    /**
     * Локальное хранилище данных.
     */
    fun createPresenter(): ListPresenter<Model> = ListPresenterImpl(this)

    override fun onStartLoading() {
        presenter.onLoadMore()
    }

    override fun onStopUpdating() {
        presenter.onRefresh()
    }
}
