package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.MsgCenterModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.MsgCenterStructure;

import dagger.Component;

/**
 * Ties MsgCenterModule to this component; the getter returns the message centre presenter.
 */
@Component(modules = MsgCenterModule.class)
public interface MsgCenterComponent {
    MsgCenterStructure.MsgCenterListFragmentPresenter getMsgCenterListFragmentPresenter();
}
