/*
 * Supplies a StatefulViewModel with a RedPacketList by forwarding each load to the
 * AppConfigRepository singleton.
 */
package com.hb.ddfg.ui.withdraw;

import app.redpacket.RedPacketList;

import app.state.LoadParams;

import app.user.AppConfigRepository;

import com.solroto.base.stateful.StatefulViewModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HBCoinWithdrawVM extends StatefulViewModel<RedPacketList> {

    @Nullable
    @Override
    public Object loadData(@NotNull LoadParams loadParams, @NotNull Continuation<? super RedPacketList> continuation) {
        // Follows the Kotlin suspend convention: the call returns the list or the suspension
        // marker, and loadParams is not used.
        return AppConfigRepository.INSTANCE.loadRedPacketList(continuation);
    }

}
