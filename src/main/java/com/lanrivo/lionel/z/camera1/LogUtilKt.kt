/*
 * Writes info-level log lines under one fixed app tag.
 */
package com.lanrivo.lionel.z.camera1

import android.util.Log

fun log(content: String) {
   Log.i("BodyHealthApp",content)
}
