/*
 * Groups TimeBean entries under one month heading and presents them as a single flat list. The
 * heading takes position 0 and the entries follow, so one group reads as a title row followed by
 * its entry rows.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyReportBean implements Serializable {

    private String monthTitle;
    private List<MapListBean.TimeBean> hourMinutesList;

    public MyReportBean(String monthTitle) {
        this.monthTitle = monthTitle;
        hourMinutesList = new ArrayList<>();
    }

    public void addItem(MapListBean.TimeBean data) {
        hourMinutesList.add(data);
    }

    // position 0 is the month title, the rest are the list entries
    public Object getItem(int position) {
        // With 3 entries, size() is 4: position 0 returns the title String and positions 1 to 3
        // map to list indexes 0 to 2. Callers tell the two row kinds apart by type. Position 4 or
        // any negative position throws IndexOutOfBoundsException.
        if (position == 0) return monthTitle;
        else return hourMinutesList.get(position - 1);

    }

    public int size() {
        // The +1 counts the title row, so an empty group still has size 1.
        return hourMinutesList.size() + 1;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public void setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
    }

    public List<MapListBean.TimeBean> getHourMinutesList() {
        return hourMinutesList;
    }

    /**
     * Replaces the list that addItem appends to; setting null makes later addItem and size calls
     * throw NullPointerException.
     */
    public void setHourMinutesList(List<MapListBean.TimeBean> hourMinutesList) {
        this.hourMinutesList = hourMinutesList;
    }
}
