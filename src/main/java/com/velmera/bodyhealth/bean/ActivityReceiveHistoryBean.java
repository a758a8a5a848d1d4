/*
 * The payload is a single flag in data, read through isData; it keeps its default false when not
 * set.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper whose payload tells whether the user has already received an activity.
 */
public class ActivityReceiveHistoryBean extends BaseBean implements Serializable {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
