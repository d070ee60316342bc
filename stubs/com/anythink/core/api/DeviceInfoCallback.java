package com.anythink.core.api;

/** Stand-in for the TopOn SDK's receiver of the device info that its test mode reports. */
public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
