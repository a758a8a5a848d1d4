/*
 * Function object that forwards each invocation to the fragment's toReport method.
 */
package com.velmera.bodyhealth.fragment.home

/**
 * 跳转报告行为类
 */
internal class ReportUploadAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.toReport()
    }
}
