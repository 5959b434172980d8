/*
 * Models one interaction in a project's feed: author details, stage, date, text, photos, videos,
 * who voted for it and the replies beneath it. Most accessors only hold values. getUpVotesContent
 * joins the voters' names into one display line and keeps it. Both presenters pass this type to
 * their view's refreshSingleItem, and ProjectDetailPresenter passes lists of it to refresh and
 * load-more. Two nested classes hold photo and video fields in flat form.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

public class InteractionModel {
    private List<ImageModel> photos;

    private List<VideoModel> videos;
    private String interaction_id;
    private String interaction_type;
    private String create_user_id;
    private String create_by;
    private String portrait_url;
    private String role_name;
    private String stage_name;
    private String create_date;
    private String content;
    private boolean has_vote;
    private List<UpVotesItemModel> up_votes;    //赞的人的数据结构
    /**
     * Cache for getUpVotesContent. It is built from up_votes by the first call that finds a
     * non-empty list and then returned as it is, so later changes to up_votes do not show in it.
     */
    private String upVotesContent;
    /**
     * Replies under this interaction; each SubInteractionModel may hold further replies of its
     * own.
     */
    private List<SubInteractionModel> interaction_record;

    public List<UpVotesItemModel> getUp_votes() {
        return up_votes;
    }

    /**
     * Joins each voter's user name with commas, with no spaces and no trailing comma: names A, B
     * and C give A,B,C, and a single name A gives A.
     */
    public String getUpVotesContent() {
        if (upVotesContent == null) {
            // A null or empty list returns null and leaves the cache unset, so a list supplied
            // later is still joined on the next call.
            if (up_votes == null || up_votes.isEmpty())
                return null;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < up_votes.size(); i++) {
                UpVotesItemModel item = up_votes.get(i);
                // Only the last item skips the comma. A null name is written as the text null, by
                // Java's string rules.
                if (i == up_votes.size() - 1) {
                    sb.append(item.getUser_name());
                } else {
                    sb.append(item.getUser_name() + ",");
                }
            }
            upVotesContent = sb.toString();
        }
        return upVotesContent;
    }

    public String getInteraction_id() {
        return interaction_id;
    }

    public void setInteraction_id(String interaction_id) {
        this.interaction_id = interaction_id;
    }

    public String getInteraction_type() {
        return interaction_type;
    }

    public void setInteraction_type(String interaction_type) {
        this.interaction_type = interaction_type;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isHas_vote() {
        return has_vote;
    }

    public void setHas_vote(boolean has_vote) {
        this.has_vote = has_vote;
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

    public void setUp_votes(List<UpVotesItemModel> up_votes) {
        this.up_votes = up_votes;
    }

    public List<SubInteractionModel> getInteraction_record() {
        return interaction_record;
    }

    public void setInteraction_record(List<SubInteractionModel> interaction_record) {
        this.interaction_record = interaction_record;
    }

    /**
     * Flat photo record with an id, a url and a can_delete flag kept as a string; the photos field
     * above uses ImageModel instead.
     */
    public static class PhotosEntity {
        private String can_delete;
        private String url;
        private String photo_id;

        public String getPhoto_id() {
            return photo_id;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public String getCan_delete() {
            return can_delete;
        }

        public void setCan_delete(String can_delete) {
            this.can_delete = can_delete;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class VideosEntity {
        /**
         * Numeric here, whereas PhotosEntity keeps its photo_id as a string.
         */
        private int video_id;
        private String image_url;
        private String name;
        private String url;

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
