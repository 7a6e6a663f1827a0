/*
 * Holds the url returned for an uploaded file, which defaults to empty.
 */
package com.pelmenix.ebike.common.mode.javabean

data class FileUploadData(var url: String = "")
