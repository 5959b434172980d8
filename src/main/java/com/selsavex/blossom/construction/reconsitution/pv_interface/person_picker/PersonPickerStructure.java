/*
 * Defines the person picker contract: getSearchGroupList takes a name to search for, and the view
 * shows the resulting GroupModel list through showGroupList, using the page request base types.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker;

import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

public interface PersonPickerStructure {

    public interface PersonPickerView extends PageReqView{
        public void showGroupList(List<GroupModel> data);
    }
    public abstract class PersonPickerPresenter extends PageReqPresenter<PersonPickerView>{
        public abstract void getSearchGroupList(String name);
    }

}
