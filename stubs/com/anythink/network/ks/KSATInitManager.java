package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

/** Stand-in for TopOn's Kuaishou network adapter init manager: it keeps the privacy controller it is given. */
public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();
    private KsCustomController controller;

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KsCustomController controller) {
        this.controller = controller;
    }
}
