package com.taobao.weex;

/** Stand-in for the Weex runtime's engine: the base class of the modules that a host loads. */
public class WXSDKEngine {

    /**
     * DouYinSdkWXModule here extends nothing and holds mWXSDKInstance itself, unlike Weex, where
     * it extends WXModule, which holds that field.
     */
    public abstract static class DestroyableModule {
        // Set by the host to the page instance that calls the module.
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
