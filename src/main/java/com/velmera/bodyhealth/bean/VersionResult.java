/*
 * Response wrapper that extends BaseBean; its data field carries one VersionData record describing
 * an app release. That record holds an internal version number, a release version string, feature
 * notes, a force flag and id fields. The field is named data while its accessors are
 * getVersionData and setVersionData. Code that maps by field name therefore sees data, and code
 * that maps by getter or setter sees versionData.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

public class VersionResult extends BaseBean implements Serializable {

    private VersionData data;

    public VersionData getVersionData() {
        return data;
    }

    public void setVersionData(VersionData version) {
        this.data = version;
    }

    /**
     * Non-static inner class tied to an enclosing VersionResult. Any int field that is never set
     * reads as 0, and isForce reads as false.
     */
    public class VersionData {

        private int id;
        private int deviceType;
        /**
         * Held as an int, so it compares numerically, unlike releaseVersion, which is kept as
         * text.
         */
        private int internalVersion;
        private String releaseVersion;
        private String newFeatures;
        private boolean isForce = false;
        private int lastUpdateUser;

        public int getInternalVersion() {
            return internalVersion;
        }

        public void setInternalVersion(int internalVersion) {
            this.internalVersion = internalVersion;
        }

        public String getReleaseVersion() {
            return releaseVersion;
        }

        public void setReleaseVersion(String releaseVersion) {
            this.releaseVersion = releaseVersion;
        }

        public String getNewFeatures() {
            return newFeatures;
        }

        public void setNewFeatures(String newFeatures) {
            this.newFeatures = newFeatures;
        }

        public boolean isForce() {
            return isForce;
        }

        /**
         * The parameter is force and the field is isForce, while the accessors are isForce() and
         * setForce. A getter/setter-based mapper therefore sees the property force, and a
         * field-based one sees isForce.
         */
        public void setForce(boolean force) {
            isForce = force;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getLastUpdateUser() {
            return lastUpdateUser;
        }

        public void setLastUpdateUser(int lastUpdateUser) {
            this.lastUpdateUser = lastUpdateUser;
        }
    }

}
