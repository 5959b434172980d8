/*
 * Holds one interaction record of a construction stage and builds its own row view for that
 * record. cerateView chooses a layout by interaction_type, fills it from the fields, and registers
 * the item itself as click listener on the row's action views. onClick passes those taps to the
 * OnclickListener set through setClickListener, along with this item. Some taps first set type, so
 * the receiver can tell which of two lookup links was pressed. setClickListener must be called
 * before the user taps, because a null listener drops every tap.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.common.util.ResourceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import ratingbar.BaseRatingBar;

/**
 * One instance is the click listener for every action view in its own row, so onClick can hand
 * this same record back to the outer listener without any lookup.
 */
public class ProgressDetailItem implements View.OnClickListener {

    private String node_id;//节点ID
    private String process_id;//流程ID
    /**
     * cerateView matches only these five exact strings; any other value makes it return null
     * instead of a view.
     */
    private String interaction_type;//工地巡检、用户评价、用户投诉、问题整改、验收项目
    private String stage_status;//阶段状态
    private String content;//显示内容
    private String button;//按钮文案，为空时不显示操作按钮
    private int total_count;//显示列表入口(N），从这个入口可以进入列表页面
    private String general_evaluate;//业主总体评价
    private String role_name;//角色名称


    private int score;//评分
    private List<ImageModel> photos;//图片数组
    private List<VideoModel> videos;
    private List<String> tag_list;//标签
    private String interaction_date;//日期

    /**
     * When true, the problem, complaint, evaluation and inspection rows show a fixed placeholder
     * sentence instead of content; the acceptance row ignores it.
     */
    private boolean is_empty;//无数据情况

    private String acceptance_report_score;//电子验收单分数：已完成时显示（N分）
    private String acceptance_report_date;//电子验收单日期：日期为空是未完成，否则是已完成
    private String common;//统一文案
    private boolean need_acceptance_report;//是否需要验收单
    private String upload_acceptance_date;//纸质验收单：验收单日期，为空显示上传按钮，非空显示查看
    private String upload_photo_status;//现场照片：状态（已完成，待上传），上传完成后显示“查看”
    /**
     * Set only by onClick when the paper-photo or scene-photo link is tapped, and it keeps that
     * value until it is set again.
     */
    private int type = -1;//-1，未定，1，纸质，2，现场

    /**
     * Without this call, onClick returns at once and every tap on the row is ignored.
     */
    public void setClickListener(OnclickListener clickListener) {
        mClickListener = clickListener;
    }

    private OnclickListener mClickListener;

    /**
     * Values written to type by onClick: TYPE_1 for the paper-form photo link, TYPE_2 for the
     * scene-photo link.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    /**
     * Builds a fresh row each time it is called, with new adapters for photos and videos.
     * sheetName is used only in the acceptance row's completed-report text.
     */
    public View cerateView(Context context, String sheetName) {
        View view = null;
        ViewHolder viewHolder = null;
        // A Java string switch throws NullPointerException when interaction_type is null, so that
        // field must be set before this call.
        switch (this.interaction_type) {
            case "验收项目":
                viewHolder = new ViewHolder(context, R.layout.item_progress_detaile1, 0);
                TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
                // Only the acceptance row parses content as HTML into styled text; the other rows
                // set content as plain text.
                tv_content.setText(Html.fromHtml(content));
                TextView tv_status = (TextView) viewHolder.getView(R.id.tv_status);
                tv_status.setText(stage_status);
                TextView tv_common = (TextView) viewHolder.getView(R.id.tv_common);
                if (TextUtils.isEmpty(common)) {
                    viewHolder.setVisible(R.id.tv_common, false);
                } else {
                    viewHolder.setVisible(R.id.tv_common, true);
                    tv_common.setText(common);
                }
                // When need_acceptance_report is false, the electronic-form row and its divider
                // are both hidden, although their status text below is still filled in.
                viewHolder.setVisible(R.id.rl_form, need_acceptance_report);
                viewHolder.setVisible(R.id.divider_form, need_acceptance_report);
                TextView tv_form_status = (TextView) viewHolder.getView(R.id.tv_form_status);
                // An empty or null report date means the electronic form is not done: the row
                // shows the fill-in link and the gray "未完成" status, and hides the score link.
                if (TextUtils.isEmpty(acceptance_report_date)) {
                    viewHolder.setVisible(R.id.tv_elec_form, true);
                    viewHolder.setVisible(R.id.tv_form_score, false);
                    tv_form_status.setText("未完成");
                    tv_form_status.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                } else {
                    viewHolder.setVisible(R.id.tv_elec_form, false);
                    viewHolder.setVisible(R.id.tv_form_score, true);
                    tv_form_status.setText("已完成");
                    tv_form_status.setTextColor(ResourceUtils.getColor(R.color.green_text));
                    // For example, with sheetName "A" and score "90" the link reads "A验收单(90分) >".
                    // With an empty score it reads "A验收单 >".
                    String tempString = String.format("%s验收单 >", sheetName);
                    viewHolder.setText(R.id.tv_form_score, TextUtils.isEmpty(acceptance_report_score) ? tempString : String.format("%s验收单(%s分) >", sheetName, acceptance_report_score));
                }
                TextView tv_paper_status = (TextView) viewHolder.getView(R.id.tv_paper_status);
                // The paper form follows the same rule, keyed on upload_acceptance_date: when
                // empty, the upload link shows; otherwise the view-photo link shows.
                if (TextUtils.isEmpty(upload_acceptance_date)) {
                    viewHolder.setVisible(R.id.tv_paper_form, true);
                    viewHolder.setVisible(R.id.tv_paper_photo, false);
                    tv_paper_status.setText("未完成");
                    tv_paper_status.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                } else {
                    viewHolder.setVisible(R.id.tv_paper_form, false);
                    viewHolder.setVisible(R.id.tv_paper_photo, true);
                    tv_paper_status.setText("已完成");
                    tv_paper_status.setTextColor(ResourceUtils.getColor(R.color.green_text));
                }
                // Only the exact value "待上传" counts as pending. A null status or any other text
                // shows the row as done, with the view-photo link.
                if ("待上传".equals(upload_photo_status)) {
                    TextView tv_scene_status = (TextView) viewHolder.getView(R.id.tv_scene_status);
                    tv_scene_status.setText("未完成");
                    tv_scene_status.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                    viewHolder.setVisible(R.id.tv_scene, true);
                    viewHolder.setVisible(R.id.tv_scene_photo, false);
                } else {
                    TextView tv_scene_status = (TextView) viewHolder.getView(R.id.tv_scene_status);
                    tv_scene_status.setText("已完成");
                    tv_scene_status.setTextColor(ResourceUtils.getColor(R.color.green_text));
                    viewHolder.setVisible(R.id.tv_scene, false);
                    viewHolder.setVisible(R.id.tv_scene_photo, true);
                }
                // All six links are registered, visible or not; onClick tells them apart by view
                // id.
                viewHolder.setOnClickListener(R.id.tv_elec_form, this);
                viewHolder.setOnClickListener(R.id.tv_form_score, this);
                viewHolder.setOnClickListener(R.id.tv_paper_form, this);
                viewHolder.setOnClickListener(R.id.tv_paper_photo, this);
                viewHolder.setOnClickListener(R.id.tv_scene, this);
                viewHolder.setOnClickListener(R.id.tv_scene_photo, this);

                // Only the exact stage status "验收完成" is colored yellow; every other status, null
                // included, stays gray.
                if ("验收完成".equals(stage_status)) {
                    tv_status.setTextColor(ResourceUtils.getColor(R.color.yellow_ffae00));
                } else {
                    tv_status.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                }
                break;
            case "问题整改":
                viewHolder = new ViewHolder(context, R.layout.item_progress_detaile2, 0);
                if (!is_empty) {
                    viewHolder.setText(R.id.tv_content, content);
                } else {
                    viewHolder.setText(R.id.tv_content, "当前有问题要整改，让施工相关人员都知道下哦~");
                }
                // A count above zero shows the entry to the full list, for example "全部问题整改(3)  >"
                // for 3. A count of zero or below hides it.
                if (total_count > 0) {
                    viewHolder.setVisible(R.id.layout_action, true);
                    viewHolder.setText(R.id.tv_tips, "全部问题整改(" + total_count + ")  >");
                } else {
                    viewHolder.setVisible(R.id.layout_action, false);
                }

                // A null or empty photo list hides the grid; otherwise a new PhotoAdapter is built
                // over the same list reference.
                if (photos != null && !photos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_image);
                    fixview_image.setVisibility(View.VISIBLE);
                    PhotoAdapter adapter = new PhotoAdapter(context, photos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_image, false);
                }

                if (videos != null && !videos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_video);
                    fixview_image.setVisibility(View.VISIBLE);
                    VideoAdapter adapter = new VideoAdapter(context, videos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_video, false);
                }

                // tv_action is wired here, but this branch never changes its visibility, so the
                // layout decides whether it shows.
                viewHolder.setOnClickListener(R.id.tv_action, this);
                viewHolder.setOnClickListener(R.id.layout_action, this);
                break;
            case "用户投诉":
                viewHolder = new ViewHolder(context, R.layout.item_progress_detaile3, 0);

                if (!is_empty) {
                    viewHolder.setText(R.id.tv_content, content);
                } else {
                    viewHolder.setText(R.id.tv_content, "当前阶段没有投诉哦~");
                }
                if (total_count > 0) {
                    viewHolder.setVisible(R.id.layout_action, true);
                    viewHolder.setText(R.id.tv_tips, "全部用户投诉(" + total_count + ")  >");
                } else {
                    viewHolder.setVisible(R.id.layout_action, false);
                }


                if (photos != null && !photos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_image);
                    fixview_image.setVisibility(View.VISIBLE);
                    PhotoAdapter adapter = new PhotoAdapter(context, photos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_image, false);
                }

                if (videos != null && !videos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_video);
                    fixview_image.setVisibility(View.VISIBLE);
                    VideoAdapter adapter = new VideoAdapter(context, videos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_video, false);
                }
                viewHolder.setOnClickListener(R.id.layout_action, this);
                break;
            // A non-empty general_evaluate picks layout 4, which shows that overall text.
            // Otherwise layout 5 shows a per-role star rating and tags.
            case "用户评价":
                if (!TextUtils.isEmpty(general_evaluate)) {
                    viewHolder = new ViewHolder(context, R.layout.item_progress_detaile4, 0);
                    if (!is_empty) {
                        viewHolder.setText(R.id.tv_evaluation, general_evaluate);
                        viewHolder.setVisible(R.id.layout_evaluate, true);
                        viewHolder.setText(R.id.tv_content, content);
                    } else {
                        viewHolder.setVisible(R.id.layout_evaluate, false);
                        viewHolder.setText(R.id.tv_content, "业主还未评价当前阶段哦~");
                    }
                    if (total_count > 0) {
                        viewHolder.setVisible(R.id.layout_action, true);
                        viewHolder.setText(R.id.tv_tips, "全部用户评价" + "(" + total_count + ")  >");
                    } else {
                        viewHolder.setVisible(R.id.layout_action, false);
                    }
                } else {
                    viewHolder = new ViewHolder(context, R.layout.item_progress_detaile5, 0);
                    // Unlike the other branches, this one tests is_empty directly; the empty case
                    // hides the evaluation block and shows the placeholder.
                    if (is_empty) {
                        viewHolder.setVisible(R.id.layout_evaluate, false);
                        viewHolder.setText(R.id.tv_content, "业主还未评价当前阶段哦~");
                    } else {
                        // String concatenation turns a null role_name into the text "null" inside
                        // the label.
                        viewHolder.setText(R.id.tv_name, "给" + role_name + "的评价");
                        BaseRatingBar scaleratingbar = (BaseRatingBar) viewHolder.getView(R.id.scaleratingbar);
                        TagFlowLayout tagFlowLayout = (TagFlowLayout) viewHolder.getView(R.id.layout_tag);
                        // The int score is passed as the rating value without any scaling or range
                        // check.
                        scaleratingbar.setRating(score);
                        // Each tag is inflated from item_evaluation_tag without attaching it to
                        // the parent; the flow layout places it. A null or empty tag list hides
                        // the whole tag area.
                        if (tag_list != null && !tag_list.isEmpty()) {
                            tagFlowLayout.setAdapter(new TagAdapter<String>(tag_list) {

                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_evaluation_tag, parent, false);
                                    textView.setText(s);
                                    return textView;
                                }
                            });
                        } else {
                            tagFlowLayout.setVisibility(View.GONE);
                        }
                        viewHolder.setVisible(R.id.layout_evaluate, true);
                        viewHolder.setText(R.id.tv_content, content);
                    }
                    if (total_count > 0) {
                        viewHolder.setVisible(R.id.layout_action, true);
                        viewHolder.setText(R.id.tv_tips, "全部用户评价" + "(" + total_count + ")  >");
                    } else {
                        viewHolder.setVisible(R.id.layout_action, false);
                    }
                }

                // The photo and video grids are filled after the if/else, so they apply to
                // whichever of the two evaluation layouts was chosen.
                if (photos != null && !photos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_image);
                    fixview_image.setVisibility(View.VISIBLE);
                    PhotoAdapter adapter = new PhotoAdapter(context, photos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_image, false);
                }

                if (videos != null && !videos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_video);
                    fixview_image.setVisibility(View.VISIBLE);
                    VideoAdapter adapter = new VideoAdapter(context, videos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_video, false);
                }
                viewHolder.setOnClickListener(R.id.layout_action, this);
                break;
            case "工地巡检":
                viewHolder = new ViewHolder(context, R.layout.item_progress_detaile6, 0);
                if (!is_empty) {
                    viewHolder.setText(R.id.tv_content, content);
                } else {
                    viewHolder.setText(R.id.tv_content, "当前有巡检记录，让施工相关人员都知道下哦~");
                }
                // The date line is hidden when interaction_date is empty or null, and shown as the
                // raw string otherwise.
                if (TextUtils.isEmpty(interaction_date)) {
                    viewHolder.setVisible(R.id.tv_data, false);
                } else {
                    viewHolder.setVisible(R.id.tv_data, true);
                    viewHolder.setText(R.id.tv_data, interaction_date);
                }

                if (total_count > 0) {
                    viewHolder.setVisible(R.id.layout_action, true);
                    viewHolder.setText(R.id.tv_tips, "全部巡检记录(" + total_count + ")  >");
                } else {
                    viewHolder.setVisible(R.id.layout_action, false);
                }
                // button only decides whether the action link shows; its text is not written into
                // the view here.
                if (!TextUtils.isEmpty(button)) {
                    viewHolder.setVisible(R.id.tv_action, true);
                } else {
                    viewHolder.setVisible(R.id.tv_action, false);
                }

                if (photos != null && !photos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_image);
                    fixview_image.setVisibility(View.VISIBLE);
                    PhotoAdapter adapter = new PhotoAdapter(context, photos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_image, false);
                }

                if (videos != null && !videos.isEmpty()) {
                    FixGridView fixview_image = (FixGridView) viewHolder.getView(R.id.fixview_video);
                    fixview_image.setVisibility(View.VISIBLE);
                    VideoAdapter adapter = new VideoAdapter(context, videos);
                    fixview_image.setAdapter(adapter);
                } else {
                    viewHolder.setVisible(R.id.fixview_video, false);
                }
                viewHolder.setOnClickListener(R.id.tv_action, this);
                viewHolder.setOnClickListener(R.id.layout_action, this);
                break;
        }
        // viewHolder stays null only when no case matched, and then the method returns null.
        if (viewHolder != null) {
            view = viewHolder.getView();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_action:
                mClickListener.tvActionOnclick(this, v.getId());
                break;
            // layout_action and tv_content share one handler.
            case R.id.layout_action:
            case R.id.tv_content:
                mClickListener.layoutActionOnclick(this);
                break;
            case R.id.tv_elec_form:
                mClickListener.tvActionOnclick(this, v.getId());
                break;
            case R.id.tv_form_score:
                mClickListener.tvActionOnclick(this, v.getId());
                break;
            case R.id.tv_paper_form:
                mClickListener.tvActionOnclick(this, v.getId());
                break;
            case R.id.tv_paper_photo:
                // type is set before the callback so the receiver can read getType and know that
                // the paper-form photo link was tapped, not the scene one.
                setType(TYPE_1);
                mClickListener.layoutActionOnclick(this);
                break;
            case R.id.tv_scene:
                mClickListener.tvActionOnclick(this, v.getId());
                break;
            case R.id.tv_scene_photo:
                setType(TYPE_2);
                mClickListener.layoutActionOnclick(this);
                break;
        }
    }

    /**
     * Implemented by the screen that shows these rows. Each call passes the tapped item, so one
     * listener can serve every row.
     */
    public interface OnclickListener {
        void tvActionOnclick(ProgressDetailItem progressDetailItem, int id);

        void layoutActionOnclick(ProgressDetailItem progressDetailItem);
    }

    /**
     * Returns the same field as isIs_empty; both accessors stay in sync because they read one
     * value.
     */
    public boolean is_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    public String getInteraction_type() {
        return interaction_type;
    }

    public void setInteraction_type(String interaction_type) {
        this.interaction_type = interaction_type;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoModel> videos) {
        this.videos = videos;
    }

    public String getProcess_id() {
        return process_id;
    }

    public void setProcess_id(String process_id) {
        this.process_id = process_id;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getStage_status() {
        return stage_status;
    }

    public void setStage_status(String stage_status) {
        this.stage_status = stage_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getGeneral_evaluate() {
        return general_evaluate;
    }

    public void setGeneral_evaluate(String general_evaluate) {
        this.general_evaluate = general_evaluate;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<ImageModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageModel> photos) {
        this.photos = photos;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }

    public String getInteraction_date() {
        return interaction_date;
    }

    public void setInteraction_date(String interaction_date) {
        this.interaction_date = interaction_date;
    }

    /**
     * Same value as is_empty(); there is no matching setter under this name, and setIs_empty
     * writes the shared field.
     */
    public boolean isIs_empty() {
        return is_empty;
    }

    public String getAcceptance_report_score() {
        return acceptance_report_score;
    }

    public void setAcceptance_report_score(String acceptance_report_score) {
        this.acceptance_report_score = acceptance_report_score;
    }

    public String getAcceptance_report_date() {
        return acceptance_report_date;
    }

    public void setAcceptance_report_date(String acceptance_report_date) {
        this.acceptance_report_date = acceptance_report_date;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    /**
     * Read by cerateView's acceptance branch to show or hide the electronic-form row and its
     * divider.
     */
    public boolean need_acceptance_report() {
        return need_acceptance_report;
    }

    public void setNeed_acceptance_report(boolean need_acceptance_report) {
        this.need_acceptance_report = need_acceptance_report;
    }

    public String getUpload_acceptance_date() {
        return upload_acceptance_date;
    }

    public void setUpload_acceptance_date(String upload_acceptance_date) {
        this.upload_acceptance_date = upload_acceptance_date;
    }

    public String getUpload_photo_status() {
        return upload_photo_status;
    }

    public void setUpload_photo_status(String upload_photo_status) {
        this.upload_photo_status = upload_photo_status;
    }

    public int getType() {
        return type;
    }

    /**
     * onClick also calls this with TYPE_1 or TYPE_2, so a value set from outside is overwritten by
     * the next photo-link tap.
     */
    public void setType(int type) {
        this.type = type;
    }
}
