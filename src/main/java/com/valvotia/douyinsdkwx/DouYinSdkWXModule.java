/*
 * Exposes Douyin login, sharing and app-capability checks to Weex script code. Each JS method
 * turns the script's JSON parameters into a Douyin SDK request and names DouYinEntryActivity as
 * the local entry that receives the reply. It then hands the request and callback to
 * DouYinSdkManager, which answers the callback later. Script must call initWithKey before any
 * other method has an effect.
 */
package com.valvotia.douyinsdkwx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;

public class DouYinSdkWXModule extends WXSDKEngine.DestroyableModule {

    @Override
    public void destroy() {

    }

    @JSMethod
    public void initWithKey(String key) {

        // Uses the context of the Weex instance hosting this module.
        DouYinSdkManager.getInstance().initWithKey(mWXSDKInstance.getContext(), key);
    }

    @JSMethod
    public void authorize(JSONObject params, JSCallback callback) {
        // If params is null, no request is made and the callback is never invoked.
        if (params != null) {
            Authorization.Request authRequest = new Authorization.Request();
            authRequest.scope = params.getString("scope");
            authRequest.state = params.getString("state");
            // getString returns null for absent keys, so optional scopes the script omits stay
            // null on the request.
            authRequest.optionalScope0 = params.getString("optionalScope0");
            authRequest.optionalScope1 = params.getString("optionalScope1");
            // This class name must match DouYinEntryActivity, since the Douyin app returns its
            // result to that activity.
            authRequest.callerLocalEntry = "com.valvotia.douyinsdkwx.DouYinEntryActivity";

            DouYinSdkManager.getInstance().authorize(authRequest, callback);
        }
    }

    @JSMethod
    public void share(JSONObject params, JSCallback callback) {
        // 分享
        if (params != null) {
            Share.Request request = new Share.Request();
            MediaContent mediaContent = new MediaContent();

            // Images win over video. If imagePaths has at least one entry, videoPaths is never
            // read; if neither has entries, no media object is set. For example,
            // {"imagePaths":["a.jpg"],"videoPaths":["b.mp4"]} shares only a.jpg.
            ArrayList<String> imagePaths = getArrayLists("imagePaths", params);
            if (imagePaths != null) {
                ImageObject imageObject = new ImageObject();
                imageObject.mImagePaths = imagePaths;
                mediaContent.mMediaObject = imageObject;
            } else {
                ArrayList<String> videoPaths = getArrayLists("videoPaths", params);
                if (videoPaths != null) {
                    VideoObject videoObject = new VideoObject();
                    videoObject.mVideoPaths = videoPaths;

                    mediaContent.mMediaObject = videoObject;
                }
            }
            request.mMediaContent = mediaContent;
            request.mState = params.getString("state");
            request.callerLocalEntry = "com.valvotia.douyinsdkwx.DouYinEntryActivity";

            if (params.containsKey("microAppInfo")) {
                JSONObject microAppInfoObj = params.getJSONObject("microAppInfo");
                if (microAppInfoObj != null) {
                    // fastjson maps the keys of the nested object onto MicroAppInfo fields by
                    // name. A key present with a null value is skipped by the check above.
                    MicroAppInfo microAppInfo = JSON.toJavaObject(microAppInfoObj, MicroAppInfo.class);
                    request.mMicroAppInfo = microAppInfo;
                }
            }

            ArrayList<String> hashtags = getArrayLists("hashtags", params);
            // A missing or empty hashtags array leaves mHashTagList untouched rather than setting
            // an empty list.
            if (hashtags != null) {
                request.mHashTagList = hashtags;
            }

            DouYinSdkManager.getInstance().share(request, callback);
        }
    }

    /**
     * All three capability checks answer only after initWithKey. Before that, the callback is
     * never called.
     */
    @JSMethod
    public void isAppInstalled(JSCallback callback) {
        DouYinSdkManager.getInstance().isAppInstalled(callback);
    }

    @JSMethod
    public void isAppSupportAuthorization(JSCallback callback) {
        DouYinSdkManager.getInstance().isAppSupportAuthorization(callback);
    }

    @JSMethod
    public void isAppSupportShare(JSCallback callback) {
        DouYinSdkManager.getInstance().isAppSupportShare(callback);
    }

    /**
     * Returns null for a missing key, a null value or an empty array, so callers treat all three
     * cases alike. Otherwise each element goes through getString, so non-string items arrive in
     * string form; for example, [1,"x"] gives ["1","x"].
     */
    private ArrayList<String> getArrayLists(String key, JSONObject jsonObject) {
        if (jsonObject.containsKey(key)) {
            JSONArray array = jsonObject.getJSONArray(key);
            if ((array != null) && (array.size() > 0)) {
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    paths.add(array.getString(i));
                }
                return paths;
            }
        }

        return null;
    }

}
