package com.taobao.weex.bridge;

/** Stand-in for the Weex runtime's callback into a page. */
public interface JSCallback {
    /**
     * This stub has only invoke; the Weex JSCallback also has invokeAndKeepAlive, for a callback
     * that is called more than once.
     */
    void invoke(Object data);
}
