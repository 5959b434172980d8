/*
 * Shows the current project's construction stages as swipeable tabs, one page per stage, under a
 * header with the customer name, an underlined address, a call button and left/right arrows for
 * stepping between tabs. onCreateView builds the pager, adapter and tab indicator, then requests
 * the stage list through the RPC service. uiHandler fills the adapter, stores the list on the
 * application object and picks the starting tab from the project's current stage id. currTabId is
 * shared by the page listener, both arrow handlers and that first selection, and the adapter count
 * bounds it. A "NEED_REFRESH" string on the EventBus reloads the stages, and when GPS is off a
 * dialog offers to open location settings.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.StageTabFragmentAdapter;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.common.widget.CustomTabPageIndicator;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.StageInfoBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectProgressFragment extends BaseFragment {
    private ViewPager mPager;

    public CustomTabPageIndicator indicator;

    private ImageView leftArrowIv;

    private ImageView rightArrowIv;

    private StageTabFragmentAdapter mAdapter;
    /**
     * Index of the selected stage tab. The value -1 means no tab has been chosen yet, which lets
     * setCurrTabId pick the starting tab only on the first successful load, so later refreshes
     * keep the user's tab.
     */
    private int currTabId = -1;
    private Context mContext;
    private String mProjectId;
    /**
     * Null when the project has no current stage yet; setCurrTabId then fills it from the first
     * stage in the list.
     */
    private String mStageId;

    public static ProjectProgressFragment newInstance() {
        ProjectProgressFragment fragment = new ProjectProgressFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so string events reach onEventMainThread
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        // Both ids are read once per fragment instance, so a later change of the current project
        // is not picked up by this fragment.
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        mStageId  = ConstructApp.getInstance().getCurrProjectInfo().getCurrent_stage_id();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the GPS provider is off, the dialog's positive button opens location settings and
        // the negative button only dismisses it.
        if (!checkGpsIsOpen()) {
            AlertDialog dialog = new AlertDialog(getActivity()).builder()
                    .setTitle("您的定位服务未开启").setMsg("请打开手机GPS定位，以便操工序时能准确获取工地位置！");
            dialog.setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                            // If no activity handles the location-settings action, the same intent
                            // is sent again with the general settings action, and a failure there
                            // is swallowed so the click cannot crash.
                            intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_progress, container, false);
        // The empty and error click listeners below both retry the stage request, so either state
        // can be tapped to reload.
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectStages();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectStages();
            }
        });
        Button btnTellPhone = (Button) view.findViewById(R.id.tell_phone);
        btnTellPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceInfoUtil.callPhone(getActivity(), ConstructApp.getInstance().getCurrProjectInfo().getPhone());
            }
        });
        mPager = (ViewPager) view.findViewById(R.id.project_stage_pager);
        leftArrowIv = (ImageView) view.findViewById(R.id.left_arrow);
        rightArrowIv = (ImageView) view.findViewById(R.id.right_arrow);
        ((AutoScaleTextView)view.findViewById(R.id.customer_name)).setText(ConstructApp.getInstance().getCurrProjectInfo().getCustomer_name());
        ((AutoScaleTextView)view.findViewById(R.id.address)).setText(Html.fromHtml("<u>" + ConstructApp.getInstance().getCurrProjectInfo().getAddress() + "</u>"));
        view.findViewById(R.id.address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        indicator = (CustomTabPageIndicator) view.findViewById(R.id.indicator);
        mAdapter = new StageTabFragmentAdapter(getChildFragmentManager(), mContext);
        mPager.setAdapter(mAdapter);
        // The pager is bound to the indicator here, and the page-change listener is set on the
        // indicator rather than on the pager.
        indicator.setViewPager(mPager);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and tab taps both arrive here, keeping currTabId and the arrow visibility
                // in step with the page on screen.
                currTabId = i;
                setArrow(currTabId);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        leftArrowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At tab 0 the index drops to -1, so it is put back to 0 and no page change is
                // made; example: 0 becomes -1, then is reset to 0.
                currTabId -= 1;
                if (currTabId >= 0) {
                    indicator.setCurrentItem(currTabId);
                } else {
                    currTabId = 0;
                }
            }
        });
        rightArrowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 4 stages, a click on tab 3 makes the index 4, which fails the bound check
                // and is reset to 3, so the last tab stays selected.
                currTabId += 1;
                if (currTabId < mAdapter.getCount()) {
                    indicator.setCurrentItem(currTabId);
                } else {
                    currTabId = mAdapter.getCount() -1;
                }
            }
        });
        // The first request starts as soon as the view exists, and the pager stays empty until the
        // response arrives.
        getProjectStages();
        return view;
    }

    /**
     * Each arrow is set on its own. At index 0 the left arrow is hidden, and at the last index the
     * right arrow is hidden, so a single stage hides both.
     */
    private void setArrow(int i) {
        leftArrowIv.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        rightArrowIv.setVisibility(i == mAdapter.getCount() -1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Runs only while currTabId is -1. With no current stage id, the first stage is taken, and its
     * id, name and status are written back to the shared project info. The matching index is then
     * looked up, and the arrows and indicator are moved to it.
     */
    private void setCurrTabId(ArrayList<StageInfoBean> stageList) {
       if (currTabId == -1) {
           if (mStageId == null) {
               mStageId = stageList.get(0).getProject_stage_id();
               ConstructApp.getInstance().getCurrProjectInfo().setCurrent_stage_id(mStageId);
               ConstructApp.getInstance().getCurrProjectInfo().setCurrent_stage_name(stageList.get(0).getName());
               ConstructApp.getInstance().getCurrProjectInfo().setCurrent_stage_status(stageList.get(0).getStatus());
           }

           // Linear search by stage id; example: stage ids [a, b, c] with mStageId b gives
           // currTabId 1, so both arrows are visible.
           for (int i = 0 ; i < stageList.size(); i++) {
               if (mStageId.equals(stageList.get(i).getProject_stage_id())){
                   currTabId = i;
                   break;
               }
           }
           setArrow(currTabId);
           indicator.setCurrentItem(currTabId);
       }
    }

    public void getProjectStages() {
        try {
            (RpcFramework.produce(ServiceApi.class,
                    new JsonHandler(StageInfoBean.class),
                    uiHandler)).getProjectStages(mProjectId);
            // The progress view is shown once the call has been issued; if building or sending the
            // request throws, the error view with its retry click is shown instead.
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * Receives the stage-list result. A transport error or an unsuccessful response shows the
     * error view. A null bean, a null list or zero stages show the empty view, and any other
     * result shows the pager.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                StageInfoBean stageListBean = (StageInfoBean) response.jsonBean;
                ArrayList<StageInfoBean> list = stageListBean == null ? null : stageListBean.getStages();
                if (stageListBean == null || list == null || list.size() == 0) {
                    progressLayout.showEmpty();
                } else {
                    // The adapter gets the new list before indicator.notifyDataSetChanged and
                    // setCurrTabId, because the tab rebuild, setArrow and setCurrentItem all read
                    // the adapter's count.
                    mAdapter.setStageData(list);
                    ConstructApp.getInstance().setProjectStageList(list);
                    indicator.notifyDataSetChanged();
                    setCurrTabId(list);
                    progressLayout.showContent();
                }
            } else {
                progressLayout.showError();
            }
        }
    };

    /**
     * Receives every String posted to the default EventBus, on the main thread. Only
     * "NEED_REFRESH" reloads; ProjectStageFragment reposts its own refresh events under this name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if (event.equals("NEED_REFRESH")) {
            getProjectStages();
        }
    }

    private boolean checkGpsIsOpen() {
        LocationManager locationManager
                = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location being on still counts as off
        // here.
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

}
