/*
 * Nests the two contact strings in ContactInfo; each is null when the reply omits it.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Reply of the contact info: customer service phone and WeChat account.
 */
public class ContactBean extends BaseBean implements Serializable {
    private ContactInfo data;

    public ContactInfo getData() {
        return data;
    }

    /**
     * Both values stay as plain text; no phone format is checked here.
     */
    public class ContactInfo {
        private String phone;
        private String wechat;

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
