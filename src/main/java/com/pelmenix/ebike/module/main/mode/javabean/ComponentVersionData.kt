/*
 * Serializable version-check record whose string fields all default to empty, allowing no-argument
 * construction.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

data class ComponentVersionData(
    var currentVersion: String="",
    var hasNewVersion: String="",
    var latestVersion: String="",
    var releaseNote: String="",
    var status: String="",
    var title: String="",
):Serializable
