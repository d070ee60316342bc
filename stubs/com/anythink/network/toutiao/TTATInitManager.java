package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** Stand-in for TopOn's Pangle (Toutiao) network adapter init manager: it keeps the privacy controller it is given. */
public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    private TTCustomController controller;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setTtCustomController(TTCustomController controller) {
        this.controller = controller;
    }
}
