/*
 * Holds a status code and a list of sub-channels. Each sub-channel is a static nested pair of id
 * and name strings with plain accessors.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

public class SubChannelBean implements JsonBean {
    private int status;
    /**
     * Typed as List rather than ArrayList, so any List implementation may be set. Null until set.
     */
    private List<SubChannel> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SubChannel> getResult() {
        return result;
    }

    public void setResult(List<SubChannel> result) {
        this.result = result;
    }

    public static class SubChannel {
        private String channel_id;
        private String channel_name;

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }
    }
}
