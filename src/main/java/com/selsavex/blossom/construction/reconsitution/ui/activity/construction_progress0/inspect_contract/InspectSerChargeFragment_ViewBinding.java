/*
 * Connects an InspectSerChargeFragment to its inflated layout. The constructor looks up each
 * required view by id in the source view, casts it to the declared widget type and stores it on
 * the fragment. It also routes clicks on the get-money button to the fragment's onViewClicked.
 * unbind reverses this by nulling every bound field and detaching the listener, and it works only
 * once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemEditArrow;

public class InspectSerChargeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which marks the binding as used
   * up.
   */
  private InspectSerChargeFragment target;

  /**
   * The button's view is kept here so that unbind can remove the click listener attached in the
   * constructor.
   */
  private View view7f080081;

  public InspectSerChargeFragment_ViewBinding(final InspectSerChargeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type;
    // the quoted text names the field in that error message.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qijiaapp_qrcode, "field 'mQrCode'", ImageView.class);
    target.mTextPhoneLogin = Utils.findRequiredViewAsType(source, R.id.text_warn_phone_login, "field 'mTextPhoneLogin'", TextView.class);
    target.mItemPayablePhase = Utils.findRequiredViewAsType(source, R.id.settingItem_payable_phase, "field 'mItemPayablePhase'", SettingItemEditArrow.class);
    target.mItemAmountReceived = Utils.findRequiredViewAsType(source, R.id.settingItem_amount_received, "field 'mItemAmountReceived'", SettingItemEditArrow.class);
    target.mTextAmountPayable = Utils.findRequiredViewAsType(source, R.id.text_amount_payable_value, "field 'mTextAmountPayable'", TextView.class);
    // The button is looked up once and used twice, as the mBtnGetMoney field and as the click
    // source, so a plain lookup is followed by a separate cast.
    view = Utils.findRequiredView(source, R.id.btn_get_money, "field 'mBtnGetMoney' and method 'onViewClicked'");
    target.mBtnGetMoney = Utils.castView(view, R.id.btn_get_money, "field 'mBtnGetMoney'", Button.class);
    view7f080081 = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
    // press does not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutEnsureContract = Utils.findRequiredViewAsType(source, R.id.layout_ensure_yezhu_complete_agr, "field 'mLayoutEnsureContract'", RelativeLayout.class);
    target.mLayoutChargeInfo = Utils.findRequiredViewAsType(source, R.id.layout_charge_info, "field 'mLayoutChargeInfo'", RelativeLayout.class);
    target.mLayoutContractContent = Utils.findRequiredViewAsType(source, R.id.layout_contract_content, "field 'mLayoutContractContent'", LinearLayout.class);
    target.mLayoutChargeContent = Utils.findRequiredViewAsType(source, R.id.layout_charge_content, "field 'mLayoutChargeContent'", LinearLayout.class);
    target.mImgChargeArrow = Utils.findRequiredViewAsType(source, R.id.img_charge_arrow, "field 'mImgChargeArrow'", ImageView.class);
    target.mImgContractArrow = Utils.findRequiredViewAsType(source, R.id.img_contract_arrow, "field 'mImgContractArrow'", ImageView.class);
    target.mLayoutViewContract = Utils.findRequiredViewAsType(source, R.id.layout_view_contract, "field 'mLayoutViewContract'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectSerChargeFragment target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRoot = null;
    target.mQrCode = null;
    target.mTextPhoneLogin = null;
    target.mItemPayablePhase = null;
    target.mItemAmountReceived = null;
    target.mTextAmountPayable = null;
    target.mBtnGetMoney = null;
    target.mLayoutEnsureContract = null;
    target.mLayoutChargeInfo = null;
    target.mLayoutContractContent = null;
    target.mLayoutChargeContent = null;
    target.mImgChargeArrow = null;
    target.mImgContractArrow = null;
    target.mLayoutViewContract = null;

    // Removing the listener stops the button holding the fragment through the anonymous listener
    // after unbinding.
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
