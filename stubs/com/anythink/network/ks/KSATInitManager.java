package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

/**
 * Stand-in for TopOn's Kuaishou network adapter init manager
 * (the stand-in needs nothing of the network's settings). */
public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KsCustomController controller) {
    }
}
