/*
 * Connects an ImageGridItemView to its inflated children: the constructor looks up the photo and
 * close views by id, stores them in the target's public fields and attaches debounced click
 * listeners that call clickPhoto and clickClose. unbind reverses all of this and can run only
 * once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.grid;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ImageGridItemView_ViewBinding implements Unbinder {
    private ImageGridItemView target;

    /**
     * Kept so unbind can detach the listener from the photo view; the next field does the same for
     * the close view.
     */
    private View view2131231219;
    private View view2131231197;

    public ImageGridItemView_ViewBinding(ImageGridItemView target) {
        // Looks the child views up inside the target view itself.
        this(target, target);
    }

    public ImageGridItemView_ViewBinding(final ImageGridItemView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'clickPhoto'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        view2131231219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'clickClose'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        ImageGridItemView target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPhoto = null;
        target.mIvClose = null;

        view2131231219.setOnClickListener(null);
        view2131231219 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
    }
}
