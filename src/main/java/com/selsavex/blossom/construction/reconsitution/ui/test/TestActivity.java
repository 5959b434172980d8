/*
 * Demo screen that tries the app's adapter classes inside a pull-to-refresh frame and a load-more
 * container. initView first builds the adapter. It then sets up a material-style refresh header
 * and a load-more listener, each of which appends twenty strings after a 3000 ms delay. Finally it
 * hands the same adapter to the load-more container and to the RecyclerView. createAdapter assigns
 * the adapter field three times, so the multi-type adapter with two header views is the one in
 * use. Nested LayoutItem classes map Strings and Integers to item layouts, and a button logs the
 * positions of one visible child.
 */
package com.selsavex.blossom.construction.reconsitution.ui.test;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.MultiAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreEventListener;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreRecyclerViewContainer;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Shared by both delayed callbacks and both containers; it is declared raw so it can hold any
     * of the adapter variants built in createAdapter.
     */
    BaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Must come before the setAdapter calls at the end of this method, which read the field
        // this assigns.
        createAdapter();

        final PtrFrameLayout frame = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);

        // The header is built with the application context, not this activity.
        final MaterialHeader header = new MaterialHeader(BaseApplication.getContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        // Adds 15 dp of vertical padding above and below, converted to pixels for the current
        // density.
        header.setPadding(0, DensityUtils.dip2px(15), 0, DensityUtils.dip2px(15));
        header.setPtrFrameLayout(frame);
        // The refresh indicator stays visible for at least 1000 ms, and the header then takes 1500
        // ms to close.
        frame.setLoadingMinTime(1000);
        frame.setDurationToCloseHeader(1500);
        frame.setHeaderView(header);
        // Registering the header as a UI handler as well lets it follow pull and refresh progress
        // for its animation.
        frame.addPtrUIHandler(header);
        frame.setPinContent(true);

        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mRecyclerView rather than the content argument, so whether a pull may
                // start follows the list's own scroll position.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Simulated refresh: after 3000 ms the frame is closed, then String-0 to String-19
                // are passed to addAll. So each refresh hands the adapter another twenty items
                // rather than a replacement list.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                        List<String> datas = new ArrayList<>();
                        for (int i = 0; i < 20; i++) {
                            datas.add("String-" + i);
                        }
                        adapter.addAll(datas);
                    }
                }, 3000);
            }
        });

        final LoadMoreRecyclerViewContainer mLoadMoreLayout = (LoadMoreRecyclerViewContainer) findViewById(R.id.loadmore_container);
        // Set up before the listener is attached; loadMoreFinish gets true here and false after
        // each simulated load.
        mLoadMoreLayout.setTipsNoMore(true);
        mLoadMoreLayout.loadMoreFinish(true);
        mLoadMoreLayout.useDefaultDecorateFooterView();
        mLoadMoreLayout.setEventListenerListenner(new LoadMoreEventListener() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // View.postDelayed runs the fake load on the UI thread 3000 ms later, so the
                // adapter is changed on the main thread.
                mLoadMoreLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<String> datas = new ArrayList<>();
                        for (int i = 0; i < 20; i++) {
                            datas.add("String-" + i);
                        }
                        adapter.addAll(datas);
                        mLoadMoreLayout.loadMoreFinish(false);
                    }
                }, 3000);
            }
        });
        // The container and the RecyclerView receive the same adapter instance; the RecyclerView
        // gets the wrapped adapter that getRecyclerAdapter returns.
        mLoadMoreLayout.setAdapter(adapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter.getRecyclerAdapter());
    }

    private void createAdapter() {
        // Raw list: holds both String and Integer items for the multi-type adapter
        List datas = new ArrayList<>();
        // When the first two adapters are constructed, the list holds only these twenty strings,
        // String-0 to String-19.
        for (int i = 0; i < 20; i++) {
            datas.add("String-" + i);
        }

        // Anonymous single-layout adapter that binds each String into item_chat's tv_name; the
        // field is overwritten by singleAdapter a few lines later.
        adapter = new BaseAdapter<String>(this, datas) {
            @Override
            public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new ViewHolder(itemView,viewType);
            }

            @Override
            public void bindItemData2ViewHolder(ViewHolder holder, String data) {
                holder.setText(R.id.tv_name, data);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_chat;
            }
        };

        // Single-type adapter driven by one StringItem; it is in turn replaced when multiAdapter
        // is assigned.
        SingleAdapter singleAdapter = new SingleAdapter(this, datas);
        singleAdapter.append(new StringItem());

        adapter = singleAdapter;

        // Appends sixty more items. Each index divisible by 3 becomes an Integer (0, 3, ..., 57,
        // twenty in all) and the other forty become strings, so the list ends with 20 + 60 = 80
        // entries.
        for (int i = 0; i < 60; i++) {
            if(i % 3 ==0) {
                datas.add(i);
            }else {
                datas.add("String-" + i);
            }
        }
        MultiAdapter multiAdapter = new MultiAdapter(this, datas);
        // One String item type and two Integer item types. Both Integer items declare
        // Integer.class and split values by complementary remainder-by-6 tests. For example, 9 % 6
        // = 3 matches IntegerItem, while 12 % 6 = 0 matches IntegerItem2, so each Integer matches
        // exactly one.
        multiAdapter.append(new StringItem())
                .append(new IntegerItem())
                .append(new IntegerItem2());

        // A fresh ViewHolder is created for each header instead of reusing one view object.
        View headerView = new ViewHolder(this, R.layout.customer_title_bar, 0).getView();
        multiAdapter.addHeaderView(headerView);
        View headerView1 = new ViewHolder(this, R.layout.customer_title_bar, 0).getView();
        multiAdapter.addHeaderView(headerView1);
        adapter = multiAdapter;
    }

    /**
     * Type 0: accepts every String, since isDeclareItemType always returns true, and writes it
     * into item_near_project's customer_name_tv.
     */
    class StringItem implements LayoutItem<String, ViewHolder> {

        @Override
        public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new ViewHolder(itemView,viewType);
        }

        @Override
        public void bindItemData2ViewHolder(ViewHolder holder, String data) {
            holder.setText(R.id.customer_name_tv, data);
        }

        @Override
        public Class<String> getDataClass() {
            return String.class;
        }

        @Override
        public int declareItemType() {
            return 0;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_near_project;
        }

        @Override
        public boolean isDeclareItemType(String data) {
            return true;
        }
    }

    /**
     * Type 1: Integers not divisible by 6, such as 3, 9 and 15, shown as "integer-N" in
     * item_chat's tv_name.
     */
    class IntegerItem implements LayoutItem<Integer, ViewHolder> {

        @Override
        public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new ViewHolder(itemView,viewType);
        }

        @Override
        public void bindItemData2ViewHolder(ViewHolder holder, Integer data) {
            holder.setText(R.id.tv_name, "integer-" + data);
        }

        @Override
        public Class<Integer> getDataClass() {
            return Integer.class;
        }

        @Override
        public int declareItemType() {
            return 1;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_chat;
        }

        @Override
        public boolean isDeclareItemType(Integer data) {
            return data % 6 != 0;
        }
    }

    /**
     * Type 2: Integers divisible by 6, including 0, shown as "integer-N" in item_account's account
     * view.
     */
    class IntegerItem2 implements LayoutItem<Integer, ViewHolder>{

        @Override
        public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new ViewHolder(itemView,viewType);
        }

        @Override
        public void bindItemData2ViewHolder(ViewHolder holder, Integer data) {
            holder.setText(R.id.account, "integer-" + data);
        }

        @Override
        public Class<Integer> getDataClass() {
            return Integer.class;
        }

        @Override
        public int declareItemType() {
            return 2;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_account;
        }

        @Override
        public boolean isDeclareItemType(Integer data) {
            return data % 6 == 0;
        }
    }

    @OnClick({R.id.btn})
    void btnOnClick() {
        // Takes the sixth attached child, which is not necessarily the sixth item, and logs its
        // adapter and layout positions; these two differ while adapter changes are still waiting
        // for a layout pass.
        View child = mRecyclerView.getChildAt(5);
        LogUtils.d(mRecyclerView.getChildAdapterPosition(child) + "," + mRecyclerView.getChildLayoutPosition(child));
    }
}
