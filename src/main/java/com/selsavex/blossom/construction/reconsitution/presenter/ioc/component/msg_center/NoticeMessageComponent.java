package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.NoticeMessageModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMessageStructure;

import dagger.Component;

/**
 * Ties NoticeMessageModule to this component; the getter returns the notice list presenter.
 */
@Component(modules = NoticeMessageModule.class)
public interface NoticeMessageComponent {
    NoticeMessageStructure.NoticeMessageFragmentPresenter getNoticeMessageFragmentPresenter();
}
