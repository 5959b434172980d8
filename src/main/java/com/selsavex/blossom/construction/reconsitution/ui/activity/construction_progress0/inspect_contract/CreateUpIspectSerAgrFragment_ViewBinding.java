/*
 * Binds one agreement-form fragment to its inflated layout: the constructor looks up nineteen
 * required child views by id and stores them in the fragment's fields, then hooks two buttons to
 * the fragment's single onViewClicked handler. The constructor and unbind work as a pair. The
 * constructor fills the fragment's fields and keeps the two button views here. unbind nulls those
 * fields, detaches the button listeners and clears the target, so it may run only once per
 * binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemArrow2;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemEditArrow;

/**
 * Holds the target between construction and unbind; a null target marks the binding as already
 * released.
 */
public class CreateUpIspectSerAgrFragment_ViewBinding implements Unbinder {
  private CreateUpIspectSerAgrFragment target;

  /**
   * Kept only so unbind can remove the click listener that was attached to this button.
   */
  private View mBtnCreateAgreementView;

  private View mBtnPreviewAgreementView;

  /**
   * Each lookup fails fast with an IllegalStateException naming the field if the id is absent or
   * the view has the wrong type, so the layout must contain every id used here.
   */
  public CreateUpIspectSerAgrFragment_ViewBinding(
      final CreateUpIspectSerAgrFragment target, View source) {
    this.target = target;

    View view;
    // The first six rows are SettingItemArrow2 rows, and the later rows are SettingItemEditArrow
    // rows. Changing a widget type in the layout requires matching the class passed here.
    target.mItemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'mItemPhone'", SettingItemArrow2.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", SettingItemArrow2.class);
    target.mItemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'mItemCity'", SettingItemArrow2.class);
    target.mItemBuildName = Utils.findRequiredViewAsType(source, R.id.item_buildname, "field 'mItemBuildName'", SettingItemArrow2.class);
    target.mItemAddr = Utils.findRequiredViewAsType(source, R.id.item_addr, "field 'mItemAddr'", SettingItemArrow2.class);
    target.mItemCompany = Utils.findRequiredViewAsType(source, R.id.item_docoration_company, "field 'mItemCompany'", SettingItemArrow2.class);
    target.mItemArea = Utils.findRequiredViewAsType(source, R.id.item_cons_area, "field 'mItemArea'", SettingItemEditArrow.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_cons_price, "field 'mItemPrice'", SettingItemEditArrow.class);
    target.mItemHouseType = Utils.findRequiredViewAsType(source, R.id.item_house_type, "field 'mItemHouseType'", SettingItemEditArrow.class);
    target.mItemBasicFree = Utils.findRequiredViewAsType(source, R.id.item_basic_free, "field 'mItemBasicFree'", SettingItemEditArrow.class);
    target.mItemAreaFree = Utils.findRequiredViewAsType(source, R.id.item_area_free, "field 'mItemAreaFree'", SettingItemEditArrow.class);
    target.mItemHouseTypeFree = Utils.findRequiredViewAsType(source, R.id.item_house_type_free, "field 'mItemHouseTypeFree'", SettingItemEditArrow.class);
    target.mItemDistanceFree = Utils.findRequiredViewAsType(source, R.id.item_distance_free, "field 'mItemDistanceFree'", SettingItemEditArrow.class);
    target.mItemTotalFree = Utils.findRequiredViewAsType(source, R.id.item_total_free, "field 'mItemTotalFree'", SettingItemEditArrow.class);
    target.mItemIdNumber = Utils.findRequiredViewAsType(source, R.id.item_id_number, "field 'mItemIdNumber'", SettingItemEditArrow.class);
    target.mItemPauseMaxDay = Utils.findRequiredViewAsType(source, R.id.item_pause_max_day, "field 'mItemPauseMaxDay'", SettingItemEditArrow.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.itemHouseIndex = Utils.findRequiredViewAsType(source, R.id.item_house_index, "field 'itemHouseIndex'", SettingItemEditArrow.class);
    target.itemServiceNum = Utils.findRequiredViewAsType(source, R.id.item_service_num, "field 'itemServiceNum'", SettingItemEditArrow.class);
    // Both buttons share one handler, so onViewClicked must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_create_agreement, "method 'onViewClicked'");
    mBtnCreateAgreementView = view;
    // The debouncing listener drops repeat taps that arrive while a previous click is still
    // pending, which keeps one burst of taps from starting two create or preview actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into a Button for the handler's parameter type and
        // throws if the view is not a Button.
        target.onViewClicked(Utils.<Button>castParam(p0, "doClick", 0, "onViewClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_agreement, "method 'onViewClicked'");
    mBtnPreviewAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.<Button>castParam(p0, "doClick", 0, "onViewClicked", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    CreateUpIspectSerAgrFragment target = this.target;
    // A second unbind call throws here instead of silently clearing fields that may already belong
    // to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind attempt hits the check above.
    this.target = null;

    target.mItemPhone = null;
    target.mItemName = null;
    target.mItemCity = null;
    target.mItemBuildName = null;
    target.mItemAddr = null;
    target.mItemCompany = null;
    target.mItemArea = null;
    target.mItemPrice = null;
    target.mItemHouseType = null;
    target.mItemBasicFree = null;
    target.mItemAreaFree = null;
    target.mItemHouseTypeFree = null;
    target.mItemDistanceFree = null;
    target.mItemTotalFree = null;
    target.mItemIdNumber = null;
    target.mItemPauseMaxDay = null;
    target.mTvServiceFee = null;
    target.itemHouseIndex = null;
    target.itemServiceNum = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    mBtnCreateAgreementView.setOnClickListener(null);
    mBtnCreateAgreementView = null;
    mBtnPreviewAgreementView.setOnClickListener(null);
    mBtnPreviewAgreementView = null;
  }
}
