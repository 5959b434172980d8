package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

/**
 * Detail of an overall evaluation with all its replies.
 */
public class EvaluateDetail1 {
    private String customer_name;
    private String head_img;
    private String create_date;
    private String stage_name;
    private String comment;
    private List<ImageModel> photos;
    private List<VideoModel> videos;
    private List<EvaluateDetailReplyItem1> reply_list;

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

    public List<EvaluateDetailReplyItem1> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<EvaluateDetailReplyItem1> reply_list) {
        this.reply_list = reply_list;
    }
}
