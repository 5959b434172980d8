package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.io.Serializable;

/**
 * New version info. is_auto_update marks a forced upgrade. Serializable because it is passed to
 * UpdateActivity as an Intent extra.
 */
public class UpdateInfoBean implements JsonBean, Serializable {
    private String version;
    private String download_url;
    private boolean is_auto_update;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public boolean is_auto_update() {
        return is_auto_update;
    }

    public void setIs_auto_update(boolean is_auto_update) {
        this.is_auto_update = is_auto_update;
    }
}
