/*
 * Edits the fee form for an inspection service agreement and submits it through the
 * JlfwUpgradePresenter. The presenter hands loaded project data to showProjectInfo, which stores
 * it in mJlfwUpgradeData and fills the rows; until then the fee methods return early. Leaving the
 * area field or picking a house type asks the presenter for area and house type fees through
 * calFee, calFeeResult shows them, and setFee sums the four fees into the total. Submitting copies
 * the rows back into mJlfwUpgradeData, adds redo flags when launched as a redo, and posts the
 * object; closePage then moves to the service charge page.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.CalFeeResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.JlfwUpgradeData;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.PreContractResponse;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemArrow2;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemEditArrow;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.text.DecimalFormat;

public class CreateUpIspectSerAgrFragment extends PageReqFragment<JlfwUpgradeStructure.JlfwUpgradePresenter>
        implements JlfwUpgradeStructure.View {

    /**
     * Key for the customer id, used both when reading the launch Intent and when building the
     * launch page parameters.
     */
    private static final String CUSTOMER_ID_KEY = "customerId";

    @BindView(R.id.item_name)
    SettingItemArrow2 mItemName;

    @BindView(R.id.item_phone)
    SettingItemArrow2 mItemPhone;

    @BindView(R.id.item_addr)
    SettingItemArrow2 mItemAddr;

    @BindView(R.id.item_cons_area)
    SettingItemEditArrow mItemArea;

    @BindView(R.id.item_house_type_free)
    SettingItemEditArrow mItemHouseTypeFree;

    @BindView(R.id.item_basic_free)
    SettingItemEditArrow mItemBasicFree;

    @BindView(R.id.item_area_free)
    SettingItemEditArrow mItemAreaFree;
    @BindView(R.id.item_house_index)
    SettingItemEditArrow itemHouseIndex;
    @BindView(R.id.item_service_num)
    SettingItemEditArrow itemServiceNum;

    @BindView(R.id.item_total_free)
    SettingItemEditArrow mItemTotalFree;

    @BindView(R.id.item_cons_price)
    SettingItemEditArrow mItemPrice;
    @BindView(R.id.item_distance_free)
    SettingItemEditArrow mItemDistanceFree;


    @BindView(R.id.item_id_number)
    SettingItemEditArrow mItemIdNumber;

    @BindView(R.id.item_pause_max_day)
    SettingItemEditArrow mItemPauseMaxDay;

    @BindView(R.id.item_house_type)
    SettingItemEditArrow mItemHouseType;

    @BindView(R.id.item_city)
    SettingItemArrow2 mItemCity;

    @BindView(R.id.item_buildname)
    SettingItemArrow2 mItemBuildName;

    @BindView(R.id.item_docoration_company)
    SettingItemArrow2 mItemCompany;

    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;


    private String mCustomerId;
    /**
     * Defaults to 0. viewShowControl only changes row visibility for 1 or 2, so any other value
     * keeps the layout's own visibility.
     */
    private int serviceType = 0;
    /**
     * Set from the is_redo extra. When true, setPostData marks the posted data as a redo and
     * attaches redoReason.
     */
    private boolean redo = false;
    private String redoReason = "";

    /**
     * Null until showProjectInfo receives data. calFee, setFee, setPostData and the house type
     * dialog each check for null before using it.
     */
    private JlfwUpgradeData mJlfwUpgradeData;
    /**
     * The chosen index is stored as house_type, so the order here must match what the presenter
     * expects. showProjectInfo maps back only indexes 0 to 2.
     */
    String[] arrays = {"普通住宅", "LOFT、复式、跃层", "别墅"}; // 房型数据源
    /**
     * Shows up to two decimals and drops trailing zeros; for example, 1588.0 shows as 1588 and
     * 20.5 as 20.5.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override
    protected JlfwUpgradeStructure.JlfwUpgradePresenter buildPresenter() {
        return new JlfwUpgradeStructure.JlfwUpgradePresenterImpl();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerId = intent.getStringExtra(CUSTOMER_ID_KEY);
        // These keys match the ones written by the activity's getCallIntent factories. A missing
        // serviceType reads as 0 and a missing is_redo reads as false.
        serviceType = intent.getIntExtra("serviceType", 0);
        redo = intent.getBooleanExtra("is_redo",false);
        redoReason = intent.getStringExtra("redo_reason");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_up_ispect_ser_agr;
    }

    @Override
    protected void initView(android.view.View savedInstanceState) {
        super.initView(savedInstanceState);
        // Fees are recalculated only when the area field loses focus, not on each keystroke.
        mItemArea.getEidt().setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View view, boolean b) {
                if (!b) {
                    calFee();
                }
            }
        });

        // The area, house type and basic fees are read-only here; their values come from the
        // loaded data or from calFeeResult.
        mItemAreaFree.getEidt().setEnabled(false);

        mItemHouseTypeFree.getEidt().setEnabled(false);
        mItemBasicFree.getEidt().setEnabled(false);
        // The distance fee is entered by hand, so losing focus only re-sums the total locally and
        // makes no presenter call.
        mItemDistanceFree.getEidt().setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View view, boolean b) {
                if (!b) {
                    setFee();
                }
            }
        });


        mItemPrice.getEidt().setEnabled(false);
        mItemPhone.getDescriptionTextView().requestFocus();

        // The house type text cannot be typed. A tap on the row opens the picker dialog, which
        // keeps the index in mJlfwUpgradeData in step with the text.
        mItemHouseType.getEidt().setEnabled(false);
        mItemHouseType.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setHouseType();
            }
        });

        mTvServiceFee.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showServiceIntro();
            }
        });

        viewShowControl();
    }
    private void viewShowControl(){
        // Type 2 shows the house index and service count rows and hides the area and house type
        // fees; type 1 does the reverse.
        if(serviceType==2){
            itemHouseIndex.setVisibility(android.view.View.VISIBLE);
            itemServiceNum.setVisibility(android.view.View.VISIBLE);
            mItemAreaFree.setVisibility(android.view.View.GONE);
            mItemHouseTypeFree.setVisibility(android.view.View.GONE);

        }else if(serviceType==1){

            itemHouseIndex.setVisibility(android.view.View.GONE);
            itemServiceNum.setVisibility(android.view.View.GONE);
            mItemAreaFree.setVisibility(android.view.View.VISIBLE);
            mItemHouseTypeFree.setVisibility(android.view.View.VISIBLE);

        }
    }

    @OnClick({R.id.btn_create_up_inspect_agr, R.id.btn_create_agreement})
    public void onViewClicked(Button view) {
        // Only the create agreement button acts; the other bound id matches no case in the switch.
        switch (view.getId()) {
            case R.id.btn_create_agreement:
                submitData();
                break;

        }
    }

    public void setHouseType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择房型")
                .setItems(arrays, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes arrays, so picking the third entry sets house_type to 2
                        // before calFee asks for new fees. Without loaded data, only the text
                        // changes.
                        mItemHouseType.setEidtText(arrays[which]);
                        if (mJlfwUpgradeData != null) {
                            mJlfwUpgradeData.setHouse_type(which);
                        }
                        calFee();
                    }
                });
        builder.show();
    }

    public void showServiceIntro() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage("收费标准：\n应收费用=基础售价+面积附加费+房型附加费+远程附加费-减免费用\n" +
                "1.产品基础售价：1588元/套（限定150平米以内普通住宅）\n" +
                "2.其他附加费：\n" +
                "Ø面积（建筑面积）附加费：超过150平米的普通住宅：超出部分加收20元/平米；\n" +
                "Ø特殊房型附加费：（1）LOFT、复式、跃层房型，在基础服务费的基础上，加收5元/平米" +
                "（2）别墅房型，在基础服务费的基础上，加收10元/平米" +
                "（3）以上房型若面积不足100平米的，按100平米计算；\n" +
                "Ø远程附加费：相关收取标准请以示例装修网（www.homeservice.example）对应的公示页面或客服部门确认为准\n" +
                "3.示例保业主减免标准：五次示例保业主可以减免788元； 八次示例保业主可以减免1088元");
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void showProjectInfo(JlfwUpgradeData jlfwUpgradeData) {
        // A null response leaves both the form and the stored data untouched.
        if (jlfwUpgradeData != null) {
            mJlfwUpgradeData = jlfwUpgradeData;
            mItemName.setDescriptionText(jlfwUpgradeData.getCustomer_name());
            mItemPhone.setDescriptionText(jlfwUpgradeData.getCustomer_phone());
            // City and district are joined with no separator.
            mItemCity.setDescriptionText(jlfwUpgradeData.getCity() + jlfwUpgradeData.getDistrict());
            mItemBuildName.setDescriptionText(jlfwUpgradeData.getBuilding_name());
            mItemAddr.setDescriptionText(jlfwUpgradeData.getHouse_address());
            mItemCompany.setDescriptionText(jlfwUpgradeData.getCompany_name());
            if (jlfwUpgradeData.getEngineering_cost() > 0) {
                mItemPrice.setEidtText(getFormatNumber(jlfwUpgradeData.getEngineering_cost()));
            }
            mItemBasicFree.setEidtText(getFormatNumber(jlfwUpgradeData.getBasic_fee()));
            if (jlfwUpgradeData.getArea() > 0) {
                mItemArea.setEidtText(getFormatNumber(jlfwUpgradeData.getArea()));
            }

            if (jlfwUpgradeData.getEngineering_cost() > 0) {
                mItemPrice.setEidtText(getFormatNumber(jlfwUpgradeData.getEngineering_cost()));
            }

            // A house type outside 0 to 2 leaves the row blank until one is picked in the dialog.
            if (jlfwUpgradeData.getHouse_type() >= 0 && jlfwUpgradeData.getHouse_type() < arrays.length) {
                mItemHouseType.setEidtText(arrays[jlfwUpgradeData.getHouse_type()]);

            }
            mItemAreaFree.setEidtText(getFormatNumber(jlfwUpgradeData.getArea_fee()));
            mItemHouseTypeFree.setEidtText(getFormatNumber(jlfwUpgradeData.getHouse_type_fee()));
            if (jlfwUpgradeData.getDistance_fee() > 0) {
                // This value is shown by string concatenation rather than getFormatNumber, so 50.0
                // appears as 50.0 rather than 50.
                mItemDistanceFree.setEidtText(jlfwUpgradeData.getDistance_fee() + "");
            }
            mItemTotalFree.setEidtText(getFormatNumber(jlfwUpgradeData.getTotal_fee()));
            // Recomputes the total from the rows just filled rather than relying only on the
            // loaded total.
            setFee();
        }
    }

    @Override
    public void showPreContract(PreContractResponse response) {

    }

    private void submitData() {
        // Nothing is posted when the data is not loaded or a required row fails its check.
        if (!setPostData()) {
            return;
        }
        mPersenter.postResult(mJlfwUpgradeData);
    }

    private boolean setPostData() {
        // Row values overwrite the stored fields in place, and this same object is what gets
        // posted.
        if (mJlfwUpgradeData != null && checkRequired()) {
            mJlfwUpgradeData.setArea(mItemArea.getEidtTextDouble());
            mJlfwUpgradeData.setEngineering_cost(mItemPrice.getEidtTextDouble());
            mJlfwUpgradeData.setBasic_fee(mItemBasicFree.getEidtTextDouble());
            mJlfwUpgradeData.setArea_fee(mItemAreaFree.getEidtTextDouble());
            mJlfwUpgradeData.setHouse_type_fee(mItemHouseTypeFree.getEidtTextDouble());
            mJlfwUpgradeData.setDistance_fee(mItemDistanceFree.getEidtTextDouble());
            // The total is the plain sum of the basic, area, house type and distance fees with no
            // deduction; for example, 1588 + 1000 + 0 + 100 = 2688.
            mJlfwUpgradeData.setTotal_fee(mJlfwUpgradeData.getBasic_fee() + mJlfwUpgradeData.getArea_fee()
                    + mJlfwUpgradeData.getHouse_type_fee() + mJlfwUpgradeData.getDistance_fee());
            // When this is not a redo, is_redo and redo_reason keep whatever values the loaded
            // data held.
            if(redo){
                mJlfwUpgradeData.setIs_redo(1);
                mJlfwUpgradeData.setRedo_reason(redoReason);
            }
            return true;
        }
        return false;
    }

    private boolean checkRequired() {

        // Checks stop at the first row that fails, and only these three rows are checked.
        if (!mItemArea.checkEditText()) {
            return false;
        }

        if (!mItemHouseType.checkEditText()) {
            return false;
        }

        if (!mItemBasicFree.checkEditText()) {
            return false;
        }
        return true;
    }

    private void postPreContract() {
        if (!setPostData()) {
            return;
        }
        mPersenter.postPreContract(mJlfwUpgradeData);
    }

    /**
     * Needs a positive area, a chosen house type and loaded data. The result arrives in
     * calFeeResult.
     */
    private void calFee() {
        if (mItemArea.getEidtTextDouble() <= 0) {
            return;
        }

        if (mItemHouseType.getEidtText().length() <= 0) {
            return;
        }

        if (mJlfwUpgradeData == null) {
            return;
        }

        // Sends the stored house_type index rather than the displayed text, so the dialog must
        // have stored the index first.
        mPersenter.calFee(mCustomerId, mItemArea.getEidtTextDouble(), mJlfwUpgradeData.getHouse_type());

    }

    private void setFee() {
        if (mJlfwUpgradeData == null) {
            return;
        }
        // Reads the four fee rows as displayed, for example 1588 + 0 + 400 + 0 = 1988. It writes
        // the sum to the data and, formatted, to the total row's right text.
        mJlfwUpgradeData.setTotal_fee(mItemBasicFree.getEidtTextDouble() + mItemAreaFree.getEidtTextDouble()
                + mItemHouseTypeFree.getEidtTextDouble() + mItemDistanceFree.getEidtTextDouble());
        mItemTotalFree.setRightText(getFormatNumber(mJlfwUpgradeData.getTotal_fee()));
    }

    @Override
    public void closePage() {
        // Opens the service charge page for this customer, passing 1001 as given, then finishes
        // the hosting activity.
        NaviUtils.naviToInspectServiceCharge(getContext(), mCustomerId, 1001);
        finishActivity();
    }

    @Override
    public void calFeeResult(CalFeeResponse response) {
        // Only the area and house type fees are replaced here; setFee then rebuilds the total from
        // all four rows.
        mItemAreaFree.setEidtText(getFormatNumber(response.getArea_feeStr()));
        mItemHouseTypeFree.setEidtText((getFormatNumber(response.getHouse_type_feeStr())));
        setFee();
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put(CUSTOMER_ID_KEY, mCustomerId);
        return parameterMap;
    }

    /**
     * 格式化显示
     */
    private String getFormatNumber(double number) {
       return decimalFormat.format(number);
    }
}
