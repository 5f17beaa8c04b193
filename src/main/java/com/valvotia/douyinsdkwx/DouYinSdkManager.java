/*
 * Keeps one process-wide holder for the Douyin open API and for the script callbacks that wait on
 * authorization and share results. The Weex module starts each request here and stores its
 * callback. DouYinEntryActivity later passes the returned response to onAuthCallback or
 * onShareCallback, which copy its fields into a JSON object for the stored callback. initWithKey
 * has to come first, because every other method checks for the API instance it creates.
 */
package com.valvotia.douyinsdkwx;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.taobao.weex.bridge.JSCallback;

public class DouYinSdkManager {
    private static DouYinSdkManager instance = null;

    private DouYinOpenApi mOpenApi = null;

    /**
     * Only one pending callback of each kind is held. A second authorize call made before the
     * first reply replaces the first callback, so the earlier caller is never answered.
     */
    private JSCallback mAuthCallback = null;
    private JSCallback mShareCallback = null;

    private DouYinSdkManager() {}

    public static DouYinSdkManager getInstance() {
        if (instance == null) {
            synchronized (DouYinSdkManager.class) {
                if (instance == null) {
                    instance = new DouYinSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * This must run before the other methods. Until then, handleIntent hands the intent to
     * onErrorIntent, every other call does nothing, and callbacks passed to them are never invoked.
     */
    public void initWithKey(Context context, String key) {
        DouYinOpenConfig config = new DouYinOpenConfig(key);
        DouYinOpenApiFactory.init(config);

        // The API is built from the context passed in, which is the Weex instance's context when
        // called from the module.
        mOpenApi = DouYinOpenApiFactory.create(context);
    }

    public void handleIntent(Intent intent, IApiEventHandler iApiEventHandler) {
        if (mOpenApi != null) {
            mOpenApi.handleIntent(intent, iApiEventHandler);
        } else {
            iApiEventHandler.onErrorIntent(intent);
        }
    }

    public void authorize(Authorization.Request request, JSCallback callback) {
        // The callback is stored before the API check. Without an API no request is sent, so the
        // stored callback just waits and is not invoked.
        mAuthCallback = callback;
        if (mOpenApi != null) {
            mOpenApi.authorize(request);
        }
    }

    public void share(Share.Request request, JSCallback callback) {
        mShareCallback = callback;
        if(mOpenApi != null) {
            mOpenApi.share(request);
        }
    }

    public void isAppInstalled(JSCallback callback) {
        if(mOpenApi != null && callback != null) {
            // The callback is invoked right away with the boolean result, not through the entry
            // activity.
            callback.invoke(mOpenApi.isAppInstalled());
        }
    }

    public void isAppSupportAuthorization(JSCallback callback) {
        if(mOpenApi != null && callback != null) {
            callback.invoke(mOpenApi.isAppSupportAuthorization());
        }
    }

    public void isAppSupportShare(JSCallback callback) {
        if(mOpenApi != null && callback != null) {
            callback.invoke(mOpenApi.isAppSupportShare());
        }
    }

    /**
     * The stored callback is not cleared after use, so any later authorization response also
     * reaches it. A null response or no stored callback sends nothing.
     */
    public void onAuthCallback(Authorization.Response response) {
        if (mAuthCallback != null && response != null) {
            JSONObject kv = new JSONObject();
            kv.put("errorCode", response.errorCode);
            kv.put("errorMsg", response.errorMsg);
            kv.put("authCode", response.authCode);
            kv.put("state", response.state);
            kv.put("grantedPermissions", response.grantedPermissions);
            mAuthCallback.invoke(kv);
        }
    }

    /**
     * Share results carry subErrorCode in place of authCode and grantedPermissions. Otherwise the
     * copying matches onAuthCallback.
     */
    public void onShareCallback(Share.Response response) {
        if (mShareCallback != null && response != null) {
            JSONObject kv = new JSONObject();
            kv.put("errorCode", response.errorCode);
            kv.put("errorMsg", response.errorMsg);
            kv.put("state", response.state);
            kv.put("subErrorCode", response.subErrorCode);
            mShareCallback.invoke(kv);
        }
    }
}
