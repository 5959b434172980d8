package com.selsavex.blossom.construction.reconsitution.utils.android.config;

import android.Manifest;

/**
 * Runtime permissions the app asks for, each with the name shown to the user when it is missing.
 */
public enum PermissionsEnum {
    CAMERA(Manifest.permission.CAMERA, "相机"),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, "麦克风"),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, "电话"),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储"),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "定位");

    private final String mPermission;
    private final String mDesc;

    PermissionsEnum(String permission, String desc) {
        mPermission = permission;
        mDesc = desc;
    }

    public String getPermission() {
        return mPermission;
    }

    public String getDesc() {
        return mDesc;
    }
}
