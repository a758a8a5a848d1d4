/*
 * Response type whose data is a list of VideoHistoryInfo entries, each holding two strings, type
 * and time, exposed through getters only. The list itself is null until filled.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the uploaded emotion videos; type is the comma-separated project codes.
 */
public class VideoHistoryListBean extends BaseBean implements Serializable {
    private List<VideoHistoryInfo> data;

    public List<VideoHistoryInfo> getData() {
        return data;
    }

    public class VideoHistoryInfo implements Serializable {
        private String type;
        private String time;

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }
    }
}
