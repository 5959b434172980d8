/*
 * Lets the user choose a new GPS position for a project and submit it. A one-shot location fix
 * sets the city used for searches and starts a nearby-place search. Those results fill the list
 * with the current position placed first. Typing in the search box fetches suggestions, and
 * picking one or pressing the search button runs a keyword search in that city. Picking a list row
 * stores it in mUploadGps, draws one marker and centres the map on it. submitProjectGps asks for
 * confirmation, and onSure hands the project id and mUploadGps to the presenter, whose success
 * callback closes the activity with an OK result.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_in;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.manager.location_search.GaodeLocationSearch;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_in.DaggerChangeProjectGpsComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.ChangeProjectGpsStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.gps.PoiItemAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.input_tips.InputTipsAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmTMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.SoftKeyboardUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * 通过地理搜索
 */
public class ChangeProjectGpsFragment extends DialogReqFragment<ChangeProjectGpsStructure.ChangeProjectGpsPresenter>
        implements GaodeLocationSearch.SearchResultListener, AdapterView.OnItemClickListener, TextWatcher,
        Inputtips.InputtipsListener, View.OnFocusChangeListener, ChangeProjectGpsStructure.ChangeProjectGpsView,
        LocationManager.LocationCallback, CommonConfirmTMDialog.ResultSelectedListener {

    @BindView(R.id.result_list_view)
    ListView mResultListView;
    @BindView(R.id.search_edit)
    AutoCompleteTextView mSearchEdit;
    @BindView(R.id.clear_search_edit_iv)
    ImageView mClearSearchEditIv;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    private GaodeLocationSearch mLocationSearch;//地理搜索Manager
    private PoiItemAdapter mAdapter;
    private InputTipsAdapter mInputTipsAdapter;
    /**
     * Stays empty until the first location fix fills it, so searches and suggestion requests made
     * before then pass an empty city.
     */
    private String mCity = "";
    /**
     * Holds the fix from onLocationChanged, labelled for display. It is put at the top of the
     * first result list to arrive.
     */
    private GpsModel mLocationGps;
    private LocationManager mLocationManager;//定位
    private AMap mMap;
    /**
     * Holds the position that submit sends. It is set by a list row pick and reset to null when a
     * search fails, finds nothing, or another row is picked.
     */
    private GpsModel mUploadGps;
    private String mProjectId;
    private String mProjectAddress;

    public ChangeProjectGpsFragment() {
        // Required empty public constructor
    }

    public static ChangeProjectGpsFragment getInstance() {
        return new ChangeProjectGpsFragment();
    }

    @Override
    protected ChangeProjectGpsStructure.ChangeProjectGpsPresenter buildPresenter() {
        return DaggerChangeProjectGpsComponent.create().getPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The project id is sent later with the chosen position. The address is only shown in the
        // header text.
        mProjectId = intent.getStringExtra("intent.extra.project.id");
        mProjectAddress = intent.getStringExtra("intent.extra.project.address");
        mLocationManager = BaseApplication.get(getActivity()).getLocationManager();
        mLocationSearch = new GaodeLocationSearch(getActivity());
        // Registering as listener routes both nearby and keyword search results to onSearched or
        // onSearchError.
        mLocationSearch.setResultListener(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The map comes from a fragment inside this layout, so this lookup needs the inflated
        // view. mMap is then used by every later pick and clear.
        SupportMapFragment mapFragment = (SupportMapFragment) getCurrentFragmentManager().findFragmentById(R.id.map);
        mMap = mapFragment.getMap();
        mTvAddress.setText("工地地址：" + mProjectAddress);
        mSearchEdit.setDropDownBackgroundResource(R.drawable.spinnerback);
        mSearchEdit.addTextChangedListener(this);
        mSearchEdit.setOnFocusChangeListener(this);
        mSearchEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a suggestion fills the box and then runs the same keyword search as the
                // search button.
                SoftKeyboardUtils.hideKeyboard(getActivity(), mSearchEdit);
                searchBtnOnClick();
            }
        });
        mAdapter = new PoiItemAdapter(getActivity(), null);
        mResultListView.setAdapter(mAdapter);
        mResultListView.setOnItemClickListener(this);
        // Location starts last, after the adapter and map exist, because the fix leads to a search
        // whose results are written to both.
        mLocationManager.startOnce(this);
    }

    @Override
    public void submitChangeInfoSuccess() {
        setResultOK();
        finishActivity();
    }

    //地点搜索
    @OnClick(R.id.search_btn)
    void searchBtnOnClick() {
        String searchKey = mSearchEdit.getText().toString().trim();
        // Empty or whitespace-only input only shows a hint toast, and nothing is queried.
        if (CheckUtils.checkStrHasEmpty(searchKey)) {
            ToastUtils.show(R.string.input_keyword_hint);
        } else {
            mLocationSearch.queryProjectLocation(searchKey, mCity);
        }
    }

    //清空搜索框
    @OnClick(R.id.clear_search_edit_iv)
    void setClearSearchEditIvOnClick() {
        mSearchEdit.setText("");
        mSearchEdit.requestFocus();
        SoftKeyboardUtils.showDelay(mSearchEdit, getActivity());
    }

    /**
     * Needs a picked row with both coordinates; otherwise a toast explains and no dialog opens.
     * The address is passed both as text and as keyword, so the whole address is coloured in the
     * confirm message.
     */
    public void submitProjectGps() {
        if(mUploadGps == null) {
            ToastUtils.show(R.string.project_gps_null);
            return;
        }

        if (mUploadGps != null && (TextUtils.isEmpty(mUploadGps.getLongitude()) || TextUtils.isEmpty(mUploadGps.getLatitude()))) {
            ToastUtils.show(R.string.location_fail_tips);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = StringUtils.getMatchKeywordColorStr(mUploadGps.getAddress(), mUploadGps.getAddress(),
                0, R.color.yellow_FFAE00);
        showDialog(CommonConfirmTMDialog.getInstance().setTitle("请确认工地定位位置").setMessage(spannableStringBuilder)
                .setResultSelectedListener(this));
    }

    @Override
    public void onSure(Object obj) {
        // Runs only after the user confirms the dialog. On success the presenter calls
        // submitChangeInfoSuccess.
        mPersenter.submitChangeInfo(mProjectId, mUploadGps);
    }

    @Override
    public void onCancel(Object obj) {
    }

    @Override
    public void onSearched(List<GpsModel> data) {
        // isFirst lets the current position go on top only for the first result list to arrive;
        // later results are shown as returned.
        if (isFirst) {
            if (null != mLocationGps) {
                //把当前定位的地址置顶
                data.add(0, mLocationGps);
            }
            isFirst = false;
        }
        mAdapter.setData(data);
        if (CheckUtils.checkCollectionIsEmpty(data)) {
            //搜索不到数据
            ToastUtils.show(R.string.poi_search_fail);
            clearLastSearchInfo();
        } else {
            //让第一个默认选中
            onItemClick(mResultListView, mResultListView.getChildAt(0), 0, mAdapter.getItemId(0));
        }
    }

    @Override
    public void onSearchError(int errorCode, String errorInfo) {
        ToastUtils.show(errorInfo);
        clearLastSearchInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clearing first removes the old marker, so the map shows only the current pick.
        clearLastSearchInfo();
        mUploadGps = mAdapter.getItem(i);
        mAdapter.setSelectedPosition(i);
        mAdapter.notifyDataSetChanged();
        //自动聚焦到中心点
        LatLng latLng = new LatLng(Double.valueOf(mUploadGps.getLatitude()), Double.valueOf(mUploadGps.getLongitude()));
        mMap.addMarker(new MarkerOptions().position(latLng));
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
        mMap.moveCamera(cameraUpdate);
        // Zoom 18 is applied after centring, so the zoom keeps the marker at the centre.
        CameraUpdate update = CameraUpdateFactory.zoomTo(18);
        mMap.moveCamera(update);
        // Shifts the marker up from the centre by half the list height, or by 130 dp in pixels
        // before the list is measured. For example, a list 600 px tall gives a 300 px shift.
        CameraUpdate scrollUpdate = CameraUpdateFactory.scrollBy(0, mResultListView.getMeasuredHeight() == 0 ? DensityUtils.dip2px(130) : mResultListView.getMeasuredHeight() / 2);
        mMap.animateCamera(scrollUpdate);
    }

    private void clearLastSearchInfo() {
        mUploadGps = null;
        mMap.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchKey = s.toString().trim();
        //自动提示功能
        if (!CheckUtils.checkStrHasEmpty(searchKey)) {
            InputtipsQuery query = new InputtipsQuery(searchKey, mCity);
            Inputtips inputTips = new Inputtips(getActivity(), query);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
            if (mClearSearchEditIv.getVisibility() == View.GONE) {
                mClearSearchEditIv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // 1000: request succeeded
        if (rCode == 1000) {
            // Keeps only the tip names. A fresh adapter replaces the dropdown contents on every
            // successful reply.
            List<String> listString = new ArrayList<>();
            for (int i = 0; i < tips.size(); i++) {
                listString.add(tips.get(i).getName());
            }
            mInputTipsAdapter = new InputTipsAdapter(getActivity(), listString);
            mSearchEdit.setAdapter(mInputTipsAdapter);
            mInputTipsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            // On gaining focus, the clear button appears only if there is text; losing focus
            // always hides it.
            if (mSearchEdit.getText().length() > 0) {
                mClearSearchEditIv.setVisibility(View.VISIBLE);
            }

        } else {
            mClearSearchEditIv.setVisibility(View.GONE);
        }
    }

    /**
     * Is true until the first search result list arrives; onSearched reads and clears it.
     */
    private boolean isFirst = true;

    @Override
    public void onLocationStart() {
    }

    @Override
    public void onLocationChanged(GpsModel gpsModel) {
        // The source is cast to AMapLocation to read its city, which scopes every later keyword
        // search and suggestion request.
        AMapLocation aMapLocation = (AMapLocation) gpsModel.getSource();
        mCity = aMapLocation.getCity();
        mLocationGps = gpsModel;
        mLocationGps.setDescription("您当前所在的位置");
        // Starts the nearby search around this fix, whose results reach onSearched.
        mLocationSearch.queryLocationSelfRound(gpsModel);
    }

    @Override
    public void onLocationStop() {

    }

    @Override
    public void onLocationFail(int errorCode, String errorInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_project_gps;
    }
}
