package com.selsavex.blossom.construction.reconsitution.ui.decorate_component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.ui.fragment.DecorateFragemnt;

/**
 * Contract for a chain of view decorators that build, wrap, destroy and pass messages down the
 * chain together.
 */
public interface DecorateView {

    /**
     * 生成自己的 View
     *
     * @param inflater 用于生成 View 的 inflater
     * @return 经过自己修饰过的 View
     */
    View createViewSelf(LayoutInflater inflater);

    /**
     * this method is called by {@link #createViewSelf}
     *
     * @param inflater {@link #createViewSelf} 提供的 inflater
     * @param childView 传入的即将被修饰的 view
     * @return 经过自己修饰的 WarpView
     */
    View decorateChildView(LayoutInflater inflater, View childView);

    /**
     * called by {@link #createViewSelf(LayoutInflater)}
     */
    void initView(View warrpView);

    /**
     * 销毁自己生成的 View，以及嵌套在其中的 View
     */
    void onDestoryView();

    /**
     * Returns the link just set, so a chain can be built by chaining calls:
     * a.setNextDecorateView(b).setNextDecorateView(c).
     */
    DecorateView setNextDecorateView(DecorateView nextDecorateView);

    DecorateView getNextDecorateView();

    /**
     * In DecorateComponent this recurses through the next links.
     */
    DecorateView getLastDecorateView();

    /**
     * True while a next link is set.
     */
    boolean hasNextDecorateView();

    /**
     * 分发消息
     */
    void dispatchMsg(Bundle data);

    /**
     * called by {@link #dispatchMsg(Bundle)}
     *
     * @return true 表示被拦截，将不再分发至下一个 DecorateView，反之继续分发
     */
    boolean interceptMsg(Bundle data);

    /**
     * process msg from {@link #dispatchMsg(Bundle)}
     *
     * @return true means consume this message, otherwise do not.
     */
    boolean handleMsg(Bundle data);

    /**
     * 获取对应的 fragment
     */
    DecorateFragemnt getFragment();

    /**
     * 获取 context
     */
    Context getContext();

    /**
     * 一般等于 {@link Class#getSimpleName()}
     */
    String getFlag();
}
