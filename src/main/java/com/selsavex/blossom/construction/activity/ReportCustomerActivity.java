/*
 * Builds and submits a customer report form. onCreate wires a click listener to every field and
 * requests the default form data: option lists, the required-field keys and flags that show or
 * hide rows. One StringWheelPopDialog serves all list fields, and the tag passed with its data
 * tells the three-argument onCompile which field a pick belongs to. Picking a city loads
 * city-specific options into subDataSource, and picking a channel can load sub-channels into
 * subChannelDataSource; in both cases the field text is written only when that response succeeds.
 * upLoadData checks the form in a fixed order, turns names into ids where it can, and posts
 * everything, finishing the activity on success.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.common.widget.PopDialog;
import com.selsavex.blossom.construction.common.widget.StringWheelPopDialog;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.utils.java.MatcherUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CityZoneBean;
import com.selsavex.blossom.modle.imple.CommonMsgBean;
import com.selsavex.blossom.modle.imple.ReportCustomerBean;
import com.selsavex.blossom.modle.imple.SubChannelBean;
import com.selsavex.marklin.library.ProgressLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报客户
 *
 */
public class ReportCustomerActivity extends BaseActivity implements View.OnClickListener, StringWheelPopDialog.CallBack, PopDialog.CallBack {


    /**
     * One picker shared by every list field; each click reloads it with new options and a tag, and
     * the result comes back through onCompile(view, tag, result).
     */
    StringWheelPopDialog mSelectPopDialog;
    /**
     * Date picker for the completion date; its result arrives through the two-argument onCompile,
     * which always writes to complete_date.
     */
    PopDialog mDateDilaog;
    /**
     * Wraps the inflated layout; every view lookup and text or visibility change in this class
     * goes through it.
     */
    CommomViewHolder mViewHolder;


    /**
     * Default form data from the first request; null until uiHandler gets a successful response,
     * and most click branches read it.
     */
    ReportCustomerBean.ResultEntity mDataSoucre;
    /**
     * Tags sent with each setDataSource call and matched in the tag switch of onCompile; each must
     * be distinct, because that switch picks the target field by tag alone.
     */
    private final String TAG_CUSTOMER_SEX = "tag.sex";
    private final String TAG_CITY = "tag.city";
    private final String TAG_CITY_ZONE = "tag.city.zone";
    private final String TAG_HOUSE_TYPE = "tag.house.type";
    private final String TAG_COMPLETE_DATE = "tag.complete.date";
    private final String TAG_CHANNEL_NAME = "tag.channel.name";
    private final String TAG_SUB_CHANNEL_NAME = "tag.sub.channel.name";
    private final String TAG_CUSTOMER_LEVEL = "tag.constomer.level";
    private final String TAG_DESINGER = "tag.desinger";
    private final String TAG_HOUSE_STRUCTURE = "tag.house.structure";
    private final String TAG_HOUSE_AREA_RANGE = "tag.house.area.range";
    private final String TAG_TEMPLATE = "tag.template";
    private final String TAG_CONSTRUECTION_PACKAGE = "tag.construction.package";
    private final String TAG_MATERIAL_PACKAGE = "tag.material.package";
    private final String TAG_CURRENT_STAGE = "tag.current.stage";
    private final String TAG_ACTIVITY_NAME = "tag.activity.name";


    /**
     * Request code for the designer picker; onActivityResult checks only the result code, not this
     * value.
     */
    private final int REQUEST_CODE_DESIGNER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view holder inflates the layout itself, so setContentView takes its root view
        // instead of a layout id.
        mViewHolder = new CommomViewHolder(this, R.layout.activity_report_customer);
        setContentView(mViewHolder.getView());
        // Must be set before getDataSource runs, because that method and uiHandler call
        // showProgress, showError and showContent on it.
        progressLayout = (ProgressLayout) mViewHolder.getView(R.id.progress_layout);
        initTitleView();
        // The activity is the callback for both dialogs; the two onCompile overloads tell the
        // wheel picker's result apart from the date picker's.
        mSelectPopDialog = new StringWheelPopDialog(this).setCallback(this);
        mDateDilaog = new PopDialog(this).setCallback(this);
        mViewHolder.setOnClickListener(R.id.customer_sex, this);
        mViewHolder.setOnClickListener(R.id.city, this);
        mViewHolder.setOnClickListener(R.id.city_zone, this);
        mViewHolder.setOnClickListener(R.id.house_type, this);
        mViewHolder.setOnClickListener(R.id.complete_date, this);
        mViewHolder.setOnClickListener(R.id.channel_name, this);
        mViewHolder.setOnClickListener(R.id.sub_channel_name, this);
        mViewHolder.setOnClickListener(R.id.customer_level, this);
        mViewHolder.setOnClickListener(R.id.desinger, this);
        mViewHolder.setOnClickListener(R.id.house_structure, this);
        mViewHolder.setOnClickListener(R.id.area_range, this);
        mViewHolder.setOnClickListener(R.id.template, this);
        mViewHolder.setOnClickListener(R.id.construction_package, this);
        mViewHolder.setOnClickListener(R.id.material_package, this);
        mViewHolder.setOnClickListener(R.id.current_stage, this);
        mViewHolder.setOnClickListener(R.id.activity_name, this);
        mViewHolder.setOnClickListener(R.id.more_item, this);
        mViewHolder.setOnClickListener(R.id.tv_submit, this);

        // Called last, after the listeners and dialogs exist, because its response handler changes
        // views and may start a city request.
        getDataSource();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("上报客户");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Most branches load options into the shared picker and break to the show() call at the
        // end; branches that open another screen or reject the click return, so the picker stays
        // hidden.
        switch (v.getId()) {
            case R.id.customer_sex://性别
                // Sex options are fixed here; all other lists come from server data.
                this.mSelectPopDialog.setDataSource(TAG_CUSTOMER_SEX, new String[]{"男", "女"});
                break;
            case R.id.city://城市
                this.mSelectPopDialog.setDataSource(TAG_CITY, mDataSoucre.getCity_list());
                break;
            case R.id.city_zone://区域
                TextView mCityTv = mViewHolder.getView(R.id.city);
                String city = mCityTv.getText().toString().trim();
                // A non-empty city text implies subDataSource is loaded, since zoneHandler sets
                // the city text only after it assigns subDataSource; the same check guards
                // template and both package fields.
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast(this, "请先选择城市");
                    return;
                }
                this.mSelectPopDialog.setDataSource(TAG_CITY_ZONE, subDataSource.getDistrict_list());
                break;
            case R.id.house_type://现房期房
                this.mSelectPopDialog.setDataSource(TAG_HOUSE_TYPE, mDataSoucre.getHouse_type_list());
                break;
            case R.id.complete_date://交房日期
                TextView textView = mViewHolder.getView(R.id.house_type);
                String houseType = textView.getText().toString().trim();
                // The date row needs a house type first; choosing 现房 in onCompile hides that row.
                if (TextUtils.isEmpty(houseType)) {
                    ToastUtil.showToast(this, "请先选择期房");
                    return;
                }
                // Returns so the shared wheel picker is not shown over the date dialog.
                this.mDateDilaog.show();
                return;
            case R.id.channel_name://渠道名称
                // Builds the list from channel names; a null or empty channel list gives an empty
                // picker, not an error.
                ArrayList<String> channelNameList = new ArrayList<>();
                if (mDataSoucre.getChannel_list() != null && !mDataSoucre.getChannel_list().isEmpty()) {
                    for (ReportCustomerBean.ResultEntity.ChannelListEntity entity : mDataSoucre.getChannel_list()) {
                        channelNameList.add(entity.getChannel_name());
                    }
                }
                this.mSelectPopDialog.setDataSource(TAG_CHANNEL_NAME, channelNameList);
                break;
            case R.id.sub_channel_name://渠道小类名称
                TextView channlName = mViewHolder.getView(R.id.channel_name);
                String channelName = channlName.getText().toString().trim();
                // With sub-channels enabled, the channel text is set only when subChannelHandler
                // succeeds, so a filled channel means subChannelDataSource belongs to it.
                if (TextUtils.isEmpty(channelName)) {
                    ToastUtil.showToast(this, "请先选择渠道名称");
                    return;
                }
                ArrayList<String> subChannlNameList = new ArrayList<>();
                // The null check covers the case where sub-channels are turned off: the channel
                // text is then set directly and no sub-channel list is ever loaded.
                if (subChannelDataSource != null && !subChannelDataSource.isEmpty()) {
                    for (SubChannelBean.SubChannel subChannel : subChannelDataSource) {
                        subChannlNameList.add(subChannel.getChannel_name());
                    }
                }

                this.mSelectPopDialog.setDataSource(TAG_SUB_CHANNEL_NAME, subChannlNameList);
                break;
            case R.id.customer_level://客户等级
                ArrayList<String> customerLevelList = new ArrayList<>();
                if (mDataSoucre.getCustomer_level_list() != null && !mDataSoucre.getCustomer_level_list().isEmpty()) {
                    for (ReportCustomerBean.ResultEntity.CustomerLevelListEntity entity : mDataSoucre.getCustomer_level_list()) {
                        // Shows level names; upLoadData maps the chosen name back to its id.
                        customerLevelList.add(entity.getCustomer_level_name());
                    }
                }
                this.mSelectPopDialog.setDataSource(TAG_CUSTOMER_LEVEL, customerLevelList);
                break;
            case R.id.desinger://设计师
                TextView mTvCity = mViewHolder.getView(R.id.city);
                String mCity = mTvCity.getText().toString().trim();
                if (TextUtils.isEmpty(mCity)) {
                    ToastUtil.showToast(this, "请先选择城市");
                    return;
                }
                // The chosen city is passed to the designer screen; its answer returns in
                // onActivityResult.
                Intent mIntent = new Intent(this, SelectDesignerActivity.class);
                mIntent.putExtra("city", mTvCity.getText().toString().trim());
                startActivityForResult(mIntent, REQUEST_CODE_DESIGNER);
                return;
            case R.id.house_structure://户型结构
                this.mSelectPopDialog.setDataSource(TAG_HOUSE_STRUCTURE, mDataSoucre.getHouse_structure_list());
                break;
            case R.id.area_range://面积范围
                this.mSelectPopDialog.setDataSource(TAG_HOUSE_AREA_RANGE, mDataSoucre.getArea_range_list());
                break;
            case R.id.template://样板间模板
                TextView city1 = mViewHolder.getView(R.id.city);
                String city2 = city1.getText().toString().trim();
                if (TextUtils.isEmpty(city2)) {
                    ToastUtil.showToast(this, "请先选择城市");
                    return;
                }

                ArrayList<String> stList = new ArrayList<>();
                if (subDataSource.getTemplate_list() != null) {
                    for (CityZoneBean.ResultEntity.TemplateListEntity entity : subDataSource.getTemplate_list()) {
                        // Each template entry is shown by its plan type; a null template list
                        // gives an empty picker.
                        stList.add(entity.getPlan_type());
                    }
                }
                this.mSelectPopDialog.setDataSource(TAG_TEMPLATE, stList);
                break;
            case R.id.construction_package://施工套餐
                TextView cityTv = mViewHolder.getView(R.id.city);
                String cityStr = cityTv.getText().toString().trim();
                if (TextUtils.isEmpty(cityStr)) {
                    ToastUtil.showToast(this, "请先选择城市");
                    return;
                }
                this.mSelectPopDialog.setDataSource(TAG_CONSTRUECTION_PACKAGE, subDataSource.getConstruction_package_list());
                break;
            case R.id.material_package://材料套餐
                TextView cityView = mViewHolder.getView(R.id.city);
                String selectCity = cityView.getText().toString().trim();
                if (TextUtils.isEmpty(selectCity)) {
                    ToastUtil.showToast(this, "请选择先选择城市");
                    return;
                }
                this.mSelectPopDialog.setDataSource(TAG_MATERIAL_PACKAGE, subDataSource.getMaterial_package_list());
                break;
            case R.id.current_stage://当前装修阶段
                this.mSelectPopDialog.setDataSource(TAG_CURRENT_STAGE, mDataSoucre.getCurrent_decoration_stage_list());
                break;
            case R.id.activity_name://相应活动名称
                this.mSelectPopDialog.setDataSource(TAG_ACTIVITY_NAME, mDataSoucre.getActivity_name_list());
                break;
            case R.id.more_item://点击更多
                Animation animation;
                // The current visibility of more_container picks the arrow rotation. For example,
                // if it is visible, the arrow turns from down to right and the section is then
                // hidden.
                if (mViewHolder.getView(R.id.more_container).getVisibility() == View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(this, R.anim.rotate_down_to_right);
                } else {
                    animation = AnimationUtils.loadAnimation(this, R.anim.rotate_right_to_down);
                }
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Visibility flips only when the animation ends, so the section changes
                        // after the arrow finishes turning.
                        if (mViewHolder.getView(R.id.more_container).getVisibility() == View.VISIBLE) {
                            mViewHolder.getView(R.id.more_container).setVisibility(View.GONE);
                        } else {
                            mViewHolder.getView(R.id.more_container).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mViewHolder.getView(R.id.more_arrow).startAnimation(animation);

                return;
            case R.id.tv_submit:
                // Submission does its own checks and shows its own progress, so the picker is not
                // shown.
                upLoadData();
                return;
        }

        // Shared exit for every branch that loaded picker options.
        this.mSelectPopDialog.show();
    }


    @Override
    public void onCompile(View view, String tag, String result) {
        Logger.e("tag=" + tag + ",result=" + result);
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(tag)) {
            return;
        }
        switch (tag) {
            case TAG_CUSTOMER_SEX:
                mViewHolder.setText(R.id.customer_sex, result);
                break;
            case TAG_CITY:
                // The city text is not written here; getZoneData writes it only after the city's
                // data arrives, so a failed request leaves the old city and its options in place.
                getZoneData(result);
                break;
            case TAG_CITY_ZONE:
                mViewHolder.setText(R.id.city_zone, result);
                break;
            case TAG_HOUSE_TYPE:
                mViewHolder.setText(R.id.house_type, result);
                // 现房 hides the completion-date row. Any other choice shows the row and clears the
                // old date, so a date must be picked again.
                if ("现房".equals(result)) {
                    mViewHolder.setVisible(R.id.ll_complete_date, false);
                    mViewHolder.setVisible(R.id.line_complete_date, false);
                } else {
                    mViewHolder.setVisible(R.id.ll_complete_date, true);
                    mViewHolder.setVisible(R.id.line_complete_date, true);
                    mViewHolder.setText(R.id.complete_date, "");
                }
                break;
            case TAG_CHANNEL_NAME:
                // When sub-channels are enabled, the channel text waits for the sub-channel
                // request; otherwise it is written at once.
                if (mDataSoucre.isIs_show_sub_channel()) {
                    getSubChannel(result);
                } else {
                    mViewHolder.setText(R.id.channel_name, result);
                }
                break;
            case TAG_SUB_CHANNEL_NAME:
                mViewHolder.setText(R.id.sub_channel_name, result);
                break;
            case TAG_CUSTOMER_LEVEL:
                mViewHolder.setText(R.id.customer_level, result);
                break;
            case TAG_HOUSE_STRUCTURE:
                mViewHolder.setText(R.id.house_structure, result);
                break;
            case TAG_HOUSE_AREA_RANGE:
                mViewHolder.setText(R.id.area_range, result);
                break;
            case TAG_TEMPLATE:
                mViewHolder.setText(R.id.template, result);
                break;
            case TAG_CONSTRUECTION_PACKAGE:
                mViewHolder.setText(R.id.construction_package, result);
                break;
            case TAG_MATERIAL_PACKAGE:
                mViewHolder.setText(R.id.material_package, result);
                break;
            case TAG_CURRENT_STAGE:
                mViewHolder.setText(R.id.current_stage, result);
                break;
            case TAG_ACTIVITY_NAME:
                mViewHolder.setText(R.id.activity_name, result);
                break;
        }
    }

    @Override
    public void onCompile(View view, String content) {
        // Date picker result goes into the completion-date field whatever its format.
        mViewHolder.setText(R.id.complete_date, content);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and the designer picker is the only screen started
        // here; an OK result must carry data, since it is read without a null check.
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            // Stored even when the display name is empty; this value, not the shown name, is what
            // upLoadData submits for the designer.
            userName = data.getStringExtra("user_name");
            if (!TextUtils.isEmpty(name))
                mViewHolder.setText(R.id.desinger, name);
        }
    }

    /**
     * 获取上报客户默认数据
     */
    public void getDataSource() {
        try {
            // Builds a ServiceApi proxy whose response is parsed as ReportCustomerBean and
            // delivered to uiHandler.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ReportCustomerBean.class), uiHandler).getReportCoustomerData();
            // The loading view appears after the call is issued; if building the call throws, the
            // error view is shown.
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }


    /**
     * 获取该城市相关详细资料
     */
    public void getZoneData(String city) {
        try {
            TextView cityTv = mViewHolder.getView(R.id.city);
            // Re-picking the city already shown sends no request, so its loaded options and the
            // district, template and package values stay as they are.
            if (city.equals(cityTv.getText().toString().trim())) {
                return;
            }
            showProgress("获取城市数据", false);
            // Stored before the request because zoneHandler reads it to fill the city field once
            // the response arrives.
            currentCity = city;
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CityZoneBean.class), zoneHandler).getCityZone(currentCity);
        } catch (Exception e) {
            // If building the request throws, currentCity may already hold the new city, and a
            // repeat pick of that city sends the request again.
            e.printStackTrace();
            closeProgress("获取城市数据失败！", 2000);
        }
    }

    /**
     * 获取渠道小类数据
     */
    public void getSubChannel(String channelName) {
        try {
            TextView channelTv = mViewHolder.getView(R.id.channel_name);
            // Re-picking the channel already shown sends no request and keeps the current
            // sub-channel choice.
            if (channelName.equals(channelTv.getText().toString().trim())) {
                return;
            }
            // Stored before the id lookup, so it changes even when the lookup fails;
            // subChannelHandler writes it to the channel field.
            currentChannel = channelName;
            String currentChannelId = null;
            // Finds the channel id by name; with duplicate names the first match wins.
            for (ReportCustomerBean.ResultEntity.ChannelListEntity entity : mDataSoucre.getChannel_list()) {
                if (channelName.equals(entity.getChannel_name())) {
                    currentChannelId = entity.getChannel_id();
                    break;
                }
            }
            // No matching id means no request, so the channel field keeps its old text.
            if (TextUtils.isEmpty(currentChannelId)) {
                ToastUtil.showToast(this, "获取不到渠道id");
                return;
            }
            showProgress("获取渠道数据", false);
            RpcFramework.produce(ServiceApi.class, new JsonHandler(SubChannelBean.class), subChannelHandler).getSubChannel(currentChannelId);
        } catch (Exception e) {
            e.printStackTrace();
            closeProgress("获取渠道数据失败！", 2000);
        }
    }


    /**
     * 上传填写
     */
    public void upLoadData() {
        try {
            // Checks run in form order and each failure shows one toast and returns, so only the
            // first problem is reported. A field is required only when its important_* marker is
            // visible, and uiHandler makes those visible from the server's required-field list.
            String customer_name = null;
            String customer_phone = null;
            String city = null;
            String city_area = null;
            String house_type = null;
            String complete_date = null;
            String channel_name = null;
            String sub_channel_name = null;
            String level_id = null;
            String return_visit = null;
            String customer_sex = null;
            String big_house = null;
            String small_house = null;
            EditText et_customer_name = mViewHolder.getView(R.id.customer_name);
            customer_name = et_customer_name.getText().toString().trim();
            if (TextUtils.isEmpty(customer_name) && mViewHolder.getView(R.id.important_name).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请输入客户姓名");
                return;
            }

            EditText customerPhoneTv = mViewHolder.getView(R.id.customer_phone);
            customer_phone = customerPhoneTv.getText().toString().trim();
            if (TextUtils.isEmpty(customer_phone) && mViewHolder.getView(R.id.important_phone).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请输入客户联系电话");
                return;
            }
            // The phone format is checked whenever a number is entered, whether or not the field
            // is required.
            if (!TextUtils.isEmpty(customer_phone) && !MatcherUtils.isMatchPattern(customer_phone, MatcherUtils.PATTERN_PHONE)) {
                ToastUtil.showToast(this, "请输入正确的客户联系电话");
                return;
            }

            TextView second = mViewHolder.getView(R.id.customer_sex);
            customer_sex = second.getText().toString().trim();
            if (TextUtils.isEmpty(customer_sex) && mViewHolder.getView(R.id.important_sex).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择客户性别");
                return;
            }

            EditText bigHouseTv = mViewHolder.getView(R.id.dapan);
            big_house = bigHouseTv.getText().toString().trim();
            if (TextUtils.isEmpty(big_house) && mViewHolder.getView(R.id.important_dapan).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请输入大盘名称");
                return;
            }

            EditText smallHouseTv = mViewHolder.getView(R.id.xiaopan);
            small_house = smallHouseTv.getText().toString().trim();
            if (TextUtils.isEmpty(small_house) && mViewHolder.getView(R.id.important_xiaopan).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请输入小盘名称");
                return;
            }

            TextView cityTv = mViewHolder.getView(R.id.city);
            city = cityTv.getText().toString().trim();
            if (TextUtils.isEmpty(city) && mViewHolder.getView(R.id.important_city).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择城市");
                return;
            }

            TextView cityAreaTv = mViewHolder.getView(R.id.city_zone);
            city_area = cityAreaTv.getText().toString().trim();
            if (TextUtils.isEmpty(city_area) && mViewHolder.getView(R.id.important_zone).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择区域");
                return;
            }

            TextView houseTypeTv = mViewHolder.getView(R.id.house_type);
            house_type = houseTypeTv.getText().toString().trim();
            if (TextUtils.isEmpty(house_type) && mViewHolder.getView(R.id.important_house_type).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择现房期房");
                return;
            }
            // The date is required whenever the house type is 期房, whatever the date marker shows;
            // in all other cases complete_date is sent as null.
            if ("期房".equals(house_type)) {
                TextView completeDateTv = mViewHolder.getView(R.id.complete_date);
                complete_date = completeDateTv.getText().toString().trim();
                if (TextUtils.isEmpty(complete_date)) {
                    ToastUtil.showToast(this, "请选择交房日期");
                    return;
                }
            }


            TextView channelTv = mViewHolder.getView(R.id.channel_name);
            channel_name = channelTv.getText().toString().trim();
            if (TextUtils.isEmpty(channel_name) && mViewHolder.getView(R.id.important_channel).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择渠道名称");
                return;
            }

            TextView subChannelTv = mViewHolder.getView(R.id.sub_channel_name);
            sub_channel_name = subChannelTv.getText().toString().trim();
            if (TextUtils.isEmpty(sub_channel_name) && mViewHolder.getView(R.id.important_sub_channel).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择渠道小类");
                return;
            }
            // The shown sub-channel name is replaced by its id when one matches; otherwise the
            // text is sent as it is, which is an empty string when nothing was picked.
            if (subChannelDataSource != null && !subChannelDataSource.isEmpty()) {
                for (SubChannelBean.SubChannel subChannel : subChannelDataSource) {
                    if (sub_channel_name.equals(subChannel.getChannel_name())) {
                        sub_channel_name = subChannel.getChannel_id();
                        break;
                    }
                }
            }

            TextView levelTv = mViewHolder.getView(R.id.customer_level);
            String levelStr = levelTv.getText().toString().trim();
            if (TextUtils.isEmpty(levelStr) && mViewHolder.getView(R.id.important_customer_level).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择客户评级");
                return;
            }
            // 未匹配到等级 id 时直接提交所选文字
            level_id = levelStr;
            // Same name-to-id mapping as the sub-channel. For example, if levelStr matches an
            // entry's level name, that entry's level id is sent instead.
            if (mDataSoucre != null && mDataSoucre.getCustomer_level_list() != null && !mDataSoucre.getCustomer_level_list().isEmpty()) {
                for (ReportCustomerBean.ResultEntity.CustomerLevelListEntity entity : mDataSoucre.getCustomer_level_list()) {
                    if (levelStr.equals(entity.getCustomer_level_name())) {
                        level_id = entity.getCustomer_level_id();
                        break;
                    }

                }
            }

            TextView designerTv = mViewHolder.getView(R.id.desinger);
            String name = designerTv.getText().toString().trim();
            // Only the shown name is checked here; the value submitted is userName from
            // onActivityResult.
            if (TextUtils.isEmpty(name) && mViewHolder.getView(R.id.important_desinger).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请选择设计师");
                return;
            }


            EditText returnVisitEt = mViewHolder.getView(R.id.return_visit);
            return_visit = returnVisitEt.getText().toString().trim();
            if (TextUtils.isEmpty(return_visit) && mViewHolder.getView(R.id.important_return_visit).getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, "请填写回访记录");
                return;
            }

            EditText tvCustomerAddress = mViewHolder.getView(R.id.customer_address);
            String customer_address = tvCustomerAddress.getText().toString().trim();
            EditText secondPhone = mViewHolder.getView(R.id.customer_phone2);
            String customer_second_phone = secondPhone.getText().toString().trim();
            // The second phone is optional, but a non-empty value must match the same phone
            // pattern.
            if (!TextUtils.isEmpty(customer_second_phone) && !MatcherUtils.isMatchPattern(customer_second_phone, MatcherUtils.PATTERN_PHONE)) {
                ToastUtil.showToast(this, "请输入正确的客户联系电话2");
                return;
            }
            // The remaining fields are optional and sent as their trimmed text, which is an empty
            // string when unset.
            TextView houseStructure = mViewHolder.getView(R.id.house_structure);
            String house_structure = houseStructure.getText().toString().trim();
            EditText houseAreaTv = mViewHolder.getView(R.id.house_area);
            String house_area = houseAreaTv.getText().toString().trim();

            TextView houseAreaRange = mViewHolder.getView(R.id.area_range);
            String house_area_range = houseAreaRange.getText().toString().trim();

            TextView templateTv = mViewHolder.getView(R.id.template);
            String template = templateTv.getText().toString().trim();

            TextView constructionPackageTv = mViewHolder.getView(R.id.construction_package);
            String construction_package = constructionPackageTv.getText().toString().trim();

            TextView materialPackageTv = mViewHolder.getView(R.id.material_package);
            String matrial_package = materialPackageTv.getText().toString().trim();

            TextView currentStageTv = mViewHolder.getView(R.id.current_stage);
            String current_state = currentStageTv.getText().toString().trim();

            TextView activityNameTv = mViewHolder.getView(R.id.activity_name);
            String activity_name = activityNameTv.getText().toString().trim();

            EditText remarkEt = mViewHolder.getView(R.id.remark);
            String remark = remarkEt.getText().toString().trim();

            showProgress("提交数据", false);
            // Arguments are positional and must follow the order of uploadReportCustomerData; the
            // reply is parsed as CommonMsgBean and handled by uploadHandler.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), uploadHandler).uploadReportCustomerData(customer_name, customer_phone, city,
                    city_area, house_type, complete_date, channel_name, sub_channel_name, level_id, return_visit, userName, customer_address, customer_sex, customer_second_phone,
                    big_house, small_house, house_structure, house_area, house_area_range, template, matrial_package, construction_package, current_state, activity_name, remark);
        } catch (Exception e) {
            e.printStackTrace();
            // Only covers exceptions thrown while the call is built; network failures arrive in
            // uploadHandler.onErrorResponse.
            closeProgress("提交失败", 2000);
        }

    }


    /**
     * Last channel sent to getSubChannel, used to fill the channel field.
     */
    String currentChannel;//当前选择的渠道
    /**
     * City of the request in flight or last sent; zoneHandler copies it to the city field.
     */
    private String currentCity;//当前城市
    /**
     * Options for the current city, such as districts, templates and packages; null until the
     * first zone response succeeds, and replaced by each later one.
     */
    CityZoneBean.ResultEntity subDataSource;//分区域数据
    /**
     * Sub-channels of the current channel; null until a sub-channel response succeeds, and
     * upLoadData uses it to turn names into ids.
     */
    List<SubChannelBean.SubChannel> subChannelDataSource;//渠道小类数据

    /**
     * 请求页面默认资料网络回调
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            ReportCustomerBean mBean = (ReportCustomerBean) response.jsonBean;
            // A transport failure, a missing bean or a status other than 1 all show the error
            // view; the form stays hidden, since content is shown only on success.
            if (!response.isSuccess() || mBean == null || mBean.getStatus() != 1) {
                progressLayout.showError();
                return;
            }
            mDataSoucre = mBean.getResult();

            // Each known key shows one required marker, unknown keys are ignored, and nothing is
            // hidden here, so markers outside the list keep their layout default.
            List<String> list = mDataSoucre.getRequired_field_list();
            if (list != null && !list.isEmpty()) {
                for (String s : list) {
                    if (s.equals("customer_name")) {
                        mViewHolder.setVisible(R.id.important_name, true);
                    } else if (s.equals("phone")) {
                        mViewHolder.setVisible(R.id.important_phone, true);
                    } else if (s.equals("city")) {
                        mViewHolder.setVisible(R.id.important_city, true);
                    } else if (s.equals("district")) {
                        mViewHolder.setVisible(R.id.important_zone, true);
                    } else if (s.equals("house_type")) {
                        mViewHolder.setVisible(R.id.important_house_type, true);
                    } else if (s.equals("possession_date")) {
                        mViewHolder.setVisible(R.id.important_complete_date, true);
                    } else if (s.equals("channel_name")) {
                        mViewHolder.setVisible(R.id.important_channel, true);
                    } else if (s.equals("sub_channel_name")) {
                        mViewHolder.setVisible(R.id.important_sub_channel, true);
                    } else if (s.equals("customer_level")) {
                        mViewHolder.setVisible(R.id.important_customer_level, true);
                    } else if (s.equals("return_visit")) {
                        mViewHolder.setVisible(R.id.important_return_visit, true);
                    } else if (s.equals("designer")) {
                        mViewHolder.setVisible(R.id.important_desinger, true);
                    } else if (s.equals("building_name")) {
                        mViewHolder.setVisible(R.id.important_dapan, true);
                    } else if (s.equals("small_building_name")) {
                        mViewHolder.setVisible(R.id.important_xiaopan, true);
                    } else if (s.equals("sex")) {
                        mViewHolder.setVisible(R.id.important_sex, true);
                    }
                }
            }
            // Each flag that is off hides a whole row and its divider line.
            if (!mDataSoucre.isIs_show_sub_channel()) {
                mViewHolder.setVisible(R.id.ll_sub_channel, false);
                mViewHolder.setVisible(R.id.line_sub_channel, false);
            }
            if (!mDataSoucre.isIs_need_report_designer()) {
                mViewHolder.setVisible(R.id.ll_desinger, false);
                mViewHolder.setVisible(R.id.line_desinger, false);
            }
            if (!mDataSoucre.isIs_show_template()) {
                mViewHolder.setVisible(R.id.ll_template, false);
                mViewHolder.setVisible(R.id.line_template, false);
            }
            if (!mDataSoucre.isIs_show_construction_package()) {
                mViewHolder.setVisible(R.id.ll_construction, false);
                mViewHolder.setVisible(R.id.line_construction, false);
            }
            if (!mDataSoucre.isIs_show_material_package()) {
                mViewHolder.setVisible(R.id.ll_material, false);
                mViewHolder.setVisible(R.id.line_material, false);
            }
            // Preselects the server's current city by loading its options; the city field fills
            // when that response arrives.
            if (!TextUtils.isEmpty(mDataSoucre.getCurrent_city())) {
                getZoneData(mDataSoucre.getCurrent_city());
            }
            // The form appears right away, while the city request may still be loading behind its
            // own progress dialog.
            progressLayout.showContent();
        }
    };

    /**
     * 获取该城市相关详细资料
     */
    UI_Handler<JsonResponse> zoneHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            closeProgress("获取城市数据失败！", 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            // The bean's fields are used only after the same transport, null and status checks as
            // the other handlers.
            CityZoneBean mZoneBean = (CityZoneBean) response.jsonBean;
            if (!response.isSuccess() || mZoneBean == null || mZoneBean.getStatus() != 1) {
                closeProgress("获取城市数据失败！", 2000);
                return;
            }
            subDataSource = mZoneBean.getResult();
            // The city is written only now, and its dependent fields are cleared because their
            // options belonged to the old city.
            mViewHolder.setText(R.id.city, currentCity);
            mViewHolder.setText(R.id.city_zone, "");
            mViewHolder.setText(R.id.template, "");
            mViewHolder.setText(R.id.construction_package, "");
            mViewHolder.setText(R.id.material_package, "");
            // A delay of 0 closes the progress dialog at once on success.
            closeProgress("获取城市数据", 0);
        }
    };

    /**
     * 获取渠道小类
     */
    UI_Handler<JsonResponse> subChannelHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            closeProgress("获取渠道数据失败！", 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            // Same success rule as the other handlers: transport success, a non-null bean and
            // status 1.
            SubChannelBean subChannelBean = (SubChannelBean) response.jsonBean;
            if (!response.isSuccess() || subChannelBean == null || subChannelBean.getStatus() != 1) {
                closeProgress("获取渠道数据失败！", 2000);
                return;
            }
            subChannelDataSource = subChannelBean.getResult();
            // The channel text is set together with its fresh sub-channel list, and the old
            // sub-channel choice is cleared.
            mViewHolder.setText(R.id.channel_name, currentChannel);
            mViewHolder.setText(R.id.sub_channel_name, "");
            closeProgress("获取渠道数据", 0);
        }
    };
    /**
     * Designer value from the picker screen; null until a designer is chosen, and sent to the
     * server as it is.
     */
    private String userName;//提交时传入的值

    /**
     * 提交上报数据
     */
    UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            closeProgress("提交失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            // A failed submit keeps the form so the user can try again.
            CommonMsgBean commonMsgBean = (CommonMsgBean) response.jsonBean;
            if (!response.isSuccess() || commonMsgBean == null || commonMsgBean.getStatus() != 1) {
                closeProgress("提交失败", 2000);
                // When the server sends a message, it is shown as well as the generic failure
                // text.
                if (commonMsgBean != null && !TextUtils.isEmpty(commonMsgBean.getMessage()))
                    ToastUtil.showToast(ReportCustomerActivity.this, commonMsgBean.getMessage());
                return;
            }
            // On success the progress closes with a message before the activity finishes.
            closeProgress("上报完成", 2000);
            finish(2005L);

        }
    };
}
