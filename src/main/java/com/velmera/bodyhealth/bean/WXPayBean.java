/*
 * Response type carrying a string-to-string map under data. getData returns that same map, or null
 * when unset.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Response wrapper for a WeChat order: the fields of the payment request, keyed as WeChat names
 * them.
 */
public class WXPayBean extends BaseBean implements Serializable {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
