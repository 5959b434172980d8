/*
 * Implements IMSession with a plain HashMap for attributes. start and end do nothing, so stored
 * attributes stay in place until removed or replaced.
 */
package com.selsavex.blossom.construction.manager.im.session.rong;

import com.selsavex.blossom.construction.manager.im.session.IMSession;

import java.util.HashMap;

public class RongSession implements IMSession{

    /**
     * Not synchronized. Null keys and values are allowed, and reading an absent key gives null.
     */
    private HashMap<String,Object> mAttributeMap = new HashMap<>();


    @Override
    public void end() {

    }

    @Override
    public void start() {

    }

    @Override
    public Object getAttribute(String key) {
        return mAttributeMap.get(key);
    }

    @Override
    public void putAttribute(String key, Object value) {
        mAttributeMap.put(key,value);
    }

    @Override
    public Object removeAttribute(String key) {
        // Returns the removed value, or null if the key was absent.
        return mAttributeMap.remove(key);
    }
}
