/*
 * Loads PageData for a StatefulViewModel through the YyyLoader singleton. The load parameters are
 * ignored, and the result is the value or the coroutine suspension marker.
 */
package com.hb.ddfg.ui.yyy;

import app.state.LoadParams;

import app.user.YyyLoader;

import com.solroto.base.stateful.StatefulViewModel;

import kotlin.coroutines.Continuation;

import app.promo.PageData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HBYYYVM extends StatefulViewModel<PageData> {

    @Nullable
    @Override
    public Object loadData(@NotNull LoadParams param, @NotNull Continuation<? super PageData> continuation) {
        return YyyLoader.INSTANCE.loadPageData(continuation);
    }
}
