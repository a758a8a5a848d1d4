/*
 * Shows a message as a short Toast from any Context.
 */
package com.lanrivo.lionel.z.util

import android.content.Context
import android.widget.Toast

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
