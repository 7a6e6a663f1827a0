/*
 * Declares the suspend HTTP calls the main module makes for bikes, bike sharing, dealers,
 * geofences, rides, news, OTA upgrades and weather. Retrofit.get().create turns the interface into
 * the single lazily built api instance. Each method names its endpoint with @Path, some also mark
 * @Get or @Post, and the plain parameters carry the request data. Every method but
 * ridingIconUpload also takes an HttpUiHandle marked @FieldNo: some require it and others default
 * it to null. Results come back as HttpResponse, a typed HttpResult, or HttpPageResultX for the
 * news page.
 */
package com.pelmenix.ebike.module.main.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Field
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Post
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.mode.javabean.HttpPageResultX
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeCheckData
import com.pelmenix.ebike.module.main.mode.javabean.BikeComponentInfoDdata
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.BikeLocationData
import com.pelmenix.ebike.module.main.mode.javabean.BikeLocationShareData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareCodeData
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareData

import com.pelmenix.ebike.module.main.mode.javabean.BleCorrectData
import com.pelmenix.ebike.module.main.mode.javabean.BlePostData
import com.pelmenix.ebike.module.main.mode.javabean.DiagnosisReportData
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersListResult
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import com.pelmenix.ebike.module.main.mode.javabean.GenFencePostData
import com.pelmenix.ebike.module.main.mode.javabean.HasNewVersion
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import com.pelmenix.ebike.module.main.mode.javabean.NewsListData
import com.pelmenix.ebike.module.main.mode.javabean.NewsMoreData
import com.pelmenix.ebike.module.main.mode.javabean.OtaBleVersionData
import com.pelmenix.ebike.module.main.mode.javabean.OtaData
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapHttpData
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportLogData
import com.pelmenix.ebike.module.main.mode.javabean.WeatherData

import java.io.File

/**
 * Extends ApiBase, so the created instance also carries whatever calls ApiBase declares.
 */
interface ApiMain : ApiBase {
    companion object {
        /**
         * by lazy builds the implementation on first access only, and in Kotlin's default
         * synchronized mode every later access on any thread gets that same instance.
         */
        val api: ApiMain by lazy { Retrofit.get().create(ApiMain::class.java) }
    }

    @Path("/bike/bind")
    suspend fun bikeBind(
        data: BikeBindData,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * bleMac is the only identifier that must be non-null; the motor serial and vboxImei may be
     * passed as null.
     */
    @Path("/bike/check-exist/v2")
    suspend fun bikeCheck(
        motorSn: String?,
        vboxImei: String?,
        bleMac: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<BikeCheckData>
    @Path("/bike/ble/data")
    @Post
    suspend fun bikeBleData(
        post: BlePostData,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<MutableList<BikeModelImgData>>

    /**
     * realTimeFlag defaults to 0 and locData to null, and handle has no default. Because handle
     * follows the defaulted parameters, a caller that relies on the defaults must name it, as in
     * bikeInfo(handle = h).
     */
    @Get
    @Path("/bike/detail/v2")
    suspend fun bikeInfo(
       realTimeFlag:Int = 0,
       locData: LocPostData? = null,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<BikeInfoData>

    @Get
    @Path("/bike")
    suspend fun bikeList(
        @FieldNo handle: HttpUiHandle
    ): HttpResult<BikeListData>

    /**
     * locData is nullable but has no default, so callers must still pass null explicitly, while
     * the handle may be left out.
     */
    @Path("/bike/location/v2")
    @Post
    suspend fun bikeLocation(
        bikeId: String,
        locData: LocPostData?,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<BikeLocationData>
    @Get
    @Path("/bike/model/pictures")
    suspend fun bikeModelPictures(
        modelId: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<MutableList<BikeModelImgData>>

    @Get
    @Path("/bike/models")
    suspend fun bikeModels(
        @FieldNo handle: HttpUiHandle
    ): HttpResult<MutableList<BikeModelData>>

    /**
     * Takes only the bike id and returns a plain HttpResponse, with no bike data.
     */
    @Path("/bike/switch")
    suspend fun bikeSelect(
        bikeId: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * Coordinates, address, bike name and duration must all be given; only the handle is optional.
     */
    @Path("/bike/location-share-url")
    @Post
    suspend fun bikeShare(
        lon: Double,
        lat: Double,
        address: String,
        bikeName: String,
        duration: Int,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<BikeLocationShareData>

    /**
     * The share code of the selected bike that is still valid; data is null when there is none.
     */
    @Get
    @Path("/bike/share/code")
    suspend fun bikeShareCheck(@FieldNo handle: HttpUiHandle): HttpResult<BikeShareCodeData>

    /**
     * How many users the selected bike is shared with.
     */
    @Get
    @Path("/bike/share/count")
    suspend fun bikeShareCount(@FieldNo handle: HttpUiHandle): HttpResult<Int>

    /**
     * Removes a user from the selected bike's shares.
     */
    @Path("/bike/share/del")
    suspend fun bikeShareDel(
        userId: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * A new share code for the selected bike; assignDays -1 shares it for good.
     */
    @Path("/bike/share/code/gen")
    suspend fun bikeShareGen(
        assignDays: Int,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<BikeShareCodeData>

    /**
     * Gives a shared user more days (-1 for good).
     */
    @Path("/bike/share/modify")
    suspend fun bikeShareModify(
        userId: String,
        assignDays: Int,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * Adds the bike whose share code this is to the user's bikes.
     */
    @Path("/bike/share/use")
    suspend fun bikeShareUse(
        assignCode: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * The users the selected bike is shared with.
     */
    @Get
    @Path("/bike/share/users")
    suspend fun bikeShareUsers(@FieldNo handle: HttpUiHandle): HttpResult<MutableList<BikeShareData>>

    @Path("/bike/unbind")
    suspend fun bikeUnbind(
        bikeId: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * bikeName and modelId may be null, and modelPictureId defaults to null. Leaving
     * modelPictureId out means handle must be passed by name. Returns the updated BikeInfoData.
     */
    @Path("/bike/modify-name")
    suspend fun bikeUpdate(
        bikeName: String?,
        modelId: String?,
        modelPictureId: String? = null,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<BikeInfoData>

    /**
     * batteryIndex defaults to 1, so componentInfo(type, handle = h) sends index 1; another index
     * has to be passed explicitly.
     */
    @Get
    @Path("/component/info")
    suspend fun componentInfo(
        type: Int,
        batteryIndex: Int = 1,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<BikeComponentInfoDdata>

    /**
     * Both latitude/longitude pairs and the radius are required, while squarePointList may be
     * null.
     */
    @Path("/dealers")
    @Post
    suspend fun dealers(
        gpsLatitude: Double,
        gpsLongitude: Double,
        mapGpsLatitude: Double,
        mapGpsLongitude: Double,
        radius: Int,
        squarePointList: List<String>?,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<FindDealersListResult>

    /**
     * flag is a plain Int, and the call returns only an HttpResponse.
     */
    @Path("/dealers/favorite")
    @Post
    suspend fun dealersFavorite(
        flag: Int,
        dealersId: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResponse
    /**
     * errorCode is sent as an Int and the advice comes back as DiagnosisReportData.
     */
    @Get
    @Path("/diagnose/user-advice")
    suspend fun diagnoseReport(
        errorCode: Int,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<DiagnosisReportData>

    @Get
    @Path("/dictionary/user-about")
    suspend fun dictionaryMore(@FieldNo handle: HttpUiHandle): HttpResult<NewsMoreData>

    @Get
    @Path("/component/version/exist-new-version-v2")
    suspend fun existNewVersion(
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<HasNewVersion>

    /**
     * Returns the same list type as genfenceList, not a bare HttpResponse.
     */
    @Path("/geofence/del")
    @Post
    suspend fun genfenceDelete(
        id: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<MutableList<GenFenceData>>

    @Get
    @Path("/geofence/list")
    suspend fun genfenceList(
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<MutableList<GenFenceData>>

    @Get
    @Path("/app/privileges")
    suspend fun mapData(@FieldNo handle: HttpUiHandle? = null): HttpResult<RidingMapHttpData>
    /**
     * Paged by pageNumber within the given yearMonth string.
     */
    @Get
    @Path("/riding/page")
    suspend fun myRouter(
        yearMonth: String,
        pageNumber: Int,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<MyRouterData>

    @Get
    @Path("/riding/detail")
    suspend fun myRouterDetails(
        ridingId: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<MyRouterDetailsData>


    /**
     * The only call that returns HttpPageResultX instead of HttpResult or HttpResponse.
     */
    @Get
    @Path("/news/page")
    suspend fun newsList(
        pageNumber: Int,
        @FieldNo handle: HttpUiHandle
    ): HttpPageResultX<NewsListData>
    /**
     * versionId and startTime are nullable but have no default, so they must always be passed.
     * remark and the handle default to null and can be left out.
     */
    @Path("/component/otaUpgrade")
    @Post
    suspend fun otaBleResult(
        versionId: String?,
        upgradeResult: Int,
        startTime: Long?,
        remark: String? = null,
       @FieldNo handle: HttpUiHandle? = null,
    ): HttpResponse
    /**
     * All eight version fields, four plain and four motor ones, have no defaults and must each be
     * passed, even as null; the handle is required too.
     */
    @Get
    @Path("/component/version/upgrade-list-ble")
    suspend fun otaBleUpdateList(
        softwareVersion: String?,
        hardwareVersion: String?,
        branch: String?,
        module: String?,
        motorSoftwareVersion: String?,
        motorHardwareVersion: String?,
        motorBranch: String?,
        motorModule: String?,
        @FieldNo handle: HttpUiHandle
    ): HttpResult<OtaBleVersionData>

    @Get
    @Path("/ota/bike-result")
    suspend fun otaResult(@FieldNo handle: HttpUiHandle): HttpResponse

    @Get
    @Path("/component/version/upgrade-list")
    suspend fun otaUpdateList(@FieldNo handle: HttpUiHandle): HttpResult<OtaData>

    /**
     * Sends two lists together, ridingDatas and extraData, for one ridingId and startTime.
     */
    @Path("/data/report")
    @Post
    suspend fun ridingDataReport(
        ridingId: String,
        startTime: String,
        ridingDatas: List<RidingReportData>,
        extraData: List<RidingReportLogData>,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * Every figure is required; calorie and tripDistance are Float while tripTime and cancelFlag
     * are Int.
     */
    @Path("/riding/end")
    suspend fun ridingEnd(
        ridingId: String,
        tripTime: Int,
        cancelFlag: Int,
        calorie: Float,
        tripDistance: Float,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * The only method with no HttpUiHandle parameter, so callers cannot pass one. The file is
     * given as a java.io.File.
     */
    @Path("/riding/icon/upload")
    @Post
    suspend fun ridingIconUpload(
        ridingId: String,
        file: File,
    ): HttpResponse

    @Path("/riding/pic/upload")
    suspend fun ridingImgUpload(
        resourceId: String? = null,
        @Field(isFile = true, key = "file") file: String,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse

    /**
     * Takes no request data, only the handle.
     */
    @Path("/riding/start")
    suspend fun ridingStart(@FieldNo handle: HttpUiHandle): HttpResponse
    @Path("/geofence")
    @Post
    suspend fun saveGenfence(
        data: GenFencePostData,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResponse

    /**
     * Paired with otaResult on the /ota/bike path family. Like otaResult, it sends only the handle
     * and returns a plain HttpResponse.
     */
    @Path("/ota/bike")
    suspend fun startOta(@FieldNo handle: HttpUiHandle): HttpResponse
    /**
     * Both identifiers may be null, and the result is BleCorrectData, not a plain HttpResponse.
     */
    @Path("/bike/correct-motor-sn/v2")
    suspend fun updateMotorSn(
        motorSn: String?,
        imei: String?,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<BleCorrectData>

    /**
     * Both parameters default to null, so weather() with no arguments is a valid call.
     */
    @Get
    @Path("/app/weather")
    suspend fun weather(
        locData: LocPostData? = null,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<WeatherData>


}
