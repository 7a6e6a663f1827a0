/*
 * Serializable JSON-RPC 2.0 request body for method "download"; callers supply id and params.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class DownloadRequest(
  val id: String,
  val jsonrpc: String = "2.0",
  val method: String = "download",
  val params: List<String>,
)
