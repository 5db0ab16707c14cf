/*
 * Declares an abstract duration type whose instances compare with one another.
 */
package app.timing

abstract class Duration2 : Comparable<Duration2>
