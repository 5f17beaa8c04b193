package com.bytedance.sdk.open.douyin;

import android.content.Context;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/** Stand-in for the Douyin OpenSDK's entry: keeps the settings and makes clients with them. */
public class DouYinOpenApiFactory {
    private static DouYinOpenConfig sConfig;

    public static void init(DouYinOpenConfig config) {
        sConfig = config;
    }

    public static DouYinOpenApi create(Context context) {
        return new DouYinOpenApi(context, sConfig.clientKey);
    }
}
