/*
 * Wraps an AMap location client behind LocationManager and turns each fix into a GpsModel for a
 * single registered LocationCallback. The constructor sets the options (high accuracy, addresses,
 * no cache, active Wi-Fi scan, no mock positions, 2000 ms interval) and registers this object as
 * the client's listener. start, startOnce and changeInterval each rewrite the once-location flag
 * on the one shared option object, push it to the client and start the client. onLocationChanged
 * reads that same flag back and stops itself after a single fix. stop tells the callback, drops it
 * and stops the client.
 */
package com.selsavex.blossom.construction.reconsitution.manager.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;

/**
 * 高德地图位置管理
 */
public class GaodeLocationManager implements LocationManager, AMapLocationListener {
    /**
     * Code and message passed to onLocationFail when the client delivers a null location.
     */
    public static int ERROR_RESULT_NULL = -1;
    public static String ERROR_RESULT_NULL_MSG = "获取不到定位结果";

    /**
     * Single receiver of start, fix, fail and stop events; while it is null, those events go
     * nowhere.
     */
    private LocationCallback mLocationCallback;


    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;


    @Override
    public String getLocationType() {
        return "高德";
    }

    public GaodeLocationManager(Context context) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //不使用缓存定位结果
        mLocationOption.setLocationCacheEnable(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
    }


    /**
     * Keeps whatever callback was set earlier, so setLocationCallback has to be called first for
     * fixes to be received.
     */
    public void start() {
        if (mLocationCallback != null) {
            mLocationCallback.onLocationStart();
        }
        // The option object is shared, so the once flag is reset here; otherwise a flag left true
        // by startOnce would make the first fix stop the continuous updates.
        mLocationOption.setOnceLocation(false);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    @Override
    public void startOnce(LocationCallback callback) {
        // Replaces any earlier callback, so a listener for continuous updates stops getting events
        // from here on.
        setLocationCallback(callback);
        if (mLocationCallback != null) {
            mLocationCallback.onLocationStart();
        }
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    @Override
    public void changeInterval(int desInterval) {
        // Changing the interval also switches to continuous mode and starts the client; for
        // example, changeInterval(5000) after startOnce turns a single fix into an update every 5
        // s.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(desInterval);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void cancelCallback() {
        if (mLocationCallback != null) {
            mLocationCallback = null;
        }
    }

    @Override
    public void stop() {
        if (mLocationCallback != null) {
            mLocationCallback.onLocationStop();
        }
        // The callback gets onLocationStop before it is cleared, so the stop event still reaches
        // it.
        cancelCallback();
        mLocationClient.stopLocation();
    }

    @Override
    public GpsModel getLastLocation() {
        GpsModel gpsModel = null;
        AMapLocation location = mLocationClient.getLastKnownLocation();

        // When the client has no last known location, an empty GpsModel is returned rather than
        // null, so callers must check its fields.
        gpsModel = new GpsModel();
        if (location != null) {
            gpsModel.setAddress(location.getAddress());
            gpsModel.setLatitude(String.valueOf(location.getLatitude()));
            gpsModel.setLongitude(String.valueOf(location.getLongitude()));
            gpsModel.setType(getLocationType());

            gpsModel.setTime(DateUtils.getLocationTime(location.getTime()));

            gpsModel.setSource(location);
        }

        return gpsModel;
    }

    @Override
    public void setLocationCallback(LocationCallback locationCallback) {
        mLocationCallback = locationCallback;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 means success; any other code, or a null location, goes to
        // onLocationFail.
        if (location != null && location.getErrorCode() == 0) {
            LogUtils.i("Amap location success:" +
                    String.valueOf(location.getLatitude() + "," + location.getLongitude()));
            GpsModel gpsModel = new GpsModel();

            gpsModel.setAddress(location.getAddress());
            gpsModel.setLatitude(String.valueOf(location.getLatitude()));
            gpsModel.setLongitude(String.valueOf(location.getLongitude()));
            gpsModel.setType(getLocationType());
            gpsModel.setTime(DateUtils.getLocationTime(location.getTime()));
            gpsModel.setSource(location);
            if (mLocationCallback != null) {
                mLocationCallback.onLocationChanged(gpsModel);
            }
        } else {
            if (location != null) {
                LogUtils.w("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
            // A non-null failed location passes on the client's own code and text, while a null
            // one falls back to ERROR_RESULT_NULL.
            if (location != null && mLocationCallback != null) {
                mLocationCallback.onLocationFail(location.getErrorCode(), location.getErrorInfo());
            } else {
                if (mLocationCallback != null) {
                    mLocationCallback.onLocationFail(ERROR_RESULT_NULL, ERROR_RESULT_NULL_MSG);
                }
            }
        }
        // 如果是一次定位,定位完成后停止
        if (mLocationOption.isOnceLocation()) {
            // This check runs after success and failure alike, so a one-shot request stops and
            // clears its callback either way.
            stop();
        }
    }
}
