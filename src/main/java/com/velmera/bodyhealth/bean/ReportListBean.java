/*
 * Empty response type whose nested ReportBean declares no fields, so it carries only what BaseBean
 * holds.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * The store list's entry type; the store rows come from fixed arrays, so no field is read.
 */
public class ReportListBean extends BaseBean implements Serializable {

    public class ReportBean implements Serializable {
    }
}
