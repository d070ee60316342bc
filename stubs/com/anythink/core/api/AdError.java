package com.anythink.core.api;

/** Stand-in for the TopOn SDK's ad error: its description. */
public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
