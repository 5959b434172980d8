/*
 * Declares the component contract for rectification detail, whose one binding comes from
 * RectificationDetailModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.rectification_record;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record.RectificationDetailModule;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationDetailStructure;

import dagger.Component;

@Component(modules = RectificationDetailModule.class)
public interface RectificationDetailComponent {
    /**
     * Single accessor for the detail presenter; each call is served by the module's factory.
     */
    RectificationDetailStructure.RectificationDetailPresenter getRectificationDetailPresenter();
}
