/*
 * Implements Files by forwarding each call to a client from the shared Services: existence checks,
 * month dates, deletion and listings go to the RPC client, while download, play and thumbnail URL
 * go to the HTTP client. Each method returns the client's Call as is, with no extra work.
 */
package com.dranerel.ridesafetysdk.domain.files

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.MonthDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PeriodDescriptor
import java.io.File
import java.time.LocalDate
import java.time.Month
import java.time.Year
import okhttp3.Response

/**
 * Keeps no state besides services, and asks it for the client again on every call.
 */
internal class RideSafetyFiles(private val services: Services) : Files {

    override fun check(path: String): Call<Boolean> =
        services.rpc().checkResource(path)

    override fun datesWithVideos(year: Year, month: Month): Call<MonthDescriptor> =
        services.rpc().datesWithVideos(year, month)

    override fun deleteFiles(paths: List<String>): Call<Boolean> =
        services.rpc().deleteFiles(paths)

    /**
     * The string path is wrapped in java.io.File for the HTTP client; play and thumbnailUrl do the
     * same.
     */
    override fun download(type: FileType, path: String): Call<Response> =
        services.http().download(type, File(path))

    override fun files(type: FileType, page: Int): Call<PageDescriptor> =
        services.rpc().files(type, page)

    override fun filesByDate(date: LocalDate): Call<PeriodDescriptor> =
        services.rpc().filesByDate(date)

    override fun play(type: FileType, path: String): Call<Response> =
        services.http().play(type, File(path))

    override fun thumbnailUrl(type: FileType, path: String): Call<String> =
        services.http().thumbnailUrl(type, File(path))
}
