/*
 * Sets out how a check-install bill detail page and its presenter work together. The presenter is
 * bound to this view type through PageReqPresenter. It loads a bill by id and can send one of
 * three outcomes for that id: complete, check success or check failed. The view renders the
 * header, the material items, a bottom button and an optional text field.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.check_install;

import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillMaterialItemModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 查验安装单详细
 */
public interface CheckInstallBillDetailStructure{

    interface CheckInstallBillDetailView extends PageReqView {

        void showHeaderView(CheckInstallBillDetailModel model);

        /**
         * Receives the header model alongside the material items, not just the items.
         */
        void showMaterialView(CheckInstallBillDetailModel headerModel, List<CheckInstallBillMaterialItemModel> items);

        void showBottomBtn(boolean isShow);

        void setBtnText(String text);

        void isShowEditTextView(boolean isShow);

        void setEditTextText(String text);

        void setEditTextEditable(boolean isEditable);

        void finishPage();
    }

    abstract class CheckInstallBillDetailPresenter extends PageReqPresenter<CheckInstallBillDetailView> {
        public abstract void getDetailData(String id);

        public abstract void sendComplete(String id);

        public abstract void sendCheckSuccess(String id);

        public abstract void sendCheckFailed(String id, int failedReason);
    }
}
