/*
 * Represents one answer option of a question: its label, the points it is worth and whether it is
 * currently chosen. The two factories each return five new options with the same label order but
 * opposite point orders, and every option starts unselected.
 */
package com.velmera.bodyhealth.bean;

import java.util.ArrayList;
import java.util.List;

public class AskItemBean {

    /**
     * 选项
     */
    private String askItemString;

    /**
     * 选择选项的分数
     */
    private double askScore;

    /**
     * 是否被选
     */
    private boolean select;

    public AskItemBean(String askItemString, double askScore, boolean select) {
        this.askItemString = askItemString;
        this.askScore = askScore;
        this.select = select;
    }

    /**
     * 正向计分的答题项：从“无”到“总是”依次为1到5分
     */
    public static List<AskItemBean> getItemUp(){
        // Returns a new list on each call, so one question's selections stay separate from every
        // other question's.
        List<AskItemBean> list = new ArrayList<>();
        list.add(new AskItemBean("无", 1, false));
        list.add(new AskItemBean("很少", 2, false));
        list.add(new AskItemBean("有时", 3, false));
        list.add(new AskItemBean("经常", 4, false));
        list.add(new AskItemBean("总是", 5, false));
        return list;
    }


    /**
     * 反向计分的答题项：从“无”到“总是”依次为5到1分
     */
    public static List<AskItemBean> getItemDown(){
        List<AskItemBean> list = new ArrayList<>();
        list.add(new AskItemBean("无", 5, false));
        list.add(new AskItemBean("很少", 4, false));
        // The middle option 有时 is worth 3 in both orders, so only the four outer options differ
        // between forward and reverse scoring.
        list.add(new AskItemBean("有时", 3, false));
        list.add(new AskItemBean("经常", 2, false));
        list.add(new AskItemBean("总是", 1, false));
        return list;
    }

    public String getAskItemString() {
        return askItemString;
    }

    public void setAskItemString(String askItemString) {
        this.askItemString = askItemString;
    }

    public double getAskScore() {
        return askScore;
    }

    public void setAskScore(double askScore) {
        this.askScore = askScore;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting one option does not clear the others in the same list; keeping a single choice per
     * question is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
