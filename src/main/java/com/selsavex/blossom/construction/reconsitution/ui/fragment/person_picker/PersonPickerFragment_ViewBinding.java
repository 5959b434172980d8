/*
 * Binds and releases the person picker fragment's selecter view. The constructor looks up the
 * required view with id selecter_view as a GuestBookSelectListView and stores it in the fragment's
 * field. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.person_picker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.persion_picker.GuestBookSelectListView;

public class PersonPickerFragment_ViewBinding implements Unbinder {
    private PersonPickerFragment target;

    public PersonPickerFragment_ViewBinding(PersonPickerFragment target, View source) {
        this.target = target;
        target.mSelecterView = Utils.findRequiredViewAsType(source, R.id.selecter_view,
                "field 'mSelecterView'", GuestBookSelectListView.class);
    }

    @Override
    public void unbind() {
        PersonPickerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelecterView = null;
    }
}
