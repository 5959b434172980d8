/*
 * Shows one sign-in record that is passed in through the launching intent, with no presenter and
 * nothing loaded afterwards. initData reads the record and a separately passed date string.
 * initView then dereferences that record, so it depends on initData having run first. It draws the
 * record's GPS point on the map, fills the text views, and lays out the record's images in a
 * read-only grid. The map comes from a SupportMapFragment with id R.id.map, so the layout must
 * contain that child fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_record;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.sign_record.CommonImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageFileModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录详情界面
 */
public class SignRecordDetailFragment extends BaseFragment {

    /**
     * Obtained in initView from the embedded SupportMapFragment and used only there, to place the
     * marker and move the camera.
     */
    private AMap mAMap;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.iv_image)
    JiaCircleImageView mImageView;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_image_grid)
    ImageGridLayout mImageGridLayout;

    /**
     * Deserialized from the "intent.extra.record_detail" extra; initView reads every displayed
     * value through it and assumes it is non-null.
     */
    private SignRecordModel.SignRecord mSignRecord;
    /**
     * The date line comes from its own extra rather than from the record, so the launcher must
     * send both.
     */
    private String mDate;

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_record_detail;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // These key strings must match the ones used by whatever builds the intent.
        mSignRecord = (SignRecordModel.SignRecord) intent.getSerializableExtra("intent.extra.record_detail");
        mDate = intent.getStringExtra("intent.extra.record_detail.date");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mAMap = ((SupportMapFragment) getCurrentFragmentManager().findFragmentById(R.id.map)).getMap();
        // Latitude and longitude are held as strings and parsed here; a null or non-numeric value
        // makes Double.valueOf throw before anything is drawn.
        LatLng latLng = new LatLng(Double.valueOf(mSignRecord.getGpsModel().getLatitude()), Double.valueOf(mSignRecord.getGpsModel().getLongitude()));
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .title(mSignRecord.getGpsModel().getAddress())
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true));
        // Opens the info window at once, so the address title is visible without tapping the
        // marker.
        marker.showInfoWindow();
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
        mAMap.animateCamera(cameraUpdate);//改变可视区域到该经纬度
        // zoomBy is relative: it adds 22 levels to the current zoom rather than setting zoom level
        // 22.
        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomBy(22);
        mAMap.moveCamera(zoomUpdate);
        mTvName.setText(mSignRecord.getName());
        mTvRole.setText(mSignRecord.getUserRole());
        ImageUtils.displayUserIcon(mSignRecord.getUserPortraitURL(), mImageView);
        mTvDate.setText(mDate);
        mTvTime.setText(mSignRecord.getTime());
        mTvAddress.setText(mSignRecord.getGpsModel().getAddress());
        // Joins project name and address with a dash, e.g. "Park A" and "Block 3" become "Park
        // A-Block 3".
        mTvProjectAddress.setText(mSignRecord.getProjectName() + "-" + mSignRecord.getAddress());
        mTvContent.setText(mSignRecord.getNote());


        // Three columns, a cap of 100 and no adder tile make the grid display-only.
        mImageGridLayout.setColumnCount(3);
        mImageGridLayout.setMaxCount(100);
        mImageGridLayout.setShowAdderView(false);
        // The grid is shown only when the record has at least one image; otherwise it is hidden
        // with GONE so it takes no space.
        if (!CheckUtils.checkCollectionIsEmpty(mSignRecord.getImageModel())) {
            mImageGridLayout.setVisibility(View.VISIBLE);
            // Drops any item views already in the grid before the new images are bound.
            mImageGridLayout.clearAllViews();
            final List<String> addedImages = new ArrayList<>();
            // Only getItemView has an effect here: it supplies items without a close button, so
            // images cannot be removed. The pick and remove callbacks are empty, and the adder and
            // example models are null because the adder tile is hidden.
            mImageGridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {

                @Override
                public void onClickRemovePickedImage(String file) {
                }

                @Override
                public ImageGridItemView getItemView() {
                    CommonImageGridItemView view = new CommonImageGridItemView(getActivity());
                    view.setShowCloseView(false);
                    return view;
                }

                @Override
                public void onClickPickImage() {

                }

                @Override
                public ImageFileModel getAdderImageFileModel() {
                    return null;
                }

                @Override
                public ImageFileModel getExampleImageFileModel() {
                    return null;
                }
            });
            // Collects the image URLs in the record's order; that list is what the grid binds.
            for (ImageModel imageModel : mSignRecord.getImageModel()) {
                addedImages.add(imageModel.getURL());
            }
            mImageGridLayout.bindView(addedImages);
        } else {
            mImageGridLayout.setVisibility(View.GONE);
        }
    }
}
