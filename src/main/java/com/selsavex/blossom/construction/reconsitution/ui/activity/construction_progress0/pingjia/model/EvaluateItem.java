package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

/**
 * One evaluation by the customer, with its replies.
 */
public class EvaluateItem {
    private String evaluate_id;
    private String role_evaluate_id;
    /**
     * Set for an overall evaluation (read by evaluate_id); empty for an evaluation of one role
     * (read by role_evaluate_id).
     */
    private String general_evaluate;
    private String customer_name;
    private String head_img;
    private String create_date;
    private String stage_name;
    private String comment;
    private String role_name;
    private int score;
    private List<String> tag_list;
    private List<ImageModel> photos;
    private List<VideoModel> videos;
    private List<EvaluateReplyItem> reply_list;

    public String getEvaluate_id() {
        return evaluate_id;
    }

    public void setEvaluate_id(String evaluate_id) {
        this.evaluate_id = evaluate_id;
    }

    public String getRole_evaluate_id() {
        return role_evaluate_id;
    }

    public void setRole_evaluate_id(String role_evaluate_id) {
        this.role_evaluate_id = role_evaluate_id;
    }

    public String getGeneral_evaluate() {
        return general_evaluate;
    }

    public void setGeneral_evaluate(String general_evaluate) {
        this.general_evaluate = general_evaluate;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public List<String> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }

    public List<ImageModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageModel> photos) {
        this.photos = photos;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoModel> videos) {
        this.videos = videos;
    }

    public List<EvaluateReplyItem> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<EvaluateReplyItem> reply_list) {
        this.reply_list = reply_list;
    }
}
