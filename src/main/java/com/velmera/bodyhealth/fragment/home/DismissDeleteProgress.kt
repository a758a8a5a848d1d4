/*
 * Cancels the fragment's progress dialog, but only while isShowProgress is set.
 */
package com.velmera.bodyhealth.fragment.home

suspend fun HomeFragment.dismissDeleteProgress() {
    if (isShowProgress) {
        progressDialog.cancel()
    }
}
