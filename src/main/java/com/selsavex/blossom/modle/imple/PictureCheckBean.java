/*
 * Models the detail of one photo document under review. The bean holds a status, a message, the
 * document's current status, an action code, an id, an importance code and a stage name, plus two
 * lists. photo_document_details nests three levels deep: detail, then photo group by time, then
 * single photo with a url and a deletable flag. Those three nested types implement Serializable.
 * audit_record holds AuditRecordEntity entries, each with a note, author, role, date and result.
 * The only logic is isImportant and getActionStr, which turn int codes into a boolean and a label.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 审核详情的bean
 */

public class PictureCheckBean implements JsonBean {

    private int status;
    private String message;
    private String current_status;
    /**
     * Read by getActionStr. It is 0 when never set, which maps to the fallback label.
     */
    private int action;
    private String project_photo_document_id;
    private int is_important;
    private String stage_name;
    private List<PhotoDocumentDetailsEntity> photo_document_details;
    /**
     * Null until set. The getter returns this same list, so edits made through it change the bean.
     */
    private List<AuditRecordEntity> audit_record;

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

    public String getProject_photo_document_id() {
        return project_photo_document_id;
    }

    public void setProject_photo_document_id(String project_photo_document_id) {
        this.project_photo_document_id = project_photo_document_id;
    }

    /**
     * True only when is_important == 1, so 0 and 2 both give false. Reads through the getter, so
     * an override of getIs_important changes this result too.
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

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    /**
     * 1 gives 查看 and 2 gives 审核. Any other code, such as the default 0, gives 送审.
     * PicCheckListBean's matching method returns 处理 for those same codes, so the two labels differ
     * for identical input.
     */
    public String getActionStr() {
        if (getAction() == 1) {
            return "查看";
        } else if (getAction() == 2) {
            return "审核";
        }
        return "送审";
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public List<PhotoDocumentDetailsEntity> getPhoto_document_details() {
        return photo_document_details;
    }

    public void setPhoto_document_details(List<PhotoDocumentDetailsEntity> photo_document_details) {
        this.photo_document_details = photo_document_details;
    }

    public List<AuditRecordEntity> getAudit_record() {
        return audit_record;
    }

    public void setAudit_record(List<AuditRecordEntity> audit_record) {
        this.audit_record = audit_record;
    }

    /**
     * Implements Serializable, as do its nested group and photo types, so the whole detail tree
     * can go through Java serialization if each List a setter received is itself serializable, as
     * ArrayList is. No serialVersionUID is declared, so the runtime derives one from the class
     * shape. Adding or removing a field therefore breaks reading data serialized before the
     * change.
     */
    public static class PhotoDocumentDetailsEntity implements Serializable {

        private String project_process_id;
        private String stage_name;
        private String node_name;
        private String process_name;
        private String create_date;
        private String create_by;
        private String role_name;
        private String portrait_url;
        /**
         * Null until set. Each group in it pairs one group_time with its photo list.
         */
        private List<PhotoGroupListEntity> photo_group_list;

        public String getProject_process_id() {
            return project_process_id;
        }

        public void setProject_process_id(String project_process_id) {
            this.project_process_id = project_process_id;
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

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }

        public List<PhotoGroupListEntity> getPhoto_group_list() {
            return photo_group_list;
        }

        public void setPhoto_group_list(List<PhotoGroupListEntity> photo_group_list) {
            this.photo_group_list = photo_group_list;
        }

        public static class PhotoGroupListEntity implements Serializable {

            /**
             * Kept as text; groups are not sorted or checked by this value here.
             */
            private String group_time;
            private List<PhotoListEntity> photo_list;

            public String getGroup_time() {
                return group_time;
            }

            public void setGroup_time(String group_time) {
                this.group_time = group_time;
            }

            public List<PhotoListEntity> getPhoto_list() {
                return photo_list;
            }

            public void setPhoto_list(List<PhotoListEntity> photo_list) {
                this.photo_list = photo_list;
            }

            public static class PhotoListEntity implements Serializable {

                private String photo_id;
                private String url;
                /**
                 * A boolean, so it reads false when never set, and a photo counts as not deletable
                 * by default.
                 */
                private boolean can_delete;

                public String getPhoto_id() {
                    return photo_id;
                }

                public void setPhoto_id(String photo_id) {
                    this.photo_id = photo_id;
                }

                public boolean isCan_delete() {
                    return can_delete;
                }

                public void setCan_delete(boolean can_delete) {
                    this.can_delete = can_delete;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }

    /**
     * Unlike the detail types above, it does not implement Serializable, so passing one to Java
     * serialization throws NotSerializableException.
     */
    public static class AuditRecordEntity {

        private String audit_note;
        private String audit_by;
        private String role_name;
        private String audit_date;
        /**
         * A free string; nothing here maps it to a fixed set of outcomes.
         */
        private String audit_result;

        public String getAudit_result() {
            return audit_result;
        }

        public void setAudit_result(String audit_result) {
            this.audit_result = audit_result;
        }

        public String getAudit_note() {
            return audit_note;
        }

        public void setAudit_note(String audit_note) {
            this.audit_note = audit_note;
        }

        public String getAudit_by() {
            return audit_by;
        }

        public void setAudit_by(String audit_by) {
            this.audit_by = audit_by;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getAudit_date() {
            return audit_date;
        }

        public void setAudit_date(String audit_date) {
            this.audit_date = audit_date;
        }
    }
}
