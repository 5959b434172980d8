/*
 * Runs a two-step material picker inside one container: a list fragment built from the
 * "material_list" extra, and a detail fragment for the document chosen in it. Both fragments
 * report back through fragmentCallBack, which hides the sender and shows the other. A callback
 * from the list fragment switches to the detail fragment, creating it or refreshing it with the
 * document id in params[0]. A callback from the detail fragment, or the title-bar back button
 * while the detail is visible, returns to the list. Fragments are tagged with their simple class
 * names, so those restored by the fragment manager are reused rather than added again.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.fragment.FragmentCallBack;
import com.selsavex.blossom.construction.fragment.OtherMaterialFragment;
import com.selsavex.blossom.construction.fragment.ReplenishMaterialFragment;
import com.selsavex.blossom.modle.imple.StageMaterialBean;

import java.util.ArrayList;

public class ReplenishMaterialActivity extends BaseActivity implements FragmentCallBack {
    OtherMaterialFragment otherFragment;
    ReplenishMaterialFragment replenishFragment;
    FragmentManager fm;
    /**
     * Comes from the launching intent and is handed to every newly created list fragment; it is
     * never changed here.
     */
    ArrayList<StageMaterialBean> materialList;
    private String material_document_id;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_material);
        materialList = (ArrayList<StageMaterialBean>) getIntent().getSerializableExtra("material_list");
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("补货材料");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back leaves the activity only from the list; from the detail it goes through the
                // same path the detail fragment's own callback takes.
                if (replenishFragment != null && !replenishFragment.isHidden()) {
                    fragmentCallBack(replenishFragment);
                } else {
                    finish();
                }
            }
        });
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        otherFragment = (OtherMaterialFragment) fm.findFragmentByTag(OtherMaterialFragment.class.getSimpleName());
        replenishFragment = (ReplenishMaterialFragment) fm.findFragmentByTag(ReplenishMaterialFragment.class.getSimpleName());
        // A restored detail fragment is hidden so the screen always reopens on the list.
        if (null != replenishFragment) {
            transaction.hide(replenishFragment);
        }
        if (null == otherFragment) {
            otherFragment = OtherMaterialFragment.newInstance(materialList);
            transaction.add(R.id.container, otherFragment, OtherMaterialFragment.class.getSimpleName());
        } else {
            transaction.show(otherFragment);
        }
        transaction.commit();
    }

    @Override
    public void fragmentCallBack(Fragment fragment, Object... params) {
        if (fragment instanceof ReplenishMaterialFragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            otherFragment = (OtherMaterialFragment) fm.findFragmentByTag(OtherMaterialFragment.class.getSimpleName());
            if (null != replenishFragment) {
                transaction.hide(replenishFragment);
            }
            if (null == otherFragment) {
                otherFragment = OtherMaterialFragment.newInstance(materialList);
                transaction.add(R.id.container, otherFragment, OtherMaterialFragment.class.getSimpleName());
            } else {
                transaction.show(otherFragment);
            }
            transaction.commit();
        } else if (fragment instanceof OtherMaterialFragment) {
            // The list fragment must pass the document id as a String in params[0]; no params or
            // another type throws here.
            material_document_id = (String) params[0];
            FragmentTransaction transaction = fm.beginTransaction();
            replenishFragment = (ReplenishMaterialFragment) fm.findFragmentByTag(ReplenishMaterialFragment.class.getSimpleName());
            if (null != otherFragment) {
                transaction.hide(otherFragment);
            }
            if (null == replenishFragment) {
                replenishFragment = ReplenishMaterialFragment.newInstance(material_document_id);
                transaction.add(R.id.container, replenishFragment, ReplenishMaterialFragment.class.getSimpleName());
            } else {
                transaction.show(replenishFragment);
                // An existing detail fragment is shown again and reloaded with the new id, so only
                // one instance ever sits in the container.
                replenishFragment.refreshPage(material_document_id);
            }
            transaction.commit();
        }
    }
}
