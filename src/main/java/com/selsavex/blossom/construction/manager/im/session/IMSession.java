/*
 * Lifecycle hooks plus a string-keyed attribute store that IM components use to share objects such
 * as SDK callbacks.
 */
package com.selsavex.blossom.construction.manager.im.session;

public interface IMSession {
    void end();
    void start();

    Object getAttribute(String key);
    void putAttribute(String key, Object value);
    Object removeAttribute(String key);
}
