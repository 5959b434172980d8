/*
 * Wraps the notice to be read in one nested object, so a reader goes through getNotice_detail
 * before reaching any url or content. Each level is a plain holder with getters and setters.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * A notice that must be read. The page is loaded from notice_url when present, otherwise
 * notice_content is shown as html.
 */
public class MandatoryReadBean implements JsonBean {
    /**
     * Null until set, so callers must check it before reading the url or content inside.
     */
    private NoticeDetailEntity notice_detail;

    public NoticeDetailEntity getNotice_detail() {
        return notice_detail;
    }

    public void setNotice_detail(NoticeDetailEntity notice_detail) {
        this.notice_detail = notice_detail;
    }

    /**
     * Static nested, so it can be built without an outer instance. Its four strings stay null
     * until set.
     */
    public static class NoticeDetailEntity {
        private String notice_url;
        private String notice_content;
        private String create_by;
        private String create_date;

        public String getNotice_url() {
            return notice_url;
        }

        public void setNotice_url(String notice_url) {
            this.notice_url = notice_url;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }
}
