/*
 * Turns the fragment's initCamera call into a no-argument function that can be passed as a
 * callback.
 */
package com.velmera.bodyhealth.fragment.home

class InitCameraAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.initCamera()
    }
}
