/*
 * Defines the rectification record list contract, with refresh and paging support from the swipe
 * and load-more base types. getRectificationRecordList takes a project id as a string. The view
 * receives RectificationRecordModel lists through showRectificationRecordList alone; unlike the
 * other paged lists here, it has no separate load-more method.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record;

import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface RectificationRecordListStructure {
    public interface RectificationRecordListView extends SwipeLoadMoreListReqMvpView{
        public void showRectificationRecordList(List<RectificationRecordModel> data);
    }
    public abstract class RectificationRecordListPresenter extends SwipeLoadMoreListReqPresenter<RectificationRecordListView>{
        public abstract void getRectificationRecordList(String projectId);
    }

}
