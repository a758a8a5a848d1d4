/*
 * Nests a list of MessageDetailInfo, one per message, in reply order.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the messages of one type; url is empty when a message opens no page.
 */
public class MessageDetilBean extends BaseBean implements Serializable {
    private List<MessageDetailInfo> data;

    public List<MessageDetailInfo> getData() {
        return data;
    }

    /**
     * All four fields are text; timeStr is shown as received and not parsed, and url may be null
     * as well as empty.
     */
    public class MessageDetailInfo implements Serializable {
        private String title;
        private String content;
        private String timeStr;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getUrl() {
            return url;
        }
    }
}
