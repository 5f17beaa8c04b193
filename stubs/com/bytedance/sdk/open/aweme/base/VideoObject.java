package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Stand-in for the Douyin OpenSDK's videos to share. */
public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
