/*
 * Declares a Google Places nearby-search call for an annotation-driven client and keeps a single
 * lazily built instance of it. The companion's api creates that instance on first use and
 * registers it under "google" with JSON requests switched on. Its OkHttp client starts from the
 * app's shared builder and has both interceptor lists emptied. Callers run searchPlace from a
 * coroutine.
 */
package com.pelmenix.ebike.module.main.mode

import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.welranor.okhttputils.retrofit.Url
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.javabean.MapNavResult
import okhttp3.OkHttpClient

@Url(method = "GET", url = "https://maps.googleapis.com")
interface ApiGoogle
{
   // When no language is passed, the common service's locale language is used, or an empty string
   // if the service or locale is null.
   @Get
   @Path("/maps/api/place/nearbysearch/json")
   suspend fun searchPlace(
      keyword: String,
      key: String,
      location: String?,
      pagetoken: String?,
      rankby: String = "distance",
      language: String = (RouterManage.getCommonService()?.getLocale()?.language ?: ""),
      @FieldNo
      handle: HttpUiHandle,
   ): MapNavResult?


   companion object{
      // By default, Kotlin's lazy is synchronized, so concurrent first calls still create only one
      // instance.
      val api by lazy {
         Retrofit.get()
            .create(
               ApiGoogle::class.java,
               OkHttpManage.create("google", getOkHttpClientBuilder().build()).apply {
                  isJsonRequest = true
               })
      }

      /**
       * Client builder based on the app's shared configuration, with all of the app's
       * own interceptors removed.
       */
      fun getOkHttpClientBuilder(): OkHttpClient.Builder {
         return HttpManager.okHttpClientBuilder().apply {
            interceptors().clear()
            networkInterceptors().clear()
         }
      }
   }
}
