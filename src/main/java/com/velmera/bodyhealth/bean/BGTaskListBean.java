/*
 * Holds one plan day's tasks as a list of TaskInfo, in reply order. Nothing here sets their
 * fields, so all values come from deserialization.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of rouxingbiguPlan getTaskList: the tasks of one plan day. kind is "drink" or "weight" for
 * the tasks done by recording, empty for those ticked off by hand.
 */
public class BGTaskListBean extends BaseBean implements Serializable {
    private List<TaskInfo> data;

    public List<TaskInfo> getData() {
        return data;
    }

    /**
     * finish and progress read false and 0 when the reply omits them. kind may then be null rather
     * than empty, so a check on it should allow both. Progress is a plain int with no range
     * checked here.
     */
    public class TaskInfo {
        private String id;
        private String title;
        private String desc;
        private String kind;
        private boolean finish;
        private int progress;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getKind() {
            return kind;
        }

        public boolean isFinish() {
            return finish;
        }

        public int getProgress() {
            return progress;
        }
    }
}
