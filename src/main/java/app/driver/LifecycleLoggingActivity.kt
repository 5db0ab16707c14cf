/*
 * Base activity whose lifecycle callbacks each run the superclass step first and then write one
 * debug line tagged with the concrete subclass's simple name, so the log shows which screen
 * reached which stage.
 */
package app.driver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Logger

/**
 * Base activity that logs its lifecycle.
 */
abstract class LifecycleLoggingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.LogPrinter.debug(javaClass.simpleName, "onCreate")
    }

    override fun onStart() {
        super.onStart()
        Logger.LogPrinter.debug(javaClass.simpleName, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.LogPrinter.debug(javaClass.simpleName, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.LogPrinter.debug(javaClass.simpleName, "onDestroy")
    }
}
