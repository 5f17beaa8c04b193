package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin OpenSDK's mini-app card on a share, filled by property names. */
public class MicroAppInfo {
    public String appId;
    public String appTitle;
    public String appUrl;
    public String description;
}
