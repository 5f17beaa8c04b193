/*
 * DouYinOpenApi here is a class with a public constructor, unlike the Douyin OpenSDK, where it is
 * an interface whose instances come from DouYinOpenApiFactory.create.
 */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * Stand-in for the Douyin OpenSDK's client: sends requests to the Douyin app as explicit Intents
 * and turns the Intent that the app returns into a response.
 */
public class DouYinOpenApi {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String AUTHORIZE_ACTION = DOUYIN_PACKAGE + ".action.AUTHORIZE";
    public static final String SHARE_ACTION = DOUYIN_PACKAGE + ".action.SHARE";

    private final Context mContext;
    private final String mClientKey;

    public DouYinOpenApi(Context context, String clientKey) {
        mContext = context;
        mClientKey = clientKey;
    }

    public boolean authorize(Authorization.Request request) {
        return send(request(AUTHORIZE_ACTION, request).putExtra("scope", request.scope)
                .putExtra("state", request.state)
                .putExtra("optionalScope0", request.optionalScope0)
                .putExtra("optionalScope1", request.optionalScope1));
    }

    public boolean share(Share.Request request) {
        Intent intent = request(SHARE_ACTION, request).putExtra("state", request.mState)
                .putStringArrayListExtra("hashtags", request.mHashTagList);
        Object media = request.mMediaContent == null ? null : request.mMediaContent.mMediaObject;
        if (media instanceof ImageObject) {
            intent.putStringArrayListExtra("imagePaths", ((ImageObject) media).mImagePaths);
        } else if (media instanceof VideoObject) {
            intent.putStringArrayListExtra("videoPaths", ((VideoObject) media).mVideoPaths);
        }
        if (request.mMicroAppInfo != null) {
            intent.putExtra("microAppInfo", JSON.toJSONString(request.mMicroAppInfo));
        }
        return send(intent);
    }

    public boolean isAppInstalled() {
        try {
            mContext.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAppSupportAuthorization() {
        return resolve(new Intent(AUTHORIZE_ACTION)) != null;
    }

    public boolean isAppSupportShare() {
        return resolve(new Intent(SHARE_ACTION)) != null;
    }

    /** Answers an Intent from the Douyin app: onResp for a result, onErrorIntent for anything else. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        BaseResp resp;
        if (type == 2) {
            Authorization.Response auth = new Authorization.Response();
            auth.authCode = intent.getStringExtra("authCode");
            auth.state = intent.getStringExtra("state");
            auth.grantedPermissions = intent.getStringExtra("grantedPermissions");
            resp = auth;
        } else if (type == 4) {
            Share.Response share = new Share.Response();
            share.state = intent.getStringExtra("state");
            share.subErrorCode = intent.getIntExtra("subErrorCode", 0);
            resp = share;
        } else {
            handler.onErrorIntent(intent);
            return false;
        }
        resp.errorCode = intent.getIntExtra("errorCode", 0);
        resp.errorMsg = intent.getStringExtra("errorMsg");
        handler.onResp(resp);
        return true;
    }

    private Intent request(String action, BaseReq request) {
        return new Intent(action).putExtra("clientKey", mClientKey)
                .putExtra("callerPackage", mContext.getPackageName())
                .putExtra("callerLocalEntry", request.callerLocalEntry);
    }

    private ResolveInfo resolve(Intent intent) {
        return mContext.getPackageManager().resolveActivity(intent.setPackage(DOUYIN_PACKAGE), 0);
    }

    private boolean send(Intent intent) {
        ResolveInfo app = resolve(intent);
        if (app == null) {
            return false;
        }
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        return true;
    }
}
