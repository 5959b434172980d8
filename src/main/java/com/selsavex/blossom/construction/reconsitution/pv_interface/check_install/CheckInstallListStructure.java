/*
 * A refreshable, pageable check-install list whose view shows the list items and, separately, a
 * total count. Its presenter is typed on this view through SwipeLoadMoreListReqPresenter and
 * declares requestFirst, which takes no arguments, as its one extra method.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.check_install;

import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

/**
 * @功能描述 查验安单列表
 */
public interface CheckInstallListStructure {

    interface CheckInstallListFView extends SwipeLoadMoreListReqMvpView {

        void showTotalCount(int totalCount);

        void showCheckInstallList(List<CheckInstallListItemSvrModel> list);
    }

    abstract class CheckInstallListPresenter extends SwipeLoadMoreListReqPresenter<CheckInstallListFView> {
       public abstract void requestFirst();
    }
}
