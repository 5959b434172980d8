package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.SystemMsgModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.SystemMsgStructure;

import dagger.Component;

/**
 * Ties SystemMsgModule to this component; the getter returns the system message presenter.
 */
@Component(modules = SystemMsgModule.class)
public interface SystemMsgComponent {
    SystemMsgStructure.SystemMsgPresenter getSystemMsgPresenter();
}
