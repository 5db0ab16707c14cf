// Stand-in for the AWS S3 client (aws-android-sdk-s3 is not served here). Objects are put and
// fetched over HTTP at <endpoint>/<bucket>/<key>, with the identity's token as Authorization;
// the AppSync stand-in points the endpoint at its own server.
package com.amazonaws.services.s3

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class AmazonS3Client(
    private val credentialsProvider: CognitoCachingCredentialsProvider,
    val region: Region
) {
    var endpoint: String = "https://s3.${region.getName()}.amazonaws.com/"
    private val http = OkHttpClient()

    private fun url(bucket: String, key: String) = endpoint.trimEnd('/') + "/" + bucket + "/" + key

    fun putObject(bucket: String, key: String, file: File, contentType: String?) {
        val request = Request.Builder()
            .url(url(bucket, key))
            .header("Authorization", credentialsProvider.getToken())
            .put(file.asRequestBody(contentType?.toMediaTypeOrNull()))
            .build()
        http.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("S3 put $key: HTTP ${it.code}")
        }
    }

    fun getObject(bucket: String, key: String, destination: File) {
        val request = Request.Builder()
            .url(url(bucket, key))
            .header("Authorization", credentialsProvider.getToken())
            .build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("S3 get $key: HTTP ${response.code}")
            destination.parentFile?.mkdirs()
            destination.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }
}
