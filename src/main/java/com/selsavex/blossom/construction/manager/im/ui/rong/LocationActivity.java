/*
 * Lets the user either view a received location message on a map or pick their own current
 * position and send it as a RongIM location message. onCreate checks for a message in the intent.
 * If there is one, the map shows a fixed marker and the send option is hidden. Otherwise the
 * shared LocationManager pushes fixes into onLocationChanged while registered (onResume to
 * onPause). Each fix feeds the map's location layer, sets the address label and rebuilds mMsg. The
 * send option passes mMsg to a callback taken from the IM session. Camera-change callbacks drive
 * the centre-marker bounce and slide the address label out of view and back.
 */
package com.selsavex.blossom.construction.manager.im.ui.rong;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.manager.im.IMmanager;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

public class LocationActivity extends BaseActivity implements View.OnClickListener,LocationSource, LocationManager.LocationCallback, AMap.OnCameraChangeListener {
    private ImageView returns;
    private BitmapDescriptor successDescripter;
    private LocationSource.OnLocationChangedListener listener;

    private Marker centerMarker;
    private TextView tvCurLocation;
    private Handler handler = new Handler();
    private LatLng myLocation = null;

    private MapView mapView;
    private AMap aMap;
    private com.amap.api.maps2d.SupportMapFragment aMapFragment;
    private static final String MAP_FRAGMENT_TAG = "map";

    private LocationManager mLocationManager;
    private LocationMessage mMsg;

    /**
     * Set on the first camera change of a drag and cleared when the camera settles, so the icon
     * swap and label hide run once per drag rather than on every camera-change callback.
     */
    private boolean isMovingMarker = false;
    private ValueAnimator animator = null;
    /**
     * True when the activity only displays a location message passed in the intent.
     */
    private boolean isPerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initUI();
        initAmap();
        initLocationManager();
    }

    private void initLocationManager() {
        mLocationManager = BaseApplication.get(this).getLocationManager();
    }

    private void initUI() {
        returns = (ImageView) this.findViewById(R.id.myLocation);
        returns.setOnClickListener(this);
        this.tvCurLocation = (TextView) findViewById(R.id.location);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("当前位置");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleLayout.setOptionText("发送");
        mTitleLayout.setOptionBackgroundResource(R.drawable.btn_blue_shape);
        mTitleLayout.setOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message only exists after at least one location fix, or when a message was
                // passed in the intent.
                if (mMsg == null) {
                    ToastUtil.showToast(LocationActivity.this, "未获取到当前位置！");
                    return;
                }

                // removeAttribute takes the callback out of the session, so a message can be
                // delivered to it only once; a second send, or one with no stored callback, shows
                // the failure toast and keeps the activity open.
                RongIM.LocationProvider.LocationCallback callback = (RongIM.LocationProvider.LocationCallback) IMmanager.getInstance().getSession().removeAttribute("session.im.rong.last.location.callback");
                if (callback != null) {
                    callback.onSuccess(mMsg);
                    finish();
                } else {
                    ToastUtil.showToast(LocationActivity.this, "发送定位信息失败！");
                }
            }
        });
    }

    private void initAmap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // The intent extra selects the mode. With a message, the location label, recentre button
        // and send option are hidden and no location source is attached.
        if (getIntent().hasExtra("intent.extra.location.msg")) {
            isPerview = true;
            mMsg = getIntent().getParcelableExtra("intent.extra.location.msg");
            tvCurLocation.setVisibility(View.GONE);
            returns.setVisibility(View.GONE);
            mTitleLayout.setOptionTvGone();
            LatLng marker = new LatLng(mMsg.getLat(), mMsg.getLng());
            // The marker is anchored at its centre, titled with the message's POI and given a
            // "lat,lng" snippet.
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(marker).title(mMsg.getPoi()).snippet(mMsg.getLat() + "," + mMsg.getLng()).draggable(false));
            CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(mMsg.getLat(), mMsg.getLng()));
            aMap.animateCamera(update);
            // The pan is animated, but the zoom to level 14 is applied at once with moveCamera.
            CameraUpdate cameraUpdates = CameraUpdateFactory.zoomTo(14);
            aMap.moveCamera(cameraUpdates);
        } else {
            // create location style
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point4));
            // Stroke width 0 and a fill colour of 0 (fully transparent ARGB) keep the accuracy
            // circle from being drawn, so only the point icon marks the user.
            myLocationStyle.strokeWidth(0f);
            myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.orange));
            myLocationStyle.radiusFillColor(0);
            aMap.setMyLocationStyle(myLocationStyle);

            //设置地图属性
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            CameraUpdate cameraUpdates = CameraUpdateFactory.zoomTo(15);
            aMap.moveCamera(cameraUpdates);
            successDescripter = BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed);
        }
    }

    private void show(CameraPosition position) {

        // Zoom gestures are allowed but scrolling is not, so the camera stays on the given
        // position.
        final AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(true);
        aMapOptions.scrollGesturesEnabled(false);
        aMapOptions.camera(position);

        // The fragment is created and added over the content view only once; later calls with a
        // different position do nothing.
        if (aMapFragment == null) {
            aMapFragment = com.amap.api.maps2d.SupportMapFragment.newInstance(aMapOptions);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, aMapFragment, MAP_FRAGMENT_TAG);
            transaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.myLocation) {
            // Before the first fix there is nowhere to recentre to, so the tap is ignored.
            if (myLocation == null) {
                return;
            }
            CameraUpdate update = CameraUpdateFactory.changeLatLng(myLocation);
            aMap.animateCamera(update);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Besides the map's own deactivation, onPause calls this too, which stops updates and
        // drops this callback until onResume registers it again.
        mLocationManager.stop();
        mLocationManager.setLocationCallback(null);
    }

    private void addChooseMarker() {
        MarkerOptions options = new MarkerOptions()
                .position(myLocation)
                .icon(successDescripter);
        centerMarker = aMap.addMarker(options);
        // Pinning the marker to the pixel centre of the map keeps it centred while the map moves
        // underneath.
        centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        // The camera listener is attached only after the one-second delay and the 1000 ms zoom to
        // level 17 finish. Otherwise the zoom would itself start the drag animation, and a
        // cancelled zoom leaves the listener unset. The marker is placed at myLocation, so a fix
        // must have arrived first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraUpdate update = CameraUpdateFactory.zoomTo(17);
                aMap.animateCamera(update, 1000, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        aMap.setOnCameraChangeListener(LocationActivity.this);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
                , 1000);
    }

    private void setMovingMarker() {
        if (isMovingMarker) return;

        isMovingMarker = true;
        centerMarker.setIcon(successDescripter);
        hideLocationView();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // centerMarker is null until addChooseMarker runs, so camera moves before then only show
        // or hide the label.
        if (centerMarker != null) {
            setMovingMarker();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (centerMarker != null) {
            animMarker();
        }
        showLocationView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        mLocationManager.setLocationCallback(this);
        // Asks for a fix every 5 × 1000 = 5000 ms while the activity is in the foreground.
        mLocationManager.changeInterval(5 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }


    private void animMarker() {
        isMovingMarker = false;
        // The animator is built once and restarted afterwards, so its pixel range stays based on
        // the map height at the first call.
        if (animator != null) {
            animator.start();
            return;
        }
        // Moves the marker from the vertical centre up 30 pixels and back. For an 800-pixel map
        // that is 400 → 370 in 150 ms, then back to 400 via the reverse repeat, 300 ms in all.
        animator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 30);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(150);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float movedValue = (Float) animation.getAnimatedValue();
                centerMarker.setPositionByPixels(mapView.getWidth() / 2, Math.round(movedValue));
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the icon once the bounce ends.
                centerMarker.setIcon(successDescripter);
            }
        });
        animator.start();
    }

    private void endAnim() {
        // Ending a running animator jumps it to its final value, leaving the marker back at the
        // centre.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }


    private void hideLocationView() {
        // Slides the label up by twice its own height, clearing the top of the map. For example, a
        // 40-pixel label moves to -80.
        ObjectAnimator oa = ObjectAnimator.ofFloat(tvCurLocation, "TranslationY", -tvCurLocation.getHeight() * 2);
        oa.setDuration(200);
        oa.start();
    }

    private void showLocationView() {
        // Returns the label to its laid-out position.
        ObjectAnimator oa = ObjectAnimator.ofFloat(tvCurLocation, "TranslationY", 0);
        oa.setDuration(200);
        oa.start();
    }

    private Uri getMapUrl(double lat, double lng) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://restapi.amap.com/v3/staticmap?location=");
        // The static-map service expects longitude first, so the pair is written as "lng,lat", the
        // reverse of LatLng.
        sb.append(lng + "," + lat);
        sb.append("&zoom=17");
        sb.append("&scale=2");
        // Builds a 150×150 image at scale 2 and zoom 17, with a mid-sized marker labelled A at the
        // same point.
        sb.append("&size=150*150");
        sb.append("&markers=mid,,A:" + lng + "," + lat);
        sb.append("&key=YOUR_AMAP_KEY");
        // the service key is masked in the log output
        LogUtils.e("getMapUrl",sb.toString().replaceAll("&key=[^&]*", "&key=***"));
        return Uri.parse(sb.toString());
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationFail(int error, String msg) {
    }

    @Override
    public void onLocationChanged(GpsModel loc) {
        // Assumes the manager wraps an AMapLocation as the model's source.
        AMapLocation aMapLocation = (AMapLocation) loc.getSource();
        if (listener != null) {
            // Forwarding the fix lets the map draw the my-location icon; it stays null until the
            // map has activated this source.
            listener.onLocationChanged(aMapLocation);
        }

        myLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // The address is road, street and POI name joined with no separator. The same text becomes
        // the message's POI.
        this.tvCurLocation.setText(aMapLocation.getRoad() + aMapLocation.getStreet() + aMapLocation.getPoiName());
        double lat = aMapLocation.getLatitude();
        double lng = aMapLocation.getLongitude();
        // mMsg is rebuilt on every fix, so sending always uses the latest position and its
        // static-map thumbnail URI.
        mMsg = LocationMessage.obtain(lat,lng,aMapLocation.getRoad() + aMapLocation.getStreet() + aMapLocation.getPoiName(),getMapUrl(lat,lng));
    }

    @Override
    public void onLocationStop() {

    }
}
