package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin OpenSDK's shared media: an ImageObject or a VideoObject. */
public class MediaContent {
    public Object mMediaObject;
}
