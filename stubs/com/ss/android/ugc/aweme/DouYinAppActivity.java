package com.ss.android.ugc.aweme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

/**
 * Stand-in for the Douyin app, another program and a sign-in service: answers an authorize or
 * share request by starting the caller's entry activity with a result made from the request.
 */
public class DouYinAppActivity extends Activity {

    /**
     * Answers at once, granting every scope asked for along with a random authCode, with no screen
     * for the user, unlike the Douyin app, where the user confirms or cancels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        boolean authorize = DouYinOpenApi.AUTHORIZE_ACTION.equals(request.getAction());
        Intent result = new Intent().setClassName(request.getStringExtra("callerPackage"),
                request.getStringExtra("callerLocalEntry"))
                .putExtra("type", authorize ? 2 : 4)
                .putExtra("state", request.getStringExtra("state"));
        String scope = request.getStringExtra("scope");
        String error = null;
        if (authorize && (scope == null || scope.isEmpty())) {
            error = "no scope asked";
        } else if (authorize) {
            StringBuilder granted = new StringBuilder(scope);
            for (String optional : new String[] {request.getStringExtra("optionalScope0"),
                    request.getStringExtra("optionalScope1")}) {
                if (optional != null) {
                    granted.append(',').append(optional);
                }
            }
            result.putExtra("authCode", UUID.randomUUID().toString())
                    .putExtra("grantedPermissions", granted.toString());
        } else if (!request.hasExtra("imagePaths") && !request.hasExtra("videoPaths")) {
            error = "no media to share";
        }
        if (error != null) {
            result.putExtra("errorCode", -1).putExtra("errorMsg", error);
        }
        startActivity(result);
        finish();
    }
}
