/*
 * Nests the ad in ADInfo, whose fields are filled only from the reply.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper for the home screen's activity ad; type 1 is shown once, type 2 every time.
 */
public class HomeADBean extends BaseBean implements Serializable {
    private ADInfo data;

    public ADInfo getData() {
        return data;
    }

    /**
     * type reads 0 when absent, which is neither of the two documented kinds. id, the title and
     * the three addresses are text and are not checked here.
     */
    public class ADInfo implements Serializable {
        private String id;
        private int type;
        private String title;
        private String backgroundUrl;
        private String openButtonUrl;
        private String redirectUrl;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getOpenButtonUrl() {
            return openButtonUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
