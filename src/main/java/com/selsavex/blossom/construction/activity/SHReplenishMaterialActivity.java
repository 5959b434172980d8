/*
 * Hosts two fragments in one container and switches between them when events arrive on the default
 * EventBus. onCreate registers for events and shows the other-material fragment, reusing one found
 * by tag or adding a new one. An SHReplenishEvent hides that fragment and shows the replenish
 * fragment built from the event's batch id and name, and an SHMaterialFragment event switches
 * back. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.fragment.ReplenishMaterialFragment;
import com.selsavex.blossom.construction.fragment.SHOtherMaterialFragment;
import com.selsavex.blossom.construction.fragment.SHReplenishMaterialFragment;
import com.selsavex.blossom.modle.imple.ReceivingBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHReplenishMaterialActivity extends BaseActivity {

    /**
     * Hold the two fragments that share R.id.container; each switch hides one of them and shows or
     * adds the other.
     */
    private SHOtherMaterialFragment mOtherFragment;
    private SHReplenishMaterialFragment mReplenishMateriat;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_material);

        EventBus.getDefault().register(this);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);

        mTitleLayout.setTitle("补货材料");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A fragment with this tag exists when the activity is recreated with saved fragment
        // state, so that instance is shown instead of a new one being added.
        mOtherFragment = (SHOtherMaterialFragment) mFragmentManager.findFragmentByTag(SHOtherMaterialFragment.class.getSimpleName());
        if (mReplenishMateriat != null) {
            transaction.hide(mReplenishMateriat);
        }
        if (mOtherFragment == null) {
            mOtherFragment = SHOtherMaterialFragment.newInstance();
            transaction.add(R.id.container, mOtherFragment, SHOtherMaterialFragment.class.getSimpleName());
        } else transaction.show(mOtherFragment);
        transaction.commit();

    }

    /**
     * Because the parameter type is Object, EventBus's default event inheritance delivers every
     * event posted to the default bus to this method, on the main thread. Only the two nested
     * event types lead to a committed transaction; any other event leaves the fragments unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        if (object instanceof SHReplenishEvent) {
            // The event's private fields can be read here because the event is a nested class of
            // this activity.
            SHReplenishEvent evt = (SHReplenishEvent) object;
            mReplenishMateriat =
                    (SHReplenishMaterialFragment) mFragmentManager.findFragmentByTag(SHReplenishMaterialFragment.class.getSimpleName());
            if (mOtherFragment != null) {
                transaction.hide(mOtherFragment);
            }
            if (mReplenishMateriat == null) {
                mReplenishMateriat = SHReplenishMaterialFragment.newInstance(evt.mMaterialBatchInfoListEntity.getBatch_id(), evt.name);
                transaction.add(R.id.container, mReplenishMateriat, ReplenishMaterialFragment.class.getSimpleName());
            } else transaction.show(mReplenishMateriat);

            transaction.commit();
        } else if (object instanceof SHMaterialFragment) {
            mOtherFragment = (SHOtherMaterialFragment) mFragmentManager.findFragmentByTag(SHOtherMaterialFragment.class.getSimpleName());
            if (mReplenishMateriat != null) {
                transaction.hide(mReplenishMateriat);
            }
            if (mOtherFragment == null) {
                mOtherFragment = SHOtherMaterialFragment.newInstance();
                transaction.add(R.id.container, mOtherFragment, SHOtherMaterialFragment.class.getSimpleName());
            } else transaction.show(mOtherFragment);

            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to the destroyed activity and from
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted to show the replenish fragment for one material batch. It carries the batch entity,
     * of which only the batch id is used, and a display name.
     */
    public static class SHReplenishEvent {
        private ReceivingBean.MaterialBatchInfoListEntity mMaterialBatchInfoListEntity;
        private String name;

        public SHReplenishEvent(ReceivingBean.MaterialBatchInfoListEntity mMaterialBatchInfoListEntity, String name) {
            this.mMaterialBatchInfoListEntity = mMaterialBatchInfoListEntity;
            this.name = name;
        }
    }

    /**
     * Empty marker event; posting an instance switches the container back to the other-material
     * fragment.
     */
    public static class SHMaterialFragment {
    }
}
