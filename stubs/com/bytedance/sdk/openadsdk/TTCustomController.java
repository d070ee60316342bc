package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's privacy controller, the base of the app's own (none of its switches is read here). */
public abstract class TTCustomController {
}
