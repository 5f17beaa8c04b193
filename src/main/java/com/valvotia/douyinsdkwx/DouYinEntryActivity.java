/*
 * Takes the result the Douyin app sends back, passes it through DouYinSdkManager to the waiting
 * script callback, and then closes itself without showing anything.
 */
package com.valvotia.douyinsdkwx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity is the handler, so onResp or onErrorIntent close it. If initWithKey has
        // not run, the intent goes to onErrorIntent.
        DouYinSdkManager.getInstance().handleIntent(this.getIntent(), this);
    }

    @Override
    public void onErrorIntent(Intent intent) {
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 2 is cast to Authorization.Response and type 4 to Share.Response. Any other type
        // reaches no callback, but the activity still finishes below.
        if (resp.getType() == 2) {// 授权回调
            Authorization.Response authResp = (Authorization.Response) resp;

            DouYinSdkManager.getInstance().onAuthCallback(authResp);
        } else if (resp.getType() == 4) {
            Share.Response shareResp = (Share.Response) resp;

            DouYinSdkManager.getInstance().onShareCallback(shareResp);
        }

        // This runs for every response, so the activity never stays open after a reply, whether or
        // not a callback fired.
        finish();
    }
}
