package com.anythink.network.baidu;

import com.baidu.mobads.sdk.api.BDAdConfig;

/**
 * Stand-in for TopOn's Baidu network adapter init manager
 * (the stand-in needs nothing of the network's settings). */
public class BaiduATInitManager {
    private static final BaiduATInitManager INSTANCE = new BaiduATInitManager();

    public static BaiduATInitManager getInstance() {
        return INSTANCE;
    }

    public void setBDAdConfigBuilder(BDAdConfig.Builder builder) {
    }
}
