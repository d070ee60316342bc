package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK's config builder (the stand-in reads none of its extra parameters). */
public class BDAdConfig {
    public static class Builder {
        public Builder putExtraParam(String key, String value) {
            return this;
        }
    }
}
