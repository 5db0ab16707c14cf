/*
 * Holds JSR-305 nullability report levels: a global level, an optional migration level and
 * per-annotation overrides, with a lazily built description.
 */
package app.jsr305

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName as AnnotationName

data class Jsr305Settings(
	val globalLevel: ReportLevel,
	val migrationLevel: ReportLevel?,
	val userDefinedLevelForSpecificAnnotation: Map< AnnotationName, ReportLevel > = emptyMap()
) {

	private val description by
	lazy(Jsr305SettingsDescriptions(this))

	/**
	 * True only when both levels are IGNORE, so a null migration level gives false; per-annotation
	 * overrides are not consulted.
	 */
	val allIgnored =
		globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
}
