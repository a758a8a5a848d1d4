/*
 * The payload is one string in data, kept unparsed; the shared result field tells whether it is
 * valid.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper for an Alipay order: the signed order string handed to the payment SDK.
 */
public class AliPayBean extends BaseBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
