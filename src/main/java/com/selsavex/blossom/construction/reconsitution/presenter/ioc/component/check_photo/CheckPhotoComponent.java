/*
 * Declares the single accessor for the check-photo presenter and names CheckPhotoModule as the
 * module that provides it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.CheckPhotoModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoStructure;

import dagger.Component;

@Component(modules = {CheckPhotoModule.class})
public interface CheckPhotoComponent {

    CheckPhotoStructure.CheckPhotoPresenter getCheckPhotoPresenter();

}
