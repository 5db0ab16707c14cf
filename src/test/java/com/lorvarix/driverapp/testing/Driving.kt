package com.lorvarix.driverapp.testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import com.lorvarix.authentication.view.BrowserActivity
import com.lorvarix.driverapp.login.ui.LoginActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Runs the app's main looper until the condition holds; background work gets real time. */
fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    val shown = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)
        .joinToString { "${it.javaClass.simpleName}${(it as? androidx.fragment.app.FragmentActivity)?.currentFragment()?.javaClass?.simpleName.orEmpty()} ${texts(it)}" }
    fail("timed out waiting for $what; shown: $shown")
}

/** The activity the app started last, created and shown the way the system would. */
fun <T : Activity> launched(type: Class<T>, intent: Intent): ActivityController<T> {
    if (intent.component?.className != type.name) fail("expected ${type.name} to start, got $intent")
    return Robolectric.buildActivity(type, intent).setup()
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** What a browser does with the sign-in page: fills in the form and returns the redirect. */
fun signInPage(authorizationUrl: String, username: String, password: String): String {
    val query = Uri.parse(authorizationUrl)
    val form = listOf("redirect_uri", "state", "code_challenge", "client_id").associateWith { query.getQueryParameter(it).orEmpty() } +
        mapOf("username" to username, "password" to password)
    val connection = URL(query.buildUpon().clearQuery().build().toString()).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { out ->
        out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
    }
    return connection.getHeaderField("Location") ?: ""
}

/**
 * Signs in from the launcher: the sign-in button opens the browser at the stand-in's page, whose
 * redirect comes back into BrowserActivity. Returns the screen the app then starts.
 */
fun signIn(username: String = "dana", password: String = "fleet-pass"): Intent {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
    waitUntil("the sign-in button") { login.get().findViewById<android.view.View>(com.lorvarix.driverapp.R.id.loginButton).isEnabled }
    login.get().findViewById<android.view.View>(com.lorvarix.driverapp.R.id.loginButton).performClick()
    val browser = nextStarted()!!
    val redirect = signInPage(browser.data.toString(), username, password)
    Robolectric.buildActivity(BrowserActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).setup()
    var next: Intent? = null
    waitUntil("the screen after sign-in") { nextStarted()?.also { next = it } != null }
    return next!!
}

/** Every text on the screen, in view order. */
fun texts(activity: Activity): List<String> {
    val found = ArrayList<String>()
    fun walk(view: android.view.View) {
        if (view.visibility != android.view.View.VISIBLE) return
        if (view is android.widget.TextView && view.text.isNotEmpty()) found.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return found
}

/** Taps the view showing the text in the dialog shown last (or its enclosing clickable view). */
fun tapInDialog(text: String) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: fail("no dialog") as Nothing
    var target: android.view.View? = null
    fun walk(view: android.view.View) {
        if (target == null && view is android.widget.TextView && view.text.toString() == text) target = view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(dialog.window!!.decorView)
    var view = target ?: fail("no \"$text\" in the dialog") as Nothing
    while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
    view.performClick()
}

/** Opens a one-choice sheet with the tap (repeated while a debounce ignores it), picks the option and confirms. */
fun chooseInSheet(open: () -> Unit, option: String) {
    waitUntil("the choice \"$option\"") {
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: open()
        runCatching { tapInDialog(option) }.isSuccess
    }
    shadowOf(Looper.getMainLooper()).idle()
    org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(com.lorvarix.driverapp.R.id.bAction).performClick()
}

/** Taps the view showing the text on the activity's screen (or its enclosing clickable view). */
fun tapText(activity: Activity, text: String): Boolean {
    var target: android.view.View? = null
    fun walk(view: android.view.View) {
        if (view.visibility != android.view.View.VISIBLE) return
        if (target == null && view is android.widget.TextView && view.text.toString() == text) target = view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    var view = target ?: return false
    while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
    return view.performClick()
}

/** Taps (again while a debounce ignores it) until the app starts another screen; returns its intent. */
fun startedBy(what: String, tap: () -> Unit): Intent {
    var next: Intent? = null
    waitUntil(what) {
        tap()
        nextStarted()?.also { next = it } != null
    }
    return next!!
}

/** The screen the activity's navigation shows now. */
fun androidx.fragment.app.FragmentActivity.currentFragment(): androidx.fragment.app.Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()

/** A gallery app on the device, which the picker offers. */
fun installGallery() {
    val gallery = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Pick" }
    }
    val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(pick, gallery)
}

/** A small JPEG, as a gallery holds it. */
fun photoFile(): File {
    val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "gallery.jpg")
    val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = java.awt.Color(30, 120, 200); fillRect(0, 0, 64, 48); dispose() }
    ImageIO.write(image, "jpg", file)
    return file
}

/** Gives the photo picker that [open] starts on [activity] a photo from the gallery. */
fun pickGalleryPhoto(activity: Activity, open: () -> Unit) {
    shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    installGallery()
    open()
    val picker = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile())))
}

/** Adds a gallery photo through the add cell of the dialog's photo grid, as the driver does. */
fun addGalleryPhoto(activity: Activity, dialog: android.app.Dialog) {
    val grid = dialog.findViewById<android.widget.GridView>(com.lorvarix.driverapp.R.id.photos)
    val photos = (grid.adapter as app.galbelor.history.PhotoGridAdapter).photos
    val before = photos.size
    pickGalleryPhoto(activity) {
        grid.adapter.getView(before, null, grid).findViewById<android.view.View>(com.lorvarix.driverapp.R.id.thumbnail).performClick()
    }
    waitUntil("the photo in the grid") { photos.size == before + 1 }
}

/** Taps the view with [id] on [from] and returns the screen that starts, created as the system would. */
fun <T : Activity> openedFrom(from: Activity, id: Int, type: Class<T>): T =
    launched(type, startedBy(type.simpleName) { from.findViewById<android.view.View>(id).performClick() }).get()

/** The text field of the vehicle search bar. */
fun Activity.searchInput(): android.widget.EditText =
    findViewById<com.lorvarix.mobileuicomponentsandroid.searchbar.SearchBar>(com.lorvarix.driverapp.R.id.searchBar).binding!!.input

/** Searches the vehicle search for [query] and taps [vehicle] once it is listed. */
fun Activity.pickVehicle(query: String, vehicle: String) {
    val input = searchInput()
    waitUntil("\"$vehicle\" found by the search") {
        input.setText(query)
        tapText(this, vehicle)
    }
}
