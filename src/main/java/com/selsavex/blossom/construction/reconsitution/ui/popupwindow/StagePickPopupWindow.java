/*
 * Popup that offers construction stages as a single-choice grid. getInstance packs the stage list
 * model into a Bundle. The base constructor hands that Bundle to initArgumentsData, and then
 * initView builds an adapter over the stages. Callers handle selection through setItemChecked and
 * setOnItemClickListener; the window neither dismisses nor records a choice itself.
 */
package com.selsavex.blossom.construction.reconsitution.ui.popupwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;

/**
 * 类描述：选择进度弹窗
 */

public class StagePickPopupWindow extends BasePopupWindow {

    @BindView(R.id.gridview) GridView mGridview;

    /**
     * Assigned during the base constructor; it has no initializer, so that value survives subclass
     * field initialization.
     */
    private ConstructionProgressStatusListModel mStageModel;

    public static StagePickPopupWindow getInstance(Activity activity, ConstructionProgressStatusListModel stageModel) {
        Bundle data = new Bundle();
        // The model must be Serializable to travel in the Bundle under this key.
        data.putSerializable("intent.extra.stage.model", stageModel);
        return new StagePickPopupWindow(activity, data);
    }

    /**
     * extra must be non-null and hold the model under "intent.extra.stage.model", because
     * initArgumentsData and initView dereference both.
     */
    public StagePickPopupWindow(Activity activity, Bundle extra) {
        super(activity, extra);
    }

    @Override protected void initArgumentsData(Bundle extra) {
        super.initArgumentsData(extra);
        mStageModel = (ConstructionProgressStatusListModel) extra.getSerializable("intent.extra.stage.model");
    }

    @Override protected int getLayoutViewId() {
        return R.layout.popupwindow_stage_pick;
    }

    @Override protected void initView(View contentView) {
        // Single choice mode makes the grid keep at most one checked item.
        mGridview.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // Grid positions follow the order of getStagesList, so a click position indexes that list.
        CommonAdapter adapter = new CommonAdapter<ConstructionProgressStatusModel>(mActivity, mStageModel.getStagesList(), R.layout.item_stage_pick) {
            @Override public void onBindViewHolder(ViewHolder viewHolder, ConstructionProgressStatusModel item) {
                viewHolder.setText(R.id.radio_tv, item.getStageName());
            }
        };
        mGridview.setAdapter(adapter);
    }

    public void setItemChecked(int position, boolean checked) {
        // In single choice mode, checking one position clears any previously checked one.
        mGridview.setItemChecked(position, checked);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mGridview.setOnItemClickListener(listener);
    }
}
