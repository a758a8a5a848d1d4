/*
 * Nests the state number in StateInfo; it reads 0 when the reply omits it, which is none of the
 * four documented states.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper for the fasting plan's state: 1 none yet, 2 running, 3 days over and the
 * certificate due, 4 ended.
 */
public class BGStateBean extends BaseBean implements Serializable {
    private StateInfo data;

    public StateInfo getData() {
        return data;
    }

    /**
     * Holds only the state number.
     */
    public class StateInfo implements Serializable {
        private int state;

        public int getState() {
            return state;
        }
    }
}
