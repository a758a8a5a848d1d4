/*
 * Wraps one page of articles; only the records list of the page is read.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is one page of articles.
 */
public class NewsBean extends BaseBean implements Serializable {
    private NewsPage data;

    public NewsPage getData() {
        return data;
    }

    /**
     * records may be null when the reply omits it.
     */
    public class NewsPage implements Serializable {
        private List<NewsData> records;

        public List<NewsData> getRecords() {
            return records;
        }
    }

    /**
     * Every field is text: time is not parsed, and img and url are not resolved here.
     */
    public class NewsData implements Serializable {
        private String title;
        private String time;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
