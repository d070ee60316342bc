package com.anythink.nativead.api;

/** Stand-in for the TopOn SDK's extended prepare info (nothing more than {@link ATNativePrepareInfo} here). */
public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
