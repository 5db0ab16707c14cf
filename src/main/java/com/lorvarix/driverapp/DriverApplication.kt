package com.lorvarix.driverapp

import android.app.Application
import app.fcm.FcmTokenSaver
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvarix.driverapp.ontime.firebase.FCMTokenService
import android.content.SharedPreferences
import app.analytics.MixpanelAnalytics
import app.config.AwsConfig
import app.di3.AppModules
import app.driver.AuthEndpoint
import app.driver.GalbeLorEndpoint
import app.driver.JobSignatureBucket
import app.driver.LoginEndpoint
import app.driver.RemoteConfigFetchSettings
import app.files.ApiConfig
import app.session.SessionHolder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.mixpanel.android.mpmetrics.MixpanelAPI
import config.AuthConfig
import config.Settings
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Boots every Koin container and fills the config holders for the environment kept in the "env"
 * pref (default LIVE). The server_url setting points every service at that one server: it replaces
 * the host of the environment URLs and is the only base URL of the REST, charge point, settings and
 * AWS services, so it must be set.
 */
open class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app.di.KoinHolder.appContext = this
        app.di4.KoinHolder.appContext = this
        app.di2.ServiceLocator.appContext = this
        app.settings.di.ServiceLocator.appContext = this
        app.koin.KoinHolder.initialize(this)
        val koin = startKoin {
            androidContext(this@DriverApplication)
            modules(
                AppModules.coreModule, AppModules.dataModule, AppModules.helperModule,
                AppModules.viewModelModule, AppModules.networkModule, AppModules.serviceModule
            )
        }.koin

        val env = koin.get<SharedPreferences>().getString("env", "LIVE")!!
        val server = getString(R.string.server_url)
        val onServer = { url: String ->
            if (server.isEmpty()) url else server + url.substringAfter("://").substringAfter('/')
        }
        AuthConfig.baseURL = onServer(AuthEndpoint.valueOf(env).url)
        AuthConfig.authorizationURL = onServer(LoginEndpoint.valueOf(env).url)
        AuthConfig.clientId = getString(R.string.client_id)
        AuthConfig.clientSecret = getString(R.string.client_secret)
        SessionHolder.baseURL = onServer(GalbeLorEndpoint.valueOf(env).url)
        ApiConfig.baseURL = server
        ApiConfig.baseURLChargePoints = server
        Settings.baseURL = server
        AwsConfig.openIdTokenBaseURL = server
        AwsConfig.serverUrl = server + "graphql"
        AwsConfig.identityPool = getString(R.string.aws_identity_pool)
        AwsConfig.imageBucket = JobSignatureBucket.values().firstOrNull { it.name == env }?.bucket

        MixpanelAnalytics.mixpanelToken = getString(R.string.mixpanel_token)
        MixpanelAnalytics.sendingEnabled = MixpanelAnalytics.mixpanelToken.isNotEmpty()
        if (server.isNotEmpty()) {
            MixpanelAPI.getInstance(this, MixpanelAnalytics.mixpanelToken).setServerURL(server + "mixpanel")
        }

        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigFetchSettings()))
        Firebase.remoteConfig.fetchAndActivate()

        // The device's push token goes with the sign-in token when AWS access is requested.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(FcmTokenSaver(FCMTokenService()))
    }
}
