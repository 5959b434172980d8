/*
 * Declares the component contract for rectification record lists, with
 * RectificationRecordListModule as its only module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.rectification_record;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record.RectificationRecordListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record.RectificationRecordListStructure;

import dagger.Component;

@Component(modules = RectificationRecordListModule.class)
public interface RectificationRecordListComponent {
    /**
     * Returns the list presenter; the implementation creates it through a factory without caching.
     */
    RectificationRecordListStructure.RectificationRecordListPresenter getRectificationRecordListPresenter();
}
