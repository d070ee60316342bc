package com.anythink.network.baidu;

import com.baidu.mobads.sdk.api.BDAdConfig;

/** Stand-in for TopOn's Baidu network adapter init manager: it keeps the Baidu config builder it is given. */
public class BaiduATInitManager {
    private static final BaiduATInitManager INSTANCE = new BaiduATInitManager();
    private BDAdConfig.Builder configBuilder;

    public static BaiduATInitManager getInstance() {
        return INSTANCE;
    }

    public void setBDAdConfigBuilder(BDAdConfig.Builder builder) {
        this.configBuilder = builder;
    }
}
