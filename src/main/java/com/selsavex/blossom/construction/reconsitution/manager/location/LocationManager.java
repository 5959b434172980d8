/*
 * Declares the contract for a location source: continuous or one-shot positioning, interval
 * changes, the last position, and delivery of results through a LocationCallback.
 */
package com.selsavex.blossom.construction.reconsitution.manager.location;

import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;

public interface LocationManager {
    //启动持续定位
    public void start();

    //启动单次定位
    public void startOnce(LocationCallback callback);

    //设置定位间隔
    public void changeInterval(int interval);

    //取消当前位置更新回调
    public void cancelCallback();

    //停止定位
    public void stop();

    //获取上次位置
    public GpsModel getLastLocation();

    String getLocationType();

    //设置位置更新回调函数
    public void setLocationCallback(LocationCallback locationCallback);

    /**
     * Events for a location source: start, each GpsModel fix, stop, and a failure with a code and
     * message.
     */
    public interface LocationCallback {
        public void onLocationStart();
        public void onLocationChanged(GpsModel gpsModel);
        public void onLocationStop();
        public void onLocationFail(int code, String msg);
    }
}
