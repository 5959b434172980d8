/*
 * Loads the groups for a person picker by group id as a page request, then shows either an
 * empty-result tip or the group list.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.person_picker;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupResultModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker.PersonPickerStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class PersonPickerPresenterImpl extends PersonPickerStructure.PersonPickerPresenter {
    @Override
    public void getSearchGroupList(String id) {
        // The tag is "initPage" rather than the method name. This is harmless because pageReqNext
        // never looks at the tag, so every page result goes through the same handling.
        request4Page("initPage",mRemoteManager.getSearchGroupList(id));
    }

    @Override
    public void launchPage(ParameterMap params) {
        // The group id is read from the launch parameters under the picker's group-id key and cast
        // to String. A missing key therefore passes null on to the request.
        getSearchGroupList((String) params.get("intent.extra.person.picker.group.id"));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        GroupResultModel groupResultModel = (GroupResultModel) model;
        if(CheckUtils.checkCollectionIsEmpty(groupResultModel.getGruopList())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }else{
            ((PersonPickerStructure.PersonPickerView)mMvpView).showGroupList(groupResultModel.getGruopList());
        }
    }
}
