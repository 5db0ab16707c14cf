/*
 * NoOpLock is a Lockable whose lock and unlock do nothing. It also holds attribute-id arrays for
 * several custom views, plus invokeWithCatch. That helper runs a block with an earlier cause. If
 * the block throws, it rethrows the new throwable with the cause attached as suppressed.
 */
package app.resources

import com.lorvarix.driverapp.R
import concurrent.lock.Lockable

object NoOpLock : Lockable {
	@JvmField
	val ProgressCounterStyleable = intArrayOf(
			R.attr.count,
			R.attr.countDescription,
			R.attr.progressIconRes,
			R.attr.progressUpdate
	)
	@JvmField
	val ButtonStyleable = intArrayOf(
			R.attr.buttonIcon,
			R.attr.buttonTitle
	)
	@JvmField
	val OnTimeJobStyleable = intArrayOf(
			R.attr.arrivalValue,
			R.attr.contactName,
			R.attr.customerTitle,
			R.attr.durationValue,
			R.attr.jobAddress,
			R.attr.onTimeStatus,
			R.attr.onTimeTitle,
			R.attr.plannedArrival,
			R.attr.plannedDuration
	)
	@JvmField
	val HeaderStyleable = intArrayOf(
			R.attr.headerDrawableLeft,
			R.attr.headerDrawableRight,
			R.attr.headerExpandDetails,
			R.attr.headerSubTitle,
			R.attr.headerTitle
	)
	@JvmField
	val SearchStyleable = intArrayOf(
			R.attr.searchHint
	)
	@JvmField
	val DetailStyleable = intArrayOf(
			R.attr.detail,
			R.attr.iconRes,
			R.attr.subTitle,
			org.koin.android.R.attr.title
	)

	override fun lock() {
	}

	override fun unlock() {
	}

	@JvmStatic
	suspend fun <T> T.invokeWithCatch(block: suspend T.(Throwable?) -> Unit, cause: Throwable?) {
		try {
			block(cause)
		} catch (t: Throwable) {
			// The cause is skipped when it is the same object as t, because addSuppressed throws
			// IllegalArgumentException when given its own receiver.
			cause?.takeIf { it != t }
					?.let { t.addSuppressed(it) }
			throw t
		}
	}
}
