/*
 * Attaches one throwable to another as suppressed, using Throwable.addSuppressed unless the
 * Android SDK level is known and below 19, where the SuppressionHelper implementation is used
 * instead.
 */
package app.exceptions

import app.errors.SuppressionHelper

internal open class SuppressingThrowableStrategy : SuppressionHelper() {

    private object BuildSdkVersion {
        /**
         * Read once by reflection; any failure, a non-Int value or a non-positive level gives
         * null.
         */
        val sdkInt = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.let {
            if (it > 0) it else null
        }
    }

    override fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        // Unknown SDK version or API level 19 and above
        if (BuildSdkVersion.sdkInt == null || BuildSdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
