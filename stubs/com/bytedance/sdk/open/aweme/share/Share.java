/*
 * Request and response are bare fields; unlike the SDK, nothing checks arguments or converts to or
 * from a Bundle.
 */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

/** Stand-in for the Douyin OpenSDK's share request and response. */
public class Share {

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public String mState;
        public MicroAppInfo mMicroAppInfo;
        public ArrayList<String> mHashTagList;
    }

    public static class Response extends BaseResp {
        public String state;
        public int subErrorCode;

        @Override
        public int getType() {
            return 4;
        }
    }
}
