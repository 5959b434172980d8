/*
 * A single photo record, mapped to and from JSON by fastjson through the annotated keys, holding
 * camera and device details, an id, two URL fields, a name, GPS text, a capture time, a platform,
 * a delete flag, a checksum field and a thumbnail flag. As a PhotoURL it exposes one address
 * through getURL, which prefers the photo URL and falls back to the plain url key. mFileUrl never
 * goes through JSON, so only code in this process fills it. The static format helper turns a list
 * of these records into their URLs in reverse order.
 */
package com.selsavex.blossom.construction.reconsitution.model.image;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.photo.PhotoURL;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageModel implements Serializable,PhotoURL {



    /**
     * Each field is bound to the JSON key in its annotation rather than to its Java name, so
     * renaming a field is harmless but changing a key string breaks the mapping both ways.
     */
    @JSONField(name = "photo_camera")
    private String mCameraInfo;

    @JSONField(name = "photo_device_make")
    private String mMake;

    @JSONField(name = "photo_device_version")
    private String mSofeWareVerion;

    @JSONField(name = "photo_device_model")
    private String mModel;

    /**
     * Excluded from both serialization and deserialization, so a parsed server response leaves
     * this null and an upload never carries it.
     */
    @JSONField(deserialize = false, serialize = false)
    private String mFileUrl;//文件地址

    @JSONField(name = "photo_id")
    private String mId;//文件ID

    /**
     * This key uses a hyphen where the others use underscores, and it must match the server key
     * exactly.
     */
    @JSONField(name = "photo-url")
    private String mIMGURL;//图片URL

    @JSONField(name = "url")
    private String mURL;

    @JSONField(name = "name")
    private String mName;//文件名称

    @JSONField(name = "gps")
    private String mLatLng;//经纬度

    @JSONField(name = "gps_type")
    private String mLoctionType;//地址类型

    @JSONField(name = "photo_time")
    private String mCreateTime;//拍摄时间

    @JSONField(name = "photo_platform")
    private String mPlatform;

    @JSONField(name = "can_delete")
    private boolean mCanDelete;

    /**
     * The value arrives under the photo_md5 key, even though its accessors use another name.
     */
    @JSONField(name = "photo_md5")
    private String mUnquieNumber;

    /**
     * When the key is missing, fastjson leaves the primitive at its default of false.
     */
    @JSONField(name = "has_small")
    private boolean haveThumbnail;

    public String getIMGURL() {
        return mIMGURL;
    }

    public void setIMGURL(String mIMGURL) {
        this.mIMGURL = mIMGURL;
    }

    public boolean isHaveThumbnail() {
        return haveThumbnail;
    }

    public void setHaveThumbnail(boolean haveThumbnail) {
        this.haveThumbnail = haveThumbnail;
    }

    public String getUnquieNumber() {
        return mUnquieNumber;
    }

    public void setUnquieNumber(String mUnquieNumber) {
        this.mUnquieNumber = mUnquieNumber;
    }

    public String getCameraInfo() {
        return mCameraInfo;
    }

    public void setCameraInfo(String mCameraInfo) {
        this.mCameraInfo = mCameraInfo;
    }

    public String getMake() {
        return mMake;
    }

    public void setMake(String mMake) {
        this.mMake = mMake;
    }

    public String getSofeWareVerion() {
        return mSofeWareVerion;
    }

    public void setSofeWareVerion(String mSofeWareVerion) {
        this.mSofeWareVerion = mSofeWareVerion;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String mModel) {
        this.mModel = mModel;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String mFileUrl) {
        this.mFileUrl = mFileUrl;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so mIMGURL "" with mURL "a.jpg" returns "a.jpg".
     * When both are empty, the call returns mURL unchanged, which may be null.
     */
    @Override
    public String getURL() {

        if(TextUtils.isEmpty(mIMGURL)){ //没有图片URL时退回到 url 字段
            return mURL;
        }

        return mIMGURL;
    }

    public void setURL(String mURL) {
        this.mURL = mURL;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getLatLng() {
        return mLatLng;
    }

    public void setLatLng(String mLatLng) {
        this.mLatLng = mLatLng;
    }

    public String getLoctionType() {
        return mLoctionType;
    }

    public void setLoctionType(String mLoctionType) {
        this.mLoctionType = mLoctionType;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    public boolean isCanDelete() {
        return mCanDelete;
    }

    public void setCanDelete(boolean mCanDelete) {
        this.mCanDelete = mCanDelete;
    }

    /**
     * Builds a new list and leaves the input untouched, calling getURL on each element so the
     * fallback rule applies and null URLs are kept as entries. A null argument throws in the loop,
     * and an empty list gives an empty result.
     */
    public static List<String> format(List<ImageModel> imgModelList) {
        List<String> imgList = new ArrayList<>();

        for (ImageModel imageModel : imgModelList) {
            imgList.add(imageModel.getURL());
        }
        // Reverses after filling, so models [A, B, C] become [urlC, urlB, urlA].
        Collections.reverse(imgList);
        return imgList;
    }
}
