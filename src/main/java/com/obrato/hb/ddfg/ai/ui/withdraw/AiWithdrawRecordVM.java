/*
 * Feeds the withdraw record list to the LCE base view model. loadData ignores the page request, so
 * every call fetches from WithdrawRepository.loadRecords, passing the continuation through and
 * returning its result or suspension marker.
 */
package com.obrato.hb.ddfg.ai.ui.withdraw;

import app.state.PageRequest;

import com.solroto.base.lce.LceViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import repository.WithdrawRepository;

public final class AiWithdrawRecordVM extends LceViewModel {
    
    @Nullable
    @Override
    public Object loadData(@NotNull PageRequest request,
            @NotNull Continuation<? super List<?>> continuation) {
        return WithdrawRepository.INSTANCE.loadRecords(continuation);
    }
}
