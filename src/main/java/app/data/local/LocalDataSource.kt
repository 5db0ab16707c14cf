package app.data.local

/**
 * Registered in the app's Koin graph; nothing in the app asks for it yet.
 */
class LocalDataSource
