/*
 * Vertical compound LinearLayout that inflates a layout holding a swipe-menu RecyclerView and
 * shows material items through CheckInstallBillDetailMaterialAdapter. Tapping a row opens its
 * right-hand menu. Choosing the first or second menu entry reports the item to the registered
 * OnMaterialStatusChangeListener as success or failure, then closes the menu. bindView,
 * setCompleted and isAllCheck forward to the adapter, which both constructors create in init, so
 * these calls work right after construction.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.check_install;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillMaterialItemModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.layout_manager.FullyLinearLayoutManager;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install.CheckInstallBillDetailMaterialAdapter;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.utils.DensityUtils;
import com.selsavex.view.recyclerview.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class CheckInstallDetailMaterialView extends LinearLayout implements CheckInstallBillDetailMaterialAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    CheckInstallBillDetailMaterialAdapter mAdapter;

    /**
     * Optional; while it is null, menu choices only close the menu and report nothing.
     */
    private OnMaterialStatusChangeListener mOnMaterialStatusChangeListener;

    public void setCompleted(boolean completed) {
        mAdapter.setCompleted(completed);
    }

    public boolean isAllCheck() {
        return mAdapter.isAllCheck();
    }

    /**
     * Success is fired for menu position 0 and failure for menu position 1.
     */
    public interface OnMaterialStatusChangeListener {

        void onMaterialStatusSuccess(CheckInstallBillMaterialItemModel materialItemModel);

        void onMaterialStatusFailed(CheckInstallBillMaterialItemModel materialItemModel);
    }

    public void setOnMaterialStatusChangeListener(OnMaterialStatusChangeListener onMaterialStatusChangeListener) {
        mOnMaterialStatusChangeListener = onMaterialStatusChangeListener;
    }

    /**
     * Replaces the adapter's data; mAdapter is non-null once either constructor has finished.
     */
    public void bindView(List<CheckInstallBillMaterialItemModel> materials) {
        mAdapter.setDataSource(materials);
    }

    public CheckInstallDetailMaterialView(Context context) {
        super(context);
        init(context);
    }

    public CheckInstallDetailMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by both constructors. The layout must be inflated into this view before
     * ButterKnife.bind, so that recycler_view exists to be bound.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.check_install_bill_detail_materia_view, this);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.gray_F2F2F2);
        ButterKnife.bind(this);

        // Nested scrolling is turned off so the list does not take part in scrolling with an
        // enclosing scroll parent.
        mSwipeMenuRecyclerView.setNestedScrollingEnabled(false);
        mSwipeMenuRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mSwipeMenuRecyclerView.addItemDecoration(new ListViewDecoration(16));
        // mSwipeMenuCreator is a field initialiser, which runs after super() and before init is
        // called, so it is already non-null here.
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        mAdapter = new CheckInstallBillDetailMaterialAdapter();
        // Row taps come back to this view's onItemClick.
        mAdapter.setOnItemClickListener(this);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable menuBridge, int adapterPosition, int menuPosition, int direction) {
                LogUtils.e(" adapterPosition=" + adapterPosition + " menuPosition=" + menuPosition + " direction=" + direction);

                // If getItem yields null, no listener is called, but the menu still closes below.
                CheckInstallBillMaterialItemModel materialItemModel = mAdapter.getItem(adapterPosition);
                if (materialItemModel != null) {
                    // Menu positions follow the order in which the creator adds items: 0 is the
                    // confirm item and 1 is the cancel item; any other position reports nothing.
                    if (menuPosition == 0) {
                        onClickCheckSuccess(materialItemModel);
                    } else if (menuPosition == 1) {
                        onClickCheckFailed(materialItemModel);
                    }
                }

                // Runs on every path, so the menu never stays open after a choice.
                menuBridge.smoothCloseMenu();
            }
        });
        // The served recyclerview-swipe takes the menu click listener only before its adapter.
        mSwipeMenuRecyclerView.setAdapter(mAdapter);
    }

    private void onClickCheckFailed(CheckInstallBillMaterialItemModel materialItemModel) {
        if (mOnMaterialStatusChangeListener != null) {
            mOnMaterialStatusChangeListener.onMaterialStatusFailed(materialItemModel);
        }
    }

    private void onClickCheckSuccess(CheckInstallBillMaterialItemModel materialItemModel) {
        if (mOnMaterialStatusChangeListener != null) {
            mOnMaterialStatusChangeListener.onMaterialStatusSuccess(materialItemModel);
        }
    }

    /**
     * Builds menus per view type: type 2 returns at once with no items, type 1 gets two right-side
     * items, and any other type gets an empty menu.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (viewType == 2) {
                return;
            }
            // 60 dp converted to pixels, used as the width of both items.
            int width = DensityUtils.dip2px(60);
            // Only view type 1 gets the confirm/cancel menu items
            if (viewType == 1) {
                // Added first, so it is menuPosition 0 and maps to success in the click listener.
                rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                        .setBackground(R.drawable.sel_check_install_bill_detail_status_yellow)
                        .setImage(R.drawable.check_install_bill_detail_check_confirm)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
                // Added second, so it is menuPosition 1 and maps to failure.
                rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                        .setBackground(R.drawable.sel_check_install_bill_detail_status_red)
                        .setImage(R.drawable.check_install_bill_detail_check_cancel)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        // A row tap opens that row's right menu from code, the same menu a swipe would reveal.
        mSwipeMenuRecyclerView.smoothOpenRightMenu(position);
    }
}
