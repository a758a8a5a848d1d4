/*
 * Nests the plan's weights in WeightInfo; every weight, change and date is kept as text and none
 * is parsed or rounded here. WeightManagerAdapter shows the record list in the order it holds.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the fasting plan's weights: start, current and target as text, the
 * chart's values and dates, and the records newest first.
 */
public class BGWeightListBean extends BaseBean implements Serializable {
    private WeightInfo data;

    public WeightInfo getData() {
        return data;
    }

    public class WeightInfo implements Serializable {
        private String weight;
        private String currentWeight;
        private String targetWeight;
        /**
         * Chart values and dates as two text arrays, one entry of each per point; nothing here
         * checks that their lengths match.
         */
        private String[] weightList;
        private String[] dateList;
        /**
         * Records in reply order, read through getWrightHistoryList.
         */
        private List<WeightHistory> wrightHistoryList;

        public String getWeight() {
            return weight;
        }

        public String getCurrentWeight() {
            return currentWeight;
        }

        public String getTargetWeight() {
            return targetWeight;
        }

        public String[] getWeightList() {
            return weightList;
        }

        public String[] getDateList() {
            return dateList;
        }

        public List<WeightHistory> getWrightHistoryList() {
            return wrightHistoryList;
        }
    }

    /**
     * change is the difference to the record before, signed, e.g. "-0.5".
     */
    public class WeightHistory implements Serializable {
        /**
         * All three values stay text, so any sign, decimals or date format is shown exactly as
         * received.
         */
        private String time;
        private String weight;
        private String change;

        public String getTime() {
            return time;
        }

        public String getWeight() {
            return weight;
        }

        public String getChange() {
            return change;
        }
    }
}
