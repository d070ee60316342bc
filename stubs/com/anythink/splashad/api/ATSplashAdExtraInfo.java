package com.anythink.splashad.api;

/** Stand-in for the TopOn SDK's extra info on a closed splash ad (it carries nothing here). */
public class ATSplashAdExtraInfo {
}
