/*
 * Response wrapper that extends BaseBean; its data field holds five counts, one per category name.
 * The counts are public fields and also have getters and setters.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

public class CountBean extends BaseBean implements Serializable {
    private CountInfo data;

    public CountInfo getData() {
        return data;
    }

    public void setData(CountInfo data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one outside CountBean needs an enclosing instance, as in
     * outer.new CountInfo().
     */
    public class CountInfo{
        /**
         * Integer rather than int, so a missing count stays null; unboxing a null into an int
         * throws NullPointerException.
         */
        public Integer COVID19;
        public Integer RXBG;
        public Integer normal;
        public Integer special;
        public Integer tumour;

        public Integer getRXBG() {
            return RXBG;
        }

        public void setRXBG(Integer RXBG) {
            this.RXBG = RXBG;
        }

        public Integer getTumour() {
            return tumour;
        }

        public void setTumour(Integer tumour) {
            this.tumour = tumour;
        }

        public Integer getCOVID19() {
            return COVID19;
        }

        public void setCOVID19(Integer COVID19) {
            this.COVID19 = COVID19;
        }

        public Integer getNormal() {
            return normal;
        }

        public void setNormal(Integer normal) {
            this.normal = normal;
        }

        public Integer getSpecial() {
            return special;
        }

        public void setSpecial(Integer special) {
            this.special = special;
        }
    }
}
