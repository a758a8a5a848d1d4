/*
 * Wraps the banners as a list of BannerBean, each with a title, a picture address and a link, all
 * filled from the reply.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is the home banner list.
 */
public class BannerListBean extends BaseBean implements Serializable {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    /**
     * All three are text; none is checked or resolved here.
     */
    public class BannerBean implements Serializable {
        private String title;
        private String pictureUrl;
        private String redirectUrl;

        public String getTitle() {
            return title;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        /**
         * Returns the link address itself, despite the is prefix.
         */
        public String isRedirectUrl() {
            return redirectUrl;
        }
    }
}
