/*
 * Nests one report in PHYData. An answer that carries only an id leaves every vital value at 0, so
 * a reader cannot tell it from a reading of zero.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper for a physiology report; adding an archive answers with the same shape,
 * carrying only the new id.
 */
public class PHYBean extends BaseBean implements Serializable {
    private PHYData data;

    public PHYData getData() {
        return data;
    }

    /**
     * heartRate, the two pressures, breathe and fatigue are plain ints with no unit or range
     * checked here.
     */
    public class PHYData implements Serializable {
        private String id;
        private int heartRate;
        private int highPressure;
        private int lowPressure;
        private int breathe;
        private int fatigue;

        public String getId() {
            return id;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public int getHighPressure() {
            return highPressure;
        }

        public int getLowPressure() {
            return lowPressure;
        }

        public int getBreathe() {
            return breathe;
        }

        public int getFatigue() {
            return fatigue;
        }
    }
}
