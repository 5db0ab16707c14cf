/*
 * Base fragment that logs its create, view-created and view-destroyed stages under the subclass's
 * simple name and takes over the system back press. On creation it registers a callback that sends
 * each back press to handleBackPress, which subclasses override.
 */
package app.driver

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.analytics.Logger

/**
 * Base fragment: logs its lifecycle and routes the system back press to [handleBackPress].
 */
abstract class LifecycleLoggingFragment : Fragment() {

    private val logTag: String get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.LogPrinter.debug(logTag, "onCreate")
        // The callback is enabled from the start and tied to this fragment's lifecycle, so it
        // receives back presses only while the fragment is started and is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPress()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.LogPrinter.debug(logTag, "onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.LogPrinter.debug(logTag, "onDestroyView")
    }

    /** Back press: by default the host activity finishes. */
    open fun handleBackPress() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        requireActivity().finish()
    }
}
