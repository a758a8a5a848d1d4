/*
 * Function object that, when invoked, simulates a tap on the fragment's start button.
 */
package com.velmera.bodyhealth.fragment.home

import android.widget.Button
import com.velmera.bodyhealth.R

/**
 * 倒计时点击行为类
 */
internal class CountDownClickAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing while the fragment has no view.
        fragment.view?.findViewById<Button>(R.id.btn_start)?.performClick()
    }
}
