/*
 * Dagger component interface whose only method supplies the complaint presenter from
 * ComplaintModule's bindings; DaggerComplaintComponent is the class that implements it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.complaint;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint.ComplaintModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.Component;

@Component(
        modules = {
                ComplaintModule.class,
        }
)
public interface ComplaintComponent {
    ComplaintStructure.ComplaintPresenter getPresenter();
}
