/*
 * Re-enables the start button, restores its selectable background, then calls getARCID. It uses
 * view!!, so it must only run while the fragment's view exists. StartButtonResetTask posts it
 * through runOnUi.
 */
package com.velmera.bodyhealth.fragment.home

import android.widget.Button
import com.velmera.bodyhealth.R

class ResumeStartButtonAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val view = fragment.view
        view!!.findViewById<Button>(R.id.btn_start)!!.setEnabled(true)
        val view2 = fragment.view
        view2!!.findViewById<Button>(R.id.btn_start)!!.setBackground(fragment.getResources().getDrawable(R.drawable.shape_login_button_select_background))
        fragment.getARCID()
    }
}
