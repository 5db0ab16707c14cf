/*
 * Keeps one shared AppSync client for the process and builds it on first request from an OpenID
 * token. The token feeds a developer identity provider, which backs a caching Cognito credentials
 * provider; that provider signs both an S3 client, wrapped as the S3 object manager, and the
 * AppSync client itself. Every network call passes through an OkHttp interceptor that, on a
 * NotAuthorizedException, drops the shared client and tells the session listener, so the next
 * getOrCreateClient call builds a fresh client from whatever token the caller passes then.
 */
package app.appsync

import android.content.Context
import app.analytics.Logger
import app.ontime.model.OpenIdToken
import app.config.AwsConfig
import app.maps.SessionListener
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.S3ObjectManagerImplementation
import com.amazonaws.regions.Region
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.amazonaws.services.s3.AmazonS3Client
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal object AppSyncClientHolder {

    var client: AWSAppSyncClient? = null

    /**
     * Locks the holder object, the same lock the interceptor takes when it clears the client, so
     * building and clearing never overlap. Once a client exists the arguments are ignored: a new
     * token or listener only takes effect after the client has been cleared.
     */
    @Synchronized
    fun getOrCreateClient(
        context: Context,
        openIdToken: OpenIdToken,
        sessionListener: SessionListener?
    ): AWSAppSyncClient {
        if (client == null) {

            Logger.LogPrinter.debug("AWS_tag", "AWS Magic has started")

            val devAuthToken =
                DevAuthIdentityProvider(
                    openIdToken.token,
                    openIdToken.identityId,
                    AwsConfig.identityPool
                )
            Logger.LogPrinter.debug("AWS_tag", "devAuthToken created")
            val region = AwsConfig.defaultRegion
            val credProvider = CognitoCachingCredentialsProvider(context, devAuthToken, region)
            Logger.LogPrinter.debug("AWS_tag", "credProvider created")
            val s3 = AmazonS3Client(credProvider, Region.getRegion(region))
            val s3ObjectManager = S3ObjectManagerImplementation(s3)
            Logger.LogPrinter.debug("AWS_tag", "s3 object manager created")
            client = AWSAppSyncClient.builder()
                .context(context)
                .credentialsProvider(credProvider)
                .region(region)
                .serverUrl(AwsConfig.serverUrl)
                .s3ObjectManager(s3ObjectManager)
                .subscriptionsAutoReconnect(true)
                .okHttpClient(OkHttpClient.Builder()
                    .addInterceptor(object : Interceptor {

                        override fun intercept(chain: Interceptor.Chain): Response {
                            try {
                                val response = chain.proceed(chain.request())
                                Logger.LogPrinter.debug("AWS_tag", "got the response: "+response)
                                return response
                            } catch (exception: Exception) {
                                Logger.LogPrinter.error("AWS_tag", "horrible exception: ", exception)

                                // Only a NotAuthorizedException resets the client; any other
                                // exception, with or without a cause, is just logged and falls
                                // through to the retry.
                                if (exception is NotAuthorizedException || exception.cause != null) {
                                    if (exception is NotAuthorizedException) {
                                        Logger.LogPrinter.debug(
                                            "AWS_tag",
                                            "NotAuthorizedException, open Id token has expired. Notifying observers and throwing exception..."
                                        )
                                        // set client to null so that we re-create it with a new open ID token
                                        synchronized(AppSyncClientHolder) { client = null }
                                        // tell the listener that this session has expired
                                        sessionListener?.onNotAuthorizedException()
                                    }
                                }
                                // The request is tried once more
                                return chain.proceed(chain.request())
                            }
                        }

                    })
                    .build())
                .persistentMutationsCallback(null)
                .build()
            Logger.LogPrinter.debug(
                "AWS_tag", "AWS App Sync client created"
            )

        }
        // Not null here, because it was either already set or just built above while holding the
        // same lock.
        return client!!
    }
}
