package app.context

import android.content.Context

/**
 * Registered in the app's Koin graph with the application context; nothing in the app asks for
 * it yet.
 */
class ContextService(val context: Context)
