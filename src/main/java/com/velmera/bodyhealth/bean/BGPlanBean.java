/*
 * Nests the plan in PlanInfo, which has only getters, so all its values come from deserialization.
 * A field the reply lacks reads 0, false or null.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Reply of rouxingbiguPlan getPlan: the running plan, or null data when there is none.
 */
public class BGPlanBean extends BaseBean implements Serializable {
    private PlanInfo data;

    public PlanInfo getData() {
        return data;
    }

    /**
     * startTime and endTime stay text and are not parsed here. days and currentDay are plain ints
     * with no range checked, and notify reads false when absent.
     */
    public class PlanInfo {
        private int planType;
        private int days;
        private int currentDay;
        private String startTime;
        private String endTime;
        private boolean notify;

        public int getPlanType() {
            return planType;
        }

        public int getDays() {
            return days;
        }

        public int getCurrentDay() {
            return currentDay;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isNotify() {
            return notify;
        }
    }
}
