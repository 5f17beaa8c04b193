/*
 * Bare fields only; unlike the SDK, nothing here checks arguments or converts to or from a Bundle.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/** Stand-in for the Douyin OpenSDK's authorization request and response. */
public class Authorization {

    public static class Request extends BaseReq {
        public String scope;
        public String state;
        public String optionalScope0;
        public String optionalScope1;
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return 2;
        }
    }
}
