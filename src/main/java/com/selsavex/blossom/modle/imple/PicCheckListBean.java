/*
 * Models pending photo documents grouped by status. The bean holds an int status, a message and a
 * list of DocumentStatusListEntity groups. Each group carries a current status, an action string
 * and a list of PhotoDocumentsEntity. Only the innermost type adds logic: it turns two int codes
 * into an importance flag and a display label. Everything else stores or returns one field, and
 * lists stay null until set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

/**
 * @desc: 查看 审核 处理的待处理的bean
 */

public class PicCheckListBean implements JsonBean {

    private int status;
    private String message;
    /**
     * The getter returns this same list, so changes made through it are seen by every holder of
     * the bean.
     */
    private List<DocumentStatusListEntity> document_status_list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DocumentStatusListEntity> getDocument_status_list() {
        return document_status_list;
    }

    public void setDocument_status_list(List<DocumentStatusListEntity> document_status_list) {
        this.document_status_list = document_status_list;
    }

    public static class DocumentStatusListEntity {

        private String current_status;
        /**
         * At this level action is a String and is never interpreted. Only
         * PhotoDocumentsEntity.action, an int, feeds getActionStr.
         */
        private String action;
        private List<PhotoDocumentsEntity> photo_documents;

        public String getCurrent_status() {
            return current_status;
        }

        public void setCurrent_status(String current_status) {
            this.current_status = current_status;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public List<PhotoDocumentsEntity> getPhoto_documents() {
            return photo_documents;
        }

        public void setPhoto_documents(List<PhotoDocumentsEntity> photo_documents) {
            this.photo_documents = photo_documents;
        }

        public static class PhotoDocumentsEntity {

            private String project_photo_document_id;
            private String stage_name;
            private String node_name;
            private String process_name;
            private String create_date;
            private String create_by;
            private String portrait_url;
            private String role_name;
            /**
             * Code read by getActionStr. The values 1 and 2 each pick their own label; any other
             * value falls through to the third.
             */
            private int action;
            /**
             * A text status, separate from the enclosing group's own current_status.
             */
            private String current_status;
            /**
             * Only the value 1 means important; 0, 2 or any other value makes isImportant return
             * false.
             */
            private int is_important;

            public String getProject_photo_document_id() {
                return project_photo_document_id;
            }

            public void setProject_photo_document_id(String project_photo_document_id) {
                this.project_photo_document_id = project_photo_document_id;
            }

            /**
             * Reads through getIs_important rather than the field, so an override of that getter
             * changes this result too. For example, is_important = 1 gives true and is_important =
             * 2 gives false.
             */
            public boolean isImportant() {
                return getIs_important() == 1;
            }

            public int getIs_important() {
                return is_important;
            }

            public void setIs_important(int is_important) {
                this.is_important = is_important;
            }

            public String getStage_name() {
                return stage_name;
            }

            public void setStage_name(String stage_name) {
                this.stage_name = stage_name;
            }

            public String getNode_name() {
                return node_name;
            }

            public void setNode_name(String node_name) {
                this.node_name = node_name;
            }

            public String getProcess_name() {
                return process_name;
            }

            public void setProcess_name(String process_name) {
                this.process_name = process_name;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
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

            public String getCurrent_status() {
                return current_status;
            }

            public void setCurrent_status(String current_status) {
                this.current_status = current_status;
            }

            /**
             * Picks a label from the action code: 1 gives 查看, 2 gives 审核, and every other value
             * gives 处理, including the default 0 when no action was set. This fallback differs from
             * PictureCheckBean.getActionStr, which returns 送审 for those same codes.
             */
            public String getActionStr() {
                if (getAction() == 1) {
                    return "查看";
                } else if (getAction() == 2) {
                    return "审核";
                } else {
                    return "处理";
                }
            }

            public int getAction() {
                return action;
            }

            public void setAction(int action) {
                this.action = action;
            }
        }
    }
}
