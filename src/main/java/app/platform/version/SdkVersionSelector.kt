/*
 * Picks a ThrowableSink by Android SDK level, which is read once by reflection when SdkIntHolder
 * is first used: LegacySink for levels 1 to 33, ModernSink for everything else.
 */
package app.platform.version

import app.exceptions.SuppressingThrowableStrategy
import app.sinks.LegacySink
import app.sinks.ThrowableSink
import app.sinks.modern.ModernSink

internal open class SdkVersionSelector : SuppressingThrowableStrategy() {

  object SdkIntHolder {
    /**
     * Any exception from the lookup or a non-Int value becomes null, and takeIf also turns zero or
     * negative values into null.
     */
    val sdkInt: Int? =
      try {
        val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
        field.get(null) as? Int
      } catch (t: Throwable) {
        null
      }?.takeIf {
        it > 0
      }
  }

  // An unknown SDK level is treated like SDK 34 or newer.
  final override fun createSink(): ThrowableSink = when (SdkIntHolder.sdkInt) {
    null -> ModernSink()
    in 1 until 34 -> LegacySink()
    else -> ModernSink()
  }
}
