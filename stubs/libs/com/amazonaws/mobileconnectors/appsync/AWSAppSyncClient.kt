// Stand-in for the AWS AppSync client (aws-android-sdk-appsync is not served here). It does the
// client's work over plain HTTP: an operation's document and variables are POSTed as JSON to the
// server URL, the answer is read through the operation's own response mapper, S3 files named in a
// mutation's input are uploaded first, and each query's last answer is kept for CACHE_ONLY reads.
// Requests carry the Cognito identity's token as Authorization; a 401 is reported as Cognito's
// NotAuthorizedException. S3 objects go to the same server, under s3/.
package com.amazonaws.mobileconnectors.appsync

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.S3InputObjectInterface
import com.apollographql.apollo.api.S3ObjectManager
import com.apollographql.apollo.exception.ApolloException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class AWSAppSyncClient private constructor(builder: Builder) {
    private val serverUrl: String = builder.serverUrl ?: throw IllegalArgumentException("serverUrl is required")
    private val credentialsProvider = builder.credentialsProvider
    private val s3Manager: S3ObjectManager? = builder.s3ObjectManager
    val s3ObjectManager: S3ObjectManager get() = s3Manager ?: throw IllegalStateException("no S3 object manager")
    private val http: OkHttpClient = (builder.okHttpClient ?: OkHttpClient()).newBuilder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder().apply {
                credentialsProvider?.let { header("Authorization", it.getToken()) }
            }.build()
            val response = chain.proceed(request)
            if (response.code == 401) {
                response.close()
                throw NotAuthorizedException("Token is not valid", IOException("HTTP 401"))
            }
            response
        }
        .build()
    private val cache = ConcurrentHashMap<String, JSONObject>()

    init {
        // The S3 stand-in is served by the same server as the GraphQL endpoint.
        (s3Manager as? S3ObjectManagerImplementation)?.s3Client?.endpoint =
            serverUrl.substringBeforeLast('/') + "/s3/"
    }

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): AppSyncQueryCall<T> =
        AppSyncQueryCall(this, query)

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): AppSyncMutationCall<T> =
        AppSyncMutationCall(this, mutation)

    /** The optimistic data is what the app shows until the server answers; it isn't sent. */
    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>, optimisticData: D): AppSyncMutationCall<T> =
        AppSyncMutationCall(this, mutation)

    internal fun <T> execute(
        operation: Operation<*, *, *>,
        fetcher: AppSyncResponseFetchers,
        call: Call<T>,
        callback: GraphQLCall.Callback<T>?
    ) {
        executor.execute {
            val cacheKey = operation.name().name() + ":" + JsonVariables.write(operation.variables())
            try {
                callback?.onStatusEvent(GraphQLCall.StatusEvent.SCHEDULED)
                // Only CACHE_ONLY reads the cache first. CACHE_FIRST and CACHE_AND_NETWORK go to
                // the network just as NETWORK_ONLY does, whereas the SDK answers CACHE_FIRST from
                // its cache when it can and gives CACHE_AND_NETWORK a cached answer before the
                // network one.
                val json = when (fetcher) {
                    AppSyncResponseFetchers.CACHE_ONLY -> {
                        callback?.onStatusEvent(GraphQLCall.StatusEvent.FETCH_CACHE)
                        cache[cacheKey] ?: throw ApolloException("No cached answer for " + operation.name().name())
                    }
                    else -> try {
                        callback?.onStatusEvent(GraphQLCall.StatusEvent.FETCH_NETWORK)
                        if (operation is Mutation<*, *, *>) uploadS3Inputs(operation.variables().valueMap().values)
                        // Only queries are cached, keyed by operation name and variables. A
                        // mutation's answer therefore never changes what a CACHE_ONLY read
                        // returns, unlike the SDK's normalized cache, which updates records that
                        // queries share.
                        post(operation).also { if (operation is Query<*, *, *>) cache[cacheKey] = it }
                    } catch (e: IOException) {
                        if (fetcher == AppSyncResponseFetchers.NETWORK_FIRST) cache[cacheKey] ?: throw e else throw e
                    }
                }
                if (call.canceled) return@execute
                @Suppress("UNCHECKED_CAST")
                callback?.onResponse(JsonResponse.read(operation, json) as Response<T>)
                callback?.onStatusEvent(GraphQLCall.StatusEvent.COMPLETED)
            } catch (e: ApolloException) {
                if (!call.canceled) callback?.onFailure(e)
            } catch (e: Exception) {
                if (!call.canceled) callback?.onFailure(ApolloException("Failed to execute " + operation.name().name(), e))
            }
        }
    }

    private fun post(operation: Operation<*, *, *>): JSONObject {
        val body = JSONObject()
            .put("query", operation.queryDocument())
            .put("variables", JSONObject(JsonVariables.write(operation.variables())))
        val request = Request.Builder()
            .url(serverUrl)
            .header("Accept", "application/json")
            .header("X-APOLLO-OPERATION-ID", operation.operationId())
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            return JSONObject(response.body!!.string())
        }
    }

    /** Uploads each S3 input object found in the variables, or in their input objects. */
    private fun uploadS3Inputs(values: Collection<Any?>) {
        for (value in values) {
            when {
                value is S3InputObjectInterface -> s3ObjectManager.upload(value)
                value is InputType -> uploadS3Inputs(
                    value.javaClass.methods
                        .filter { it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && S3InputObjectInterface::class.java.isAssignableFrom(it.returnType) }
                        .map { it.invoke(value) }
                )
            }
        }
    }

    /** What enqueue and cancel share for one call. */
    abstract class Call<T> : GraphQLCall<T> {
        @Volatile
        var canceled = false

        override fun cancel() {
            canceled = true
        }
    }

    class Builder internal constructor() {
        internal var serverUrl: String? = null
        internal var credentialsProvider: CognitoCachingCredentialsProvider? = null
        internal var s3ObjectManager: S3ObjectManager? = null
        internal var okHttpClient: OkHttpClient? = null

        /**
         * context, region, subscriptionsAutoReconnect and persistentMutationsCallback return the
         * builder without keeping their argument, whereas the SDK's builder keeps these settings
         * for the client it builds.
         */
        fun context(context: Context) = this
        fun credentialsProvider(provider: CognitoCachingCredentialsProvider) = apply { credentialsProvider = provider }
        fun region(region: Regions) = this
        fun serverUrl(url: String?) = apply { serverUrl = url }
        fun s3ObjectManager(manager: S3ObjectManager) = apply { s3ObjectManager = manager }
        fun subscriptionsAutoReconnect(autoReconnect: Boolean) = this
        fun okHttpClient(client: OkHttpClient) = apply { okHttpClient = client }
        fun persistentMutationsCallback(callback: Any?) = this
        fun build() = AWSAppSyncClient(this)
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()

        @JvmStatic
        fun builder() = Builder()
    }
}
