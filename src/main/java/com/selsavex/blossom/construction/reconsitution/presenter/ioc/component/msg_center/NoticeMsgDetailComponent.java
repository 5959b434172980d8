package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.NoticeMsgDetailModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMsgDetailStructure;

import dagger.Component;

/**
 * Ties NoticeMsgDetailModule to this component; the getter returns the notice detail presenter.
 */
@Component(modules = NoticeMsgDetailModule.class)
public interface NoticeMsgDetailComponent {
    NoticeMsgDetailStructure.NoticeMsgDetailPresenter getMsgDetailPresenter();
}
