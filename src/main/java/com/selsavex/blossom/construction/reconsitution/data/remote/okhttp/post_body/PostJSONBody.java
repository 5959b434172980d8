package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body;

import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * JSON object body built key by key; values may be strings, numbers, lists or models, which are
 * written through their JSON mapping.
 */
public class PostJSONBody implements PostBody {
    private Map<String, Object> mParams = new LinkedHashMap<>();

    /**
     * Returns this, so puts can be chained. A repeated key replaces the earlier value.
     */
    public PostJSONBody put(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    @Override
    public RequestBody get() {
        return RequestBody.create(PostJSONStringBody.JSON, JsonUtils.write(mParams));
    }

    @Override
    public String toString() {
        return "PostJSONBody{" + JsonUtils.write(mParams) + '}';
    }
}
