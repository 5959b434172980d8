/*
 * Shows the projects near the device's current position as a list the user can tap. Launching the
 * page asks the shared location manager for a single fix and supplies no request parameters. The
 * location callbacks then drive the page: a start shows the loading page, and a fix with both
 * coordinates goes to the presenter. A missing coordinate or a location failure shows the location
 * error page. The presenter answers through showNearProjectList, which fills the adapter, and
 * tapping a row copies that project's fields into a customer model and opens its construction
 * progress list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.near_project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.near_project.NearProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.near_project.DaggerNearProjectListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.near_project.NearProjectListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.near_project.NearProjectAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class NearProjectListFragment extends PageReqFragment<NearProjectListStructure.NearProjectListPresenter>
        implements LocationManager.LocationCallback, NearProjectListStructure.NearProjectListView,
        AdapterView.OnItemClickListener {

    @BindView(R.id.proejct_lv)
    ListView mProejctLv;

    /**
     * Taken from the application in initData and null until then, so getLaunchPageParameter works
     * only after initData has run.
     */
    private LocationManager mLocationManager;

    private NearProjectAdapter mAdapter;

    @Override
    protected NearProjectListStructure.NearProjectListPresenter buildPresenter() {
        return DaggerNearProjectListComponent.create().getNearProjectListPresenterPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mLocationManager = BaseApplication.get(getActivity()).getLocationManager();
    }

    @Override
    protected void initView(View rootView) {
        // The adapter starts with no data, so the list stays empty until showNearProjectList
        // supplies rows.
        mAdapter = new NearProjectAdapter(getActivity(), null);
        mProejctLv.setAdapter(mAdapter);
        mProejctLv.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_project_list;
    }


    @Override
    public ParameterMap getLaunchPageParameter() {
        // Starts a one-shot location request with this fragment as the callback and returns no
        // parameter map. The list itself is requested later, from onLocationChanged, once a
        // position arrives.
        mLocationManager.startOnce(this);
        return null;
    }

    @Override
    public void showNearProjectList(List<NearProjectInfoModel> nearProjectInfoModels) {
        mAdapter.setData(nearProjectInfoModels);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NearProjectInfoModel item = mAdapter.getItem(position);
        CustomerInfoModel customerInfoModel = new CustomerInfoModel();
        // The project id fills both the customer id and the project id of the model handed to
        // navigation.
        customerInfoModel.setCustomerId(item.getProjectId());
        customerInfoModel.setProjectId(item.getProjectId());
        customerInfoModel.setCustomerName(item.getProjectName());
        customerInfoModel.setProjectAddress(item.getProjectAddress());
        customerInfoModel.setCustomerPhone(item.getProjectPhone());
        NaviUtils.navToConstructionProgressList(getActivity(), customerInfoModel);
    }

    @Override
    public void onLocationChanged(GpsModel gpsModel) {
        // A fix with an empty latitude or longitude, as judged by CheckUtils.checkStrHasEmpty, is
        // not sent to the presenter. It is routed to onLocationFail with code -1 and the
        // location-fail string.
        boolean b = CheckUtils.checkStrHasEmpty(gpsModel.getLatitude(), gpsModel.getLongitude());
        if(b) {
            onLocationFail(-1, ResourceUtils.getString(R.string.sign_address_location_fail));
        } else {
            mPersenter.getNearProjectList(gpsModel);
        }
    }

    @Override
    public void onLocationStart() {
        showLoadingPage(new TipsMsg(TipsMsg.Type.LOADING_DEFAULT_PAGE));
    }

    @Override
    public void onLocationFail(int errCode, String errInfo) {
        // errCode and errInfo are ignored, so every failure shows the same location error page,
        // including the -1 case raised by onLocationChanged.
        showErrorPage(new TipsMsg(TipsMsg.Type.ERROR_LOCATION_FAIL));
    }

    @Override
    public void onLocationStop() {

    }
}
