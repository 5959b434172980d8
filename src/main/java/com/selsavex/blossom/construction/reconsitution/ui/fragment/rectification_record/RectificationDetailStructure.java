/*
 * Defines the contract between the rectification detail page and its presenter. The view receives
 * the model to render and can be told to close its input dialog or finish the page. The presenter
 * offers one method for each user action. The fragment calls these methods only after its own
 * input checks.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record;

import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * 整改详情
 */
public interface RectificationDetailStructure {
    interface RectificationDetailView extends PageReqView {
        void bindCommonView(RectificationDetailModel tmpModel);

        void dismissInputDialog();

        void finishPage();
    }
    
    /**
     * The text and photo methods receive input the fragment has already checked. complete and
     * notPass get non-empty text plus at least one photo, while supplement and comment get at
     * least one of the two.
     */
    abstract class RectificationDetailPresenter extends PageReqPresenter<RectificationDetailView>{

        /**
         * 整改完毕
         */
        public abstract void complete(String text, List<String> photos);

        /**
         * 补充信息
         */
        public abstract void supplement(String text, List<String> selectList);

        /**
         * 关闭
         */
        public abstract void close();

        /**
         * 未通过
         */
        public abstract void notPass(String text, List<String> photos);

        /**
         * 通过
         */
        public abstract void pass();

        /**
         * 整改情况说明
         */
        public abstract void comment(String text, List<String> photos);
    }
}
