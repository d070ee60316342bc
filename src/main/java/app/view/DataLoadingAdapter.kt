/*
 * Builds a stacked loading, error and content screen and forwards state changes to a lazily
 * created delegate. buildView gets each view from the callback, layers them in a FrameLayout and
 * wires pull to refresh. reset, showError and onDetach go to the delegate, while retry and
 * showLoading send events through the callback. buildView must run first, because the views are
 * lateinit and the delegate captures them on first use.
 */
package app.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.state.EventSink
import app.state.EventType
import app.ui.panel.LoadingHelper
import app.ui.panel.RefreshPanel
import com.obrato.vm_action.databinding.VmErrorViewBinding
import ui.emptystate.CenterMode
import ui.emptystate.EmptyStateView

/**
 * 数据加载适配器，支持区域加载数据、手动刷新、加载失败轻触重试
 *
 * @property callback 创建各视图以及处理重试、刷新的回调
 */
class DataLoadingAdapter(
    val callback: AnimatedView
) : ListAdapter {

    /** 内容刷新布局 */
    override lateinit var refreshLayout: LoadingHelper

    /** 加载动画视图 */
    override lateinit var loadingView: View

    /** 错误视图，支持轻触重试 */
    override lateinit var errorView: View

    /** 内容视图 */
    override val contentView: View get() = refreshLayout.view

    /** 数据加载状态控制委托 */
    val delegate: LoadStateDelegate by lazy {
        // The delegate is built once, on first access, from the views assigned at that moment;
        // touching it before buildView throws because the lateinit fields are still unset.
        createDelegate()
    }

    override fun createDelegate(): LoadStateDelegate = DataLoadingDelegate(contentView, loadingView, errorView)

    override fun isEnabled(): Boolean = true

    override fun reset() = delegate.reset()

    override fun showError(message: String?) = delegate.showError(message)

    /**
     * retry and showLoading both need the callback to also implement EventSink, otherwise the cast
     * throws ClassCastException.
     */
    override fun retry() = (callback as EventSink).sendEvent(EventType.RETRY)

    override fun showLoading() = (callback as EventSink).sendEvent(EventType.LOADING)

    override fun refresh() = refreshLayout.startRefreshing()

    override fun setRefreshing(refreshing: Boolean) = refreshLayout.finishRefresh(refreshing)

    override fun onDetach() = delegate.onDetach()

    override fun buildView(context: Context, view: View): View {
        loadingView = callback.createLoadingView(context)
        errorView = callback.createErrorView(context)
        refreshLayout = callback.createRefreshLayout(context)
        // Children added later draw on top, so the order puts loading above error above content;
        // error and loading start gone, which leaves only the content visible.
        val contentLayout = FrameLayout(context).apply {
            addView(refreshLayout.view.apply { addView(view) }, createMatchParams())
            addView(errorView, createMatchParams())
            addView(loadingView, createMatchParams())
        }
        refreshLayout.apply {
            isRefreshEnabled = callback.isRefreshEnabled
            // A pull to refresh calls the callback's hide, not this adapter's refresh.
            onRefreshListener = { callback.hide() }
        }
        return contentLayout
    }

    /**
     * 创建内容刷新布局
     */
    override fun createRefreshLayout(context: Context): LoadingHelper = RefreshPanel(SwipeRefreshLayout(context))

    /**
     * 创建错误视图
     */
    override fun createErrorView(context: Context): View = VmErrorViewBinding.inflate(LayoutInflater.from(context)).root.apply {
        // A tap on the error view goes to the callback's retry.
        setOnClickListener { callback.retry() }
        isGone = true
    }

    /**
     * 创建加载动画视图
     */
    override fun createLoadingView(context: Context): View = EmptyStateView(context).apply {
        centerMode = CenterMode.CENTER
        isGone = true
    }

    /**
     * 创建填充父布局的一套布局参数
     */
    fun createMatchParams() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
