/*
 * Reports come in three nested levels: the outer list holds years, each year a list of MonthBean,
 * each month a list of TimeBean. Each TimeBean wraps one ReportInfo. Reaching a report means
 * walking all three lists, and any of them may be null when the reply omits it.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the report lists, grouped by year, then by month, then one entry per
 * report.
 */
public class MapListBean extends BaseBean implements Serializable {
    private List<YearData> data;

    public List<YearData> getData() {
        return data;
    }

    /**
     * A year holds only its months and has no label of its own, so a year's name must come from
     * its months' time text.
     */
    public class YearData implements Serializable {
        private List<MonthBean> data;

        public List<MonthBean> getData() {
            return data;
        }
    }

    /**
     * time labels the month as text; data lists its reports.
     */
    public class MonthBean implements Serializable {
        private String time;
        private List<TimeBean> data;

        public String getTime() {
            return time;
        }

        public List<TimeBean> getData() {
            return data;
        }
    }

    /**
     * time is the report's own time text; data holds the report itself.
     */
    public class TimeBean implements Serializable {
        private String time;
        private ReportInfo data;

        public String getTime() {
            return time;
        }

        public ReportInfo getData() {
            return data;
        }
    }

    /**
     * resultNum is the constitution type of a physique report; health reports leave it 0.
     */
    public class ReportInfo implements Serializable {
        /**
         * id and reportName are text; resultNum reads 0 when absent, the same as a health report.
         */
        private String id;
        private String reportName;
        private int resultNum;

        public String getId() {
            return id;
        }

        public String getReportName() {
            return reportName;
        }

        public int getResultNum() {
            return resultNum;
        }
    }
}
