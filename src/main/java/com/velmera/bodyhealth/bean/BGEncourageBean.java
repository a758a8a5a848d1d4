/*
 * The payload is a single string in data, carried alongside the shared result and error fields.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Reply of rouxingbiguPlan getEncourage: the day's encouraging sentence.
 */
public class BGEncourageBean extends BaseBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
