/*
 * A refreshable, pageable list of check-install bills and its presenter, which is typed on this
 * view through SwipeLoadMoreListReqPresenter. The presenter can fetch bills for one date or switch
 * to a range given by a start date and an end date. The view receives the resulting bills as a
 * list.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.check_install;

import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

/**
 * @功能描述 查验安装单列表
 */
public interface CheckInstallBillListStructure {

    interface CheckInstallBillListView extends SwipeLoadMoreListReqMvpView {

        void showCheckInstallBillList(List<CheckInstallBillModel> items);
    }

    abstract class CheckInstallBillListPresenter extends SwipeLoadMoreListReqPresenter<CheckInstallBillListView> {
        public abstract void getCheckInstallBillList(String date);

        public abstract void changeDate(String startDate, String endDate);
    }
}
