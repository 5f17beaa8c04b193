package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Stand-in for the Douyin OpenSDK's images to share. */
public class ImageObject {
    public ArrayList<String> mImagePaths;
}
