package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Stand-in for TopOn's Pangle (Toutiao) network adapter init manager
 * (the stand-in needs nothing of the network's settings). */
public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setTtCustomController(TTCustomController controller) {
    }
}
