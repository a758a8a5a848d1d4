/*
 * Response wrapper that extends BaseBean; its data is a list of HomeViewModel.EmotionState entries
 * and stays null until set.
 */
package com.velmera.bodyhealth.bean;

import com.velmera.bodyhealth.fragment.home.HomeViewModel;

import java.util.List;

public class PSYBean extends BaseBean {

    private List<HomeViewModel.EmotionState> data;

    public List<HomeViewModel.EmotionState> getData() {
        return data;
    }

    public void setData(List<HomeViewModel.EmotionState> data) {
        this.data = data;
    }

}
