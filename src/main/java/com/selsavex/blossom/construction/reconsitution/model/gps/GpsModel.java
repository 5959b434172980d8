package com.selsavex.blossom.construction.reconsitution.model.gps;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One position: coordinates and time as strings, the address, a display description (a project
 * or place name) and the provider type. Sent and received under the "gps" key.
 */
public class GpsModel implements Serializable {

    @JSONField(name = "longitude")
    private String mLongitude;

    @JSONField(name = "latitude")
    private String mLatitude;

    @JSONField(name = "address")
    private String mAddress;

    @JSONField(name = "time")
    private String mTime;

    @JSONField(name = "type")
    private String mType;

    @JSONField(name = "description")
    private String mDescription;

    /**
     * The provider's own location object (an AMapLocation for Gaode). It is neither serialized
     * nor sent.
     */
    @JSONField(serialize = false, deserialize = false)
    private transient Object mSource;

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Object getSource() {
        return mSource;
    }

    public void setSource(Object source) {
        mSource = source;
    }
}
