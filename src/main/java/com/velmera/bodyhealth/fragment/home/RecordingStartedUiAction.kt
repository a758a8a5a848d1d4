/*
 * No-op UI step that RecordingStartTask posts after recording starts.
 */
package com.velmera.bodyhealth.fragment.home

object RecordingStartedUiAction : () -> Unit {
    override fun invoke() {}
}
