package com.bytedance.sdk.open.aweme.common.model;

/** Stand-in for the Douyin OpenSDK's request base: the entry activity that gets the answer. */
public abstract class BaseReq {
    public String callerLocalEntry;
}
