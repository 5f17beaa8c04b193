/*
 * Robolectric tests that drive DouYinSdkWXModule through WeexHost, which turns each JSON line into
 * a call on the module's JS methods and then creates every activity that was started. The
 * DouYinAppActivity from start(true) answers each request at once by starting the caller's entry
 * activity, so a whole request and answer happen inside one host.call. Each test clears
 * DouYinSdkManager's static instance field by reflection, then starts the host. It then checks the
 * Douyin-bound Intents in host.sent and the values that callbacks received in host.results.
 */
package com.valvotia.douyinsdkwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DouYinSdkWXModuleTest {
    /**
     * JUnit makes a new test object for each test method, so every test gets fresh, empty sent and
     * results lists.
     */
    private final WeexHost host = new WeexHost();

    @Before
    public void setUp() throws Exception {
        // The manager is process-wide: each test starts before initWithKey, as a fresh process does.
        Field instance = DouYinSdkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, which a static field ignores; on an instance field this
        // would throw NullPointerException.
        instance.set(null, null);
        // Registers the Douyin activity with both the authorize and the share filter, so the
        // install and support checks answer true until a test removes the package.
        host.start(true);
    }

    @Test
    public void authorizeReturnsTheAnswerToTheCallback() throws Exception {
        host.call("{'method':'initWithKey','args':['key1']}");
        // Only optionalScope1 is given, so the app appends one extra scope: "user_info" plus
        // ",mobile" gives "user_info,mobile".
        host.call("{'method':'authorize','args':[{'scope':'user_info','state':'s1','optionalScope1':'mobile'}]}");

        Intent sent = host.sent.get(0);
        assertEquals("key1", sent.getStringExtra("clientKey"));
        // The app's package name goes into every request as callerPackage, and the reply is
        // addressed back to it.
        assertEquals("com.valvotia.douyinsdkwx", sent.getStringExtra("callerPackage"));
        assertNull(sent.getStringExtra("optionalScope0"));
        JSONObject result = (JSONObject) host.results.get(0);
        // The app sets errorCode only when it reports an error, and a missing extra reads as 0.
        assertEquals(0, result.getIntValue("errorCode"));
        assertEquals("s1", result.getString("state"));
        assertEquals("user_info,mobile", result.getString("grantedPermissions"));
        // The code is a random UUID, so the test checks only that it is present.
        assertNotNull(result.getString("authCode"));
    }

    @Test
    public void shareSendsImagesBeforeVideosAndTreatsAnEmptyArrayAsAbsent() throws Exception {
        host.call("{'method':'initWithKey','args':['key1']}");
        // Carries both images and videos; sent.get(0) must hold images only, so images win over
        // videos.
        host.call("{'method':'share','args':[{'imagePaths':['a.jpg'],'videoPaths':['b.mp4'],"
                + "'hashtags':['tag'],'state':'s2','microAppInfo':{'appId':'m1'}}]}");
        // The empty imagePaths must count as absent, so this call sends its videos; the empty
        // hashtags must send no list at all.
        host.call("{'method':'share','args':[{'imagePaths':[],'videoPaths':['b.mp4'],'hashtags':[]}]}");

        Intent images = host.sent.get(0);
        assertEquals(List.of("a.jpg"), images.getStringArrayListExtra("imagePaths"));
        assertNull(images.getStringArrayListExtra("videoPaths"));
        assertEquals(List.of("tag"), images.getStringArrayListExtra("hashtags"));
        // Fastjson leaves out null fields by default, so a MicroAppInfo with only appId set
        // serializes to just that key.
        assertEquals("{\"appId\":\"m1\"}", images.getStringExtra("microAppInfo"));
        // This is the Intent from the second share call, because the first call sent a single
        // Intent.
        Intent videos = host.sent.get(1);
        assertEquals(List.of("b.mp4"), videos.getStringArrayListExtra("videoPaths"));
        assertNull(videos.getStringArrayListExtra("hashtags"));
        JSONObject result = (JSONObject) host.results.get(0);
        assertEquals(0, result.getIntValue("errorCode"));
        assertEquals("s2", result.getString("state"));
        // The app never sets subErrorCode, yet the result is expected to carry the key, read as 0.
        assertTrue(result.containsKey("subErrorCode"));
    }

    @Test
    public void appChecksAnswerFromTheDevice() throws Exception {
        host.call("{'method':'initWithKey','args':['key1']}");
        host.call("{'method':'isAppInstalled'}");
        host.call("{'method':'isAppSupportAuthorization'}");
        host.call("{'method':'isAppSupportShare'}");
        // After removal, getPackageInfo throws NameNotFoundException, so the fourth check gives
        // false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(DouYinOpenApi.DOUYIN_PACKAGE);
        host.call("{'method':'isAppInstalled'}");

        // Each check adds one value, in call order: three trues while installed, then false.
        assertEquals(List.of(true, true, true, false), host.results);
    }

    @Test
    public void nothingIsSentBeforeInitWithKeyOrForNullParams() throws Exception {
        // Both calls come before initWithKey and are expected to start nothing and answer no
        // callback.
        host.call("{'method':'authorize','args':[{'scope':'user_info'}]}");
        host.call("{'method':'isAppInstalled'}");
        host.call("{'method':'initWithKey','args':['key1']}");
        // Null parameters after initWithKey must also send nothing and answer nothing.
        host.call("{'method':'authorize','args':[null]}");
        host.call("{'method':'share','args':[null]}");

        assertTrue(host.sent.isEmpty());
        assertTrue(host.results.isEmpty());
    }

    @Test
    public void entryActivityFinishesBeforeInitWithKeyAndOnAnIntentWithoutResult() throws Exception {
        // A well-formed authorize result (type 2), delivered before initWithKey, must still close
        // the entry activity.
        Intent result = new Intent().putExtra("type", 2);
        assertTrue(Robolectric.buildActivity(DouYinEntryActivity.class, result).setup().get().isFinishing());

        host.call("{'method':'initWithKey','args':['key1']}");
        // An Intent with no type reads as 0, which DouYinOpenApi.handleIntent routes to
        // onErrorIntent; the activity must still finish.
        assertTrue(Robolectric.buildActivity(DouYinEntryActivity.class, new Intent()).setup().get().isFinishing());
        // Neither delivery may reach a callback.
        assertTrue(host.results.isEmpty());
    }
}
