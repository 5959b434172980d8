package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

/**
 * One complaint with its replies. The date comes under the key "createDate".
 */
public class ComplaintItem {
    private String complaint_id;
    private String complaint_no;
    private String complaint_status;
    private String customer_name;
    private String head_img;
    private String createDate;
    private String content;
    private List<ImageModel> photos;
    private List<VideoModel> videos;
    private List<ComplainReplyItem> reply_list;

    public String getComplaint_id() {
        return complaint_id;
    }

    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getComplaint_no() {
        return complaint_no;
    }

    public void setComplaint_no(String complaint_no) {
        this.complaint_no = complaint_no;
    }

    public String getComplaint_status() {
        return complaint_status;
    }

    public void setComplaint_status(String complaint_status) {
        this.complaint_status = complaint_status;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public List<ComplainReplyItem> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ComplainReplyItem> reply_list) {
        this.reply_list = reply_list;
    }
}
