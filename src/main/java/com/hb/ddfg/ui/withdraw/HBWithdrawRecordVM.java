/*
 * Feeds an LceViewModel with withdraw records by forwarding each load to the AppConfigRepository
 * singleton.
 */
package com.hb.ddfg.ui.withdraw;

import app.state.PageRequest;

import app.user.AppConfigRepository;

import com.solroto.base.lce.LceViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HBWithdrawRecordVM extends LceViewModel {

    @Nullable
    @Override
    public Object loadData(@NotNull PageRequest pageRequest,
            @NotNull Continuation<? super List<? extends Object>> continuation) {
        // pageRequest is not passed on, so the call does not vary by page. It returns the list or
        // the coroutine suspension marker.
        return AppConfigRepository.INSTANCE.loadWithdrawRecords(continuation);
    }
}
