/*
 * Declares operations that each return a Call, typed to an okhttp3.Response or, for thumbnailUrl,
 * a String: uploads of an app, FOTA slices, pattern configurations and a watermark, plus download,
 * thumbnail lookup and playback of a file identified by a FileType and a File.
 */
package com.dranerel.ridesafetysdk.data.sources.http

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

interface Http {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun uploadAndInstallApp(file: File): Call<okhttp3.Response>

    /**
     * Unlike the file-based uploads, this takes raw bytes plus a slice number and declares no
     * checked exceptions.
     */
    fun uploadFotaSlice(content: ByteArray, slice: Long): Call<okhttp3.Response>
    @Throws(NoSuchAlgorithmException::class)
    fun uploadPatternConfiguration(configuration: PatternConfiguration): Call<okhttp3.Response>
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun uploadPatternConfiguration(file: File): Call<okhttp3.Response>
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun uploadWatermark(file: File): Call<okhttp3.Response>

    fun download(type: FileType, file: File): Call<okhttp3.Response>
    fun thumbnailUrl(type: FileType, file: File): Call<String>
    fun play(type: FileType, file: File): Call<okhttp3.Response>
}
