/*
 * Declares the single abstract cleanup hook that each model in the share package implements.
 */
package com.velmera.bodyhealth.utils.share;

/**
 * Base of the share models: a model releases what it holds in onDestroy.
 */
public abstract class BaseModel {

    public abstract void onDestroy();
}
