package com.dranerel.ridesafetysdk.domain.files

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.MonthDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PeriodDescriptor
import java.time.LocalDate
import java.time.Month
import java.time.Year
import okhttp3.Response

/**
 * File operations on the device's storage. Every method returns a Call rather than a result, so
 * nothing runs until the caller executes it. Paths passed to check, deleteFiles, download, play
 * and thumbnailUrl are full paths on the device, as found in FileDescriptor.path. Listing,
 * querying and deletion go through one client, and content transfer and thumbnail URLs through
 * another. An implementation may throw a state exception when the client it needs is not usable in
 * the current SDK state.
 */
interface Files {

    /**
     * This allows to check the availability of the resource with the given path.
     *
     * @param path Full resource path.
     *
     * @return `true` if the resource exists, `false` otherwise.
     */
    fun check(path: String): Call<Boolean>

    /**
     * This allows to get the list of dates with non-empty video files storage
     * for the specified month.
     *
     * @param year The designation of the year of interest.
     * @param month The designation of the month of interest.
     *
     * @return A [MonthDescriptor] containing information about the month and the list of dates in it.
     */
    fun datesWithVideos(year: Year, month: Month): Call<MonthDescriptor>

    /**
     * This allows to delete files for the given file paths.
     *
     * @param paths List of file paths.
     *
     * @return `true` if all files were deleted successfully, `false` otherwise.
     */
    fun deleteFiles(paths: List<String>): Call<Boolean>

    /**
     * This allows to download the resource with the given path.
     *
     * @param type A type of file to download.
     * @param path A path to file itself.
     *
     * @return Response with given resource.
     */
    fun download(type: FileType, path: String): Call<Response>

    /**
     * This allows to get all requested files size, time and duration.
     *
     * @param type List files of this type.
     * @param page The requested page.
     *
     * @return A single page descriptor of found files.
     */
    fun files(type: FileType, page: Int): Call<PageDescriptor>

    /**
     * This allows to get all requested files size, time and duration for the given date.
     *
     * @param date The target date.
     *
     * @return A period descriptor of found files.
     */
    fun filesByDate(date: LocalDate): Call<PeriodDescriptor>

    /**
     * This allows to open the resource with the given path.
     *
     * @param type A type of file to play.
     * @param path A path to file itself.
     *
     * @return Response with given resource.
     */
    fun play(type: FileType, path: String): Call<Response>

    /**
     * This allows to get the thumbnail URL of the resource with the given path.
     *
     * @param type A type of file to fetch thumbnail.
     * @param path A path to the file.
     *
     * @return URL of thumbnail image.
     */
    fun thumbnailUrl(type: FileType, path: String): Call<String>
}
