/*
 * Parses the customer complaint list response: "complaint_list" becomes ComplaintProject items,
 * each carrying content, status, node name, customer info, images, replies and an optional
 * evaluation. ReplyModel and EvaluateModel are static nested classes, so fastjson can create them
 * without an enclosing instance. ComplaintDetailModel reuses ComplaintProject for a single
 * complaint. Every accessor only stores or returns references.
 */
package com.selsavex.blossom.construction.reconsitution.model.complaint;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

/**
 * 描述：客户投诉实体类
 */
public class ComplaintModel extends RestApiModel {


    @JSONField(name = "complaint_list")
    private List<ComplaintProject> mComplaintList;

    public List<ComplaintProject> getComplaintList() {
        return mComplaintList;
    }

    public void setComplaintList(List<ComplaintProject> complaintList) {
        mComplaintList = complaintList;
    }

    /**
     * Static, so it can be created on its own; absent keys leave object fields null, the int id 0
     * and reply_flag false.
     */
    public static class ComplaintProject {
        @JSONField(name = "complaint_id")
        private int mComplaintId;

        /**
         * The key mixes camelCase and snake_case and must match the server's spelling exactly; the
         * same applies to "createDate".
         */
        @JSONField(name = "projectProgress_node_name")
        private String mNodeName;

        @JSONField(name = "reply_list")
        private List<ReplyModel> mReplyList;

        @JSONField(name = "createDate")
        private String mCreateDate;

        @JSONField(name = "content")
        private String mContent;

        /**
         * Status stays a raw server string; nothing here maps it to fixed values.
         */
        @JSONField(name = "complaint_status")
        private String mStatus;

        @JSONField(name = "customer")
        private CustomerInfoModel mCustomerInfo;

        /**
         * Null when the server sends no "evaluate" object, so check it before reading the score or
         * labels.
         */
        @JSONField(name = "evaluate")
        private EvaluateModel mEvaluateModel;

        /**
         * The button label comes from the response, so the text shown for an action is set by the
         * server.
         */
        @JSONField(name = "button_name")
        private String mButtonName;

        public String getButtonName() {
            return mButtonName;
        }

        public void setButtonName(String buttonName) {
            mButtonName = buttonName;
        }

        /**
         * Images attached to the complaint itself; each reply carries its own images under
         * "reply_img".
         */
        @JSONField(name = "complaint_image_list")
        private List<ImageModel> mImageModel;

        public List<ReplyModel> getReplyList() {
            return mReplyList;
        }

        public EvaluateModel getEvaluateModel() {
            return mEvaluateModel;
        }

        public void setEvaluateModel(EvaluateModel evaluateModel) {
            mEvaluateModel = evaluateModel;
        }

        public void setReplyList(List<ReplyModel> replyList) {
            mReplyList = replyList;
        }

        public int getComplaintId() {
            return mComplaintId;
        }

        public void setComplaintId(int complaintId) {
            mComplaintId = complaintId;
        }

        public String getNodeName() {
            return mNodeName;
        }

        public void setNodeName(String nodeName) {
            mNodeName = nodeName;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            mStatus = status;
        }

        public CustomerInfoModel getCustomerInfo() {
            return mCustomerInfo;
        }

        public void setCustomerInfo(CustomerInfoModel customerInfo) {
            mCustomerInfo = customerInfo;
        }

        public String getCreateDate() {
            return mCreateDate;
        }

        public void setCreateDate(String createDate) {
            mCreateDate = createDate;
        }

        public List<ImageModel> getImageModel() {
            return mImageModel;
        }

        public void setImageModel(List<ImageModel> imageModel) {
            mImageModel = imageModel;
        }

        /**
         * One reply in a complaint's thread: date, role, name and content as raw strings, plus
         * optional images.
         */
        public static class ReplyModel{
            @JSONField(name = "reply_date")
            private String mDate;

            @JSONField(name = "reply_role")
            private String mRole;

            @JSONField(name = "reply_name")
            private String mName;

            @JSONField(name = "reply_content")
            private String mContent;

            @JSONField(name = "reply_img")
            private List<ImageModel> mImageModel;

            public String getDate() {
                return mDate;
            }

            public void setDate(String date) {
                mDate = date;
            }

            public String getRole() {
                return mRole;
            }

            public void setRole(String role) {
                mRole = role;
            }

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                mName = name;
            }

            public String getContent() {
                return mContent;
            }

            public void setContent(String content) {
                mContent = content;
            }

            public List<ImageModel> getImageModel() {
                return mImageModel;
            }

            public void setImageModel(List<ImageModel> imageModel) {
                mImageModel = imageModel;
            }
        }

        /**
         * Score is a primitive int, so a missing "score" reads as 0 and cannot be told apart from
         * a real score of 0; labels is a list of plain strings.
         */
        public static class EvaluateModel{
            @JSONField(name = "score")
            private int mScore;

            @JSONField(name = "labels")
            private List<String> mLabel;

            @JSONField(name = "comment")
            private String mComment;

            public int getScore() {
                return mScore;
            }

            public void setScore(int score) {
                mScore = score;
            }

            public List<String> getLabel() {
                return mLabel;
            }

            public void setLabel(List<String> label) {
                mLabel = label;
            }

            public String getComment() {
                return mComment;
            }

            public void setComment(String comment) {
                mComment = comment;
            }
        }

        private String complaint_no;
        private boolean reply_flag;

        public String getComplaint_no() {
            return complaint_no;
        }

        public void setComplaint_no(String complaint_no) {
            this.complaint_no = complaint_no;
        }

        /**
         * Uses the boolean "is" prefix, so the property is found through isReply_flag rather than
         * a get method.
         */
        public boolean isReply_flag() {
            return reply_flag;
        }

        public void setReply_flag(boolean reply_flag) {
            this.reply_flag = reply_flag;
        }
    }
}
