/*
 * A stateless one-argument function that ignores its argument and always returns false.
 */
package app.jsr305

internal object AlwaysFalseFunction: Function1< Any, Boolean > {

	override fun invoke(extractNullability: Any) = false
}
