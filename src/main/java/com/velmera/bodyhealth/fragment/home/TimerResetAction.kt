/*
 * Function object that clears the fragment's timer text when invoked.
 */
package com.velmera.bodyhealth.fragment.home

/**
 * 计时器重置行为类
 */
internal class TimerResetAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.setTimerText("")
    }
}
