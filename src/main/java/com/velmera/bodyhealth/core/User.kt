/*
 * Keeps app settings as properties whose storage and defaults are handled by the
 * SharedPreferencesUtils.Delegates base.
 */
package com.velmera.bodyhealth.core

object User : SharedPreferencesUtils.Delegates() {

    var ipAddress by string("http://203.0.113.10:6001")
    var ipPort by string("8092")
    var firstEnter by boolean(true)
    var showLogo by boolean(false)
    var userName by string()
    var phoneNum by string()
    var dw by string()
    var androidId by string()
    var cameraId by int(1)

    /**
     * Resolves to "User", the object's simple class name.
     */
    override fun getSharedPreferencesName(): String = this::class.java.simpleName
}
