/*
 * Two complaint screens with their presenters. The list view is refreshable and pageable; it shows
 * a first list of complaint projects and takes further items through loadMore, while its presenter
 * fetches by page number and page size. The detail view is refreshable but not pageable; it shows
 * one complaint detail and can dismiss a dialog. Its presenter loads by id, replies with image
 * urls and an opinion, or processes the complaint with image urls, a summary, a payer and a blame
 * target.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.complaint;

import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLayoutReqPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLayoutReqView;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 投诉
 */
public interface ComplaintStructure {

    interface View extends SwipeLoadMoreListReqMvpView {

        void showComplaintList(List<ComplaintModel.ComplaintProject> data);

        void loadMore(List<ComplaintModel.ComplaintProject> more);
    }

    interface DetailView extends SwipeLayoutReqView {
        void showComplaintDetail(ComplaintDetailModel data);

        void dismissDialog();
    }

    abstract class ComplaintPresenter extends SwipeLoadMoreListReqPresenter<View> {
        public abstract void getComplaint(int page, int pageSize);
    }

    abstract class ComplaintDetailPresenter extends SwipeLayoutReqPresenter<DetailView> {
        /**
         * Shares its name with the list presenter's getComplaint but takes one complaint id
         * instead of paging values.
         */
        public abstract void getComplaint(int id);

        public abstract void reply(ArrayList<String> imgUrl, String opinion);

        public abstract void process(ArrayList<String> imgUrl, String summary, String payer, String blameTo);
    }
}
