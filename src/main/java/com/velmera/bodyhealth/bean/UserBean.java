/*
 * Response type holding one UserInfo under data. Its fields are read only through getters, since
 * nothing here sets them. They keep Java defaults (null strings, zero ints) until something fills
 * the object.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper for the user's profile.
 */
public class UserBean extends BaseBean implements Serializable {
    /**
     * Null until filled; getData returns this reference as it is.
     */
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public class UserInfo implements Serializable {
        private String nickName;
        private int age;
        private int gender;
        private int height;
        private String pictureUrl;

        public String getNickName() {
            return nickName;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public int getHeight() {
            return height;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
