/*
 * Nests a list of MessageInfo, one per message type, in reply order.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the message center: one entry per message type with its unread count and latest message.
 */
public class MessageListBean extends BaseBean implements Serializable {
    private List<MessageInfo> data;

    public List<MessageInfo> getData() {
        return data;
    }

    /**
     * count reads 0 when absent; content and timeStr describe the latest message as plain text.
     */
    public class MessageInfo {
        private String code;
        private String name;
        private int count;
        private String content;
        private String timeStr;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getContent() {
            return content;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
