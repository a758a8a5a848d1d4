/*
 * Dialog button handler that first runs the given callback, then cancels the fragment's report
 * dialog.
 */
package com.velmera.bodyhealth.fragment.home

import android.content.DialogInterface

class ShowReportClickListener(
    private val callBack: () -> Unit,
    private val fragment: HomeFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callBack()
        fragment.reportDialog.cancel()
    }
}
