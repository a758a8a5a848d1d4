/*
 * Extends BaseModel with an onDestroy override and TaskComplete, both empty.
 */
package com.velmera.bodyhealth.utils.share;

public class CreditsModel extends BaseModel {

    /**
     * Does not call super, so BaseModel's onDestroy body is skipped.
     */
    @Override
    public void onDestroy() {

    }

    public void TaskComplete() {
    }

}
