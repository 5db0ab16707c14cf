/*
 * Holds extension helpers that branch on what J0() returns for a d0_2, plus two integer range
 * builders that reject a non-positive step and guard against wrap-around.
 */
package app.chargestation

import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange
import s9.d0_2
import s9.l0_2
import s9.x_2

/**
 * Throws ClassCastException when J0() does not return an x_2.
 */
public fun d0_2.asFlexibleType(): x_2 = J0() as x_2

public fun d0_2.isFlexible(): Boolean = J0() is x_2

public fun d0_2.lowerIfFlexible(): l0_2 =
    when (val unwrapped = J0()) {
      is x_2 -> unwrapped.b
      is l0_2 -> unwrapped
    }

/**
 * Keeps the bounds and direction but replaces the step: withStep(10 downTo 1, 3) yields 10, 7, 4,
 * 1, and withStep(1..10, 4) yields 1, 5, 9.
 */
public inline fun withStep(progression: IntProgression, step: Int): IntProgression {
  require(step > 0) { "Step must be positive, was: $step." }
  return IntProgression.fromClosedRange(
      progression.first, progression.last, if (progression.step > 0) step else -step)
}

// Range from start up to, but not including, endExclusive.
public fun exclusiveRange(start: Int, endExclusive: Int): IntRange {
  // Int.MIN_VALUE - 1 would wrap to Int.MAX_VALUE, so an empty range is returned instead;
  // otherwise exclusiveRange(2, 5) gives 2..4.
  if (endExclusive <= Int.MIN_VALUE) {
    return IntRange.EMPTY
  }
  return IntRange(start, endExclusive - 1)
}

public fun d0_2.upperIfFlexible(): l0_2 =
    when (val unwrapped = J0()) {
      is x_2 -> unwrapped.c
      is l0_2 -> unwrapped
    }
