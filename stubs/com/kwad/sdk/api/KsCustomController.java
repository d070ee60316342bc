package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's privacy controller, the base of the app's own (none of its switches is read here). */
public abstract class KsCustomController {
}
