package com.bytedance.sdk.open.douyin;

/** Stand-in for the Douyin OpenSDK's settings: the client key of this app. */
public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
