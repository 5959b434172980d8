/*
 * Declares a view's hint-page contract. It builds a TipsView from a Context and reports a
 * TipsView.State. It switches between the loading, empty and error pages, each described by a
 * TipsMsg, or back to the content page.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.tips_page;

import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;

public interface PageTipsView {

    /**
     * Needs a Context to build the TipsView, so a view can supply it only once a Context is
     * available.
     */
    TipsView createTipsView(Context context);

    TipsView.State getHintPageState();

    void showLoadingPage(TipsMsg tipsMsg);

    void showEmptyPage(TipsMsg tipsMsg);

    void showErrorPage(TipsMsg tipsMsg);

    void showContentPage();

}
