/*
 * Sends named events with optional JSON properties to Mixpanel and echoes each event as text to an
 * optional callback. Every helper funnels into track. track gets the Mixpanel instance for
 * mixpanelToken and sends only when both sendingEnabled and trackingAllowed are true; the text
 * echo happens whatever the flags say. mixpanelToken must be assigned before the first track call,
 * or the lateinit read throws.
 */
package app.analytics

import android.content.Context
import app.listeners.BundleCallback
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

object MixpanelAnalytics {
    var trackingAllowed = true
    var sendingEnabled = false
    lateinit var mixpanelToken: String

    object EventTracker {
        @JvmStatic
        fun track(context: Context?, eventName: String?, properties: JSONObject?, callback: BundleCallback?) {
            val mixpanel = MixpanelAPI.getInstance(context, mixpanelToken)
            // Other callers that lock the same instance can't interleave with the flag check and
            // the send.
            synchronized(mixpanel) {
                if (sendingEnabled && trackingAllowed) {
                    mixpanel.track(eventName, properties)
                }
            }
            // Event "login" with properties {"k":"v"} yields "EVENT: login PROPERTIES: {"k":"v"}".
            val builder = java.lang.StringBuilder("EVENT: ").append(eventName)
            if (properties != null) {
                builder.append(" PROPERTIES: ").append(properties.toString())
            }
            callback?.onMessage(builder.toString())
        }

        @JvmStatic
        fun trackProperty(context: Context, eventName: String?, key: String?, propertyValue: String, callback: BundleCallback?) {
            val json = JSONObject()
            json.put(key, propertyValue)
            track(context, eventName, json, callback)
        }

        @JvmStatic
        fun trackEvent(context: Context, eventName: String?, callback: BundleCallback?) {
            track(context, eventName, null, callback)
        }

        @JvmStatic
        fun trackObdaBex(context: Context?, properties: JSONObject?) {
            track(context, "assign_to_vehicle", properties, null)
        }
    }
}
