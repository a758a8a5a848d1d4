/*
 * Forwards each work-mode integer to the fragment's workModeChanged.
 */
package com.velmera.bodyhealth.fragment.home

class WorkModeChangedRef(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        fragment.workModeChanged(mode)
    }
}
