/*
 * Adds auth headers to outgoing requests and, on the way back, replaces a gzip-encoded response
 * body with its decompressed text.
 */
package app.auth.data

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer

class AuthHeaderInterceptor : Interceptor {

  /**
   * While empty, no auth headers are added, so set it before making calls that need auth.
   */
  var token: String = ""

  override fun intercept(chain: Interceptor.Chain): Response {
    val noAuthHeaderValue = chain.request().header("No-Authentication")
    var request = chain.request()
    // A request that carries a No-Authentication header, whatever its value, is sent unchanged.
    if (noAuthHeaderValue == null && token.isNotEmpty()) {
      request = chain.request().newBuilder()
          .addHeader("Authorization", token)
          .addHeader("Accept-Encoding", "gzip")
          .addHeader("Accept", "*/*")
          .build()
    }

    var response = chain.proceed(request)
    val contentEncoding = response.header("Content-Encoding")
    // Replace a gzip-encoded body with its decompressed text
    if (contentEncoding != null && contentEncoding.equals("gzip", ignoreCase = false) && response.body != null) {
      // The whole body is read into memory as UTF-8, and only an exact lowercase "gzip" match
      // takes this path.
      val decompressedString = GzipSource(response.body!!.source()).buffer().readUtf8()
      val responseBody = decompressedString.toResponseBody(response.body!!.contentType())
      // Both headers would be wrong for the new plain body, so they are dropped.
      val strippedHeaders = response.headers.newBuilder()
          .removeAll("Content-Encoding")
          .removeAll("Content-Length")
          .build()
      response = response.newBuilder()
          .headers(strippedHeaders)
          .body(responseBody)
          .message(response.message)
          .build()
    }
    return response
  }
}
