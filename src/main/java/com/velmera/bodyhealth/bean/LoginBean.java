/*
 * Nests the token and user id in LoginInfo; both are text and null when missing.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Reply of the SMS login: the token and the user id.
 */
public class LoginBean extends BaseBean implements Serializable {
    private LoginInfo data;

    public LoginInfo getData() {
        return data;
    }

    /**
     * Only getters, so both values come from deserialization.
     */
    public class LoginInfo {
        private String token;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }
    }
}
