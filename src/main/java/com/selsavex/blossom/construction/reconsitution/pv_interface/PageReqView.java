/*
 * Extends the dialog contract with a page shown as empty, error, loading or content; the first
 * three take a TipsMsg to display.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface;

import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface PageReqView extends DialogReqView {

    void showEmptyPage(TipsMsg msg);

    void showErrorPage(TipsMsg msg);

    void showLoadingPage(TipsMsg msg);

    void showContentPage();

    TipsView.State getHintPageState();

    /**
     * Gives the parameters the page was launched with.
     */
    ParameterMap getLaunchPageParameter();

}
