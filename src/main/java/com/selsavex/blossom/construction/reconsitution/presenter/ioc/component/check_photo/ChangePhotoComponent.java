/*
 * Declares the accessor for the change-photo presenter and names ChangePhotoModule as its source.
 * The accessor is named getCheckPhotoPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo.ChangePhotoModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;

import dagger.Component;

@Component(modules = {ChangePhotoModule.class})
public interface ChangePhotoComponent {

    ChangePhotoStructure.ChangePhotoPresenter getCheckPhotoPresenter();

}
