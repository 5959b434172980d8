package com.selsavex.blossom.construction.reconsitution.model.upgrade;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * Answer of app/version-check: the newest version name, its package path on the download host,
 * and whether the update is forced.
 */
public class VersionCheckModel extends RestApiModel {

    @JSONField(name = "version")
    private String mVersion;

    @JSONField(name = "download_url")
    private String mDownloadUrl;

    @JSONField(name = "is_auto_update")
    private boolean mAutoUpdate;

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public boolean isAutoUpdate() {
        return mAutoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        mAutoUpdate = autoUpdate;
    }
}
