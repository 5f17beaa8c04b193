/*
 * Reflects JSON call lines onto DouYinSdkWXModule's @JSMethod methods, standing a recording lambda
 * in for every JSCallback parameter. After each call it drains Robolectric's queue of started
 * activities, logging Douyin-bound Intents into sent and creating each target activity. A created
 * activity can start more, such as the Douyin app starting the caller's entry activity, so one
 * call runs a full round trip. start must run before call, since it creates the module and gives
 * it its page instance. start is public so that tests can reuse the host.
 */
package com.valvotia.douyinsdkwx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.ss.android.ugc.aweme.DouYinAppActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Example Weex host under Robolectric: loads DouYinSdkWXModule on a page and runs the calls file
 * named by -Dcalls, one JSON object a line; -Ddouyin=absent leaves the Douyin app out.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexHost {
    /**
     * Every value passed to any callback, across all calls, in the order the callbacks ran.
     */
    public final List<Object> results = new ArrayList<>();
    /**
     * Only Intents for DOUYIN_PACKAGE; Intents to the entry activity are started but not kept.
     */
    public final List<Intent> sent = new ArrayList<>();
    private DouYinSdkWXModule module;

    @Test
    public void run() throws Exception {
        // Only the value "absent" leaves Douyin out; any other value, or none, installs it.
        start(!"absent".equals(System.getProperty("douyin")));
        // The calls property must be set, since each non-blank line is taken as one call in file
        // order.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.isBlank()) {
                call(line);
            }
        }
    }

    public void start(boolean douyinInstalled) {
        // With this on, startActivity throws ActivityNotFoundException for an Intent that resolves
        // to no activity, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        if (douyinInstalled) {
            ComponentName douyin = new ComponentName(DouYinOpenApi.DOUYIN_PACKAGE, DouYinAppActivity.class.getName());
            ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            // The Douyin activity is registered under Douyin's package name, so resolving an
            // Intent limited to that package finds it.
            packageManager.addActivityIfNotPresent(douyin);
            // Each filter matches one action; without them the support checks answer false and
            // requests are never started.
            packageManager.addIntentFilterForActivity(douyin, new IntentFilter(DouYinOpenApi.AUTHORIZE_ACTION));
            packageManager.addIntentFilterForActivity(douyin, new IntentFilter(DouYinOpenApi.SHARE_ACTION));
        }
        module = new DouYinSdkWXModule();
        // The page context is a fully set-up Activity, and each start replaces any earlier module
        // and its instance.
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Calls the module's method named in the line, then plays Android: starts what was started. */
    public void call(String line) throws Exception {
        // Lines may use single quotes, which fastjson's parser accepts by default.
        JSONObject call = JSON.parseObject(line);
        String name = call.getString("method");
        // A line without args gets an empty array, so methods with no plain parameters still work.
        JSONArray args = call.containsKey("args") ? call.getJSONArray("args") : new JSONArray();
        // Every public @JSMethod method with the name is invoked, so all overloads of that name
        // run.
        for (Method method : DouYinSdkWXModule.class.getMethods()) {
            if (method.isAnnotationPresent(JSMethod.class) && method.getName().equals(name)) {
                Object[] values = new Object[method.getParameterCount()];
                // next counts only the non-callback parameters, so args fill them in order. For
                // example, (Map, JSCallback) takes args[0] for the Map. Fewer args than such
                // parameters makes getObject throw.
                int next = 0;
                for (int i = 0; i < values.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    // The cast gives the lambda its target type inside the conditional.
                    values[i] = type == JSCallback.class ? (JSCallback) result -> {
                        results.add(result);
                        System.out.println(name + " -> " + JSON.toJSONString(result));
                    } : args.getObject(next++, type);
                }
                // An exception from the module arrives wrapped in InvocationTargetException and
                // fails the run.
                method.invoke(module, values);
            }
        }
        // getNextStartedActivity removes each Intent it returns. Activities created below can add
        // new ones, so the loop runs until the queue is empty.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (DouYinOpenApi.DOUYIN_PACKAGE.equals(intent.getComponent().getPackageName())) {
                sent.add(intent);
                // The extras are copied into a JSON object only so that they can be printed.
                Bundle extras = intent.getExtras();
                JSONObject shown = new JSONObject();
                for (String key : extras.keySet()) {
                    shown.put(key, extras.get(key));
                }
                System.out.println("intent " + intent.getAction() + " " + shown);
            }
            // setup runs the target through onCreate to onResume, and its class must be on the
            // test classpath.
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        }
    }
}
