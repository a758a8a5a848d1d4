/*
 * Base of every response wrapper here; each subclass adds its own data field next to result and
 * error, which read 0 and null when the reply omits them.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * The reply every API call shares: result 200 is success, 603 a lost login; error is the
 * server's message.
 */
public class BaseBean implements Serializable {
    private int result;
    private String error;

    public int getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
