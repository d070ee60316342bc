package app.list.recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.paging.DataSource;
import app.state.LoadParams;
import app.state.Outcome;
import app.ui.expandable.LoadMoreFooter;
import app.ui.panel.LoadingHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 列表配置接口。
 * 提供列表所需的数据源、适配器、布局管理器、装饰器与空态视图，
 * 并接收加载、出错、刷新与释放等调用。
 *
 * @param <M> 列表项数据类型
 */
public interface RecyclerConfig<M> {

    /**
     * 获取列表数据源。
     *
     * @return {@link DataSource} 实例
     */
    @NotNull
    DataSource<M> getListSource();

    /**
     * 返回是否启用下拉刷新功能。
     */
    boolean isPullToRefresh();

    /**
     * 分页大小。
     */
    int getPageSize();

    /**
     * 当前加载的页码。
     */
    int getPageIndex();

    /**
     * 返回用于 RecyclerView 的 Adapter。
     *
     * @return {@link RecyclerView.Adapter} 实例
     */
    @NotNull
    RecyclerView.Adapter<?> getAdapter();

    /**
     * 初始化配置。
     *
     * @param context 当前上下文
     */
    void setup(@NotNull Context context);

    /**
     * 加载数据。
     *
     * @param source 加载结果
     * @param host   刷新面板
     */
    void loadData(@NotNull Outcome<List<M>> source, @NotNull LoadingHelper host);

    /**
     * 加载更多。
     */
    void onLoadMore(@NotNull LoadingHelper host);

    /**
     * 获取当前列表的 RecyclerView.LayoutManager。
     *
     * @return {@link RecyclerView.LayoutManager}
     */
    @NotNull
    RecyclerView.LayoutManager getLayoutManager();

    /**
     * 列数。
     */
    int getColumnCount();

    /**
     * 获取装饰器（分割线/间距等）。
     *
     * @return {@link RecyclerView.ItemDecoration} 或 null
     */
    @Nullable
    RecyclerView.ItemDecoration getItemDecoration(@NotNull Context context);

    /**
     * 当前列表是否处于刷新状态。
     */
    boolean isRefreshing();

    /**
     * 刷新列表。
     */
    void refresh();

    /**
     * 获取加载更多的 LoadMoreFooter。
     *
     * @return {@link LoadMoreFooter} 列表底部
     */
    @NotNull
    LoadMoreFooter getLoadMoreFooter();

    /**
     * 当加载数据发生异常时的回调。
     *
     * @param throwable 加载异常
     */
    void onError(@NotNull Throwable throwable, @NotNull LoadParams params, @NotNull LoadingHelper host);

    /**
     * 释放配置创建的资源。
     */
    void release();

    /**
     * 构建并返回用于 RecyclerView 的 LayoutManager。
     *
     * @return {@link RecyclerView.LayoutManager} 实例
     */
    @NotNull
    RecyclerView.LayoutManager createLayoutManager(@NotNull Context context);

    @NotNull
    DataSource<M> getDataSource();

    @Nullable
    RecyclerView.ItemDecoration getDefaultDecoration();
}
