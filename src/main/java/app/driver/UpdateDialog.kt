package app.driver

/**
 * Registered in the app's Koin graph; nothing in the app asks for it yet.
 */
class UpdateDialog
