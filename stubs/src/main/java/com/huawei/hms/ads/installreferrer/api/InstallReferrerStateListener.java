package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the Huawei app store's install-referrer API (not served): the attribution SDK names this optional type
 * in a class it loads on every session start, and the JVM's verifier (unlike a device) needs the type to exist. The SDK itself
 * checks for the store's client class, which stays absent, so no store call is made.
 */
public interface InstallReferrerStateListener {
}
