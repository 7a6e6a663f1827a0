/*
 * Carries the user advice text of a diagnosis report, which is empty by default.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class DiagnosisReportData(
    var userAdvice:String = ""
)
