/*
 * Empty start callback passed to physiologyManager.start. Invoking it does nothing.
 */
package com.velmera.bodyhealth.fragment.home

object PhysiologyStartAction : () -> Unit {
    override fun invoke() {}
}
