/*
 * Defines the create-rectification contract: the View reports submit success or failure, and the
 * presenter sends an AddRectifiBody through a dialog-backed request. On a status of 1 it posts a
 * ProgressRefreshEvent, which AcceptDetailFragment's receiver turns into a reload, before telling
 * the view.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.AddRectifiBody;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

/**
 * 创建整改
 */
public interface AddRectifiStructure {

    abstract class Presenter extends PageReqPresenter<View>{

        public abstract void addRectifi(AddRectifiBody addRectifiBody);

    }

    interface View extends PageReqView {


        void submitSuccess();

        void submitFail(String msg);
    }


    class AddRectifiPresenter extends Presenter{

        @Override
        public void launchPage(ParameterMap parameter) {

        }

        @Override
        public void addRectifi(AddRectifiBody addRectifiBody) {
            request4Dialog("add-rectifi",mRemoteManager.addRectifi(addRectifiBody));
        }

        @Override
        public void dialogReqNext(String tag, JsonModel jsonModel) {
            super.dialogReqNext(tag, jsonModel);
            RestApiModel baseBean = (RestApiModel)jsonModel;
            // Status 1 is success; any other value passes the server's msg, which may be null, to
            // submitFail.
            if (baseBean.getStatus() ==1) {
                // Posted before submitSuccess, which finishes the activity.
                new ProgressRefreshEvent().post();
                mMvpView.submitSuccess();
            }else{
                mMvpView.submitFail(baseBean.getMsg());
            }
        }
    }
}
