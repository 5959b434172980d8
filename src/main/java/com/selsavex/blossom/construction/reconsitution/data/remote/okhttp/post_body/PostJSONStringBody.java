/*
 * Keeps an object set through setJsonObject and serializes it with JsonUtils.write each time get
 * or toString runs. Changes made to the object after it is set show up in later bodies.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body;

import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostJSONStringBody implements PostBody {

    /**
     * Content type for every body this class builds: JSON encoded as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private Object mObj;

    public void setJsonObject(Object obj) {
        mObj = obj;
    }

    @Override
    public RequestBody get() {
        return RequestBody.create(JSON, JsonUtils.write(mObj));
    }

    @Override
    public String toString() {
        return "PostJSONStrBody{" +
                "mJsonStr='" + JsonUtils.write(mObj) + '\'' +
                '}';
    }
}
