package com.bytedance.sdk.open.aweme.common.model;

/** Stand-in for the Douyin OpenSDK's response base. */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
