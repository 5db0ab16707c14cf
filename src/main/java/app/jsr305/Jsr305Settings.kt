package app.jsr305

data class Jsr305Settings(
	val globalLevel: ReportLevel,
	val migrationLevel: ReportLevel?,
	val userDefinedLevelForSpecificAnnotation: Map< AnnotationName, ReportLevel > = emptyMap()
) {

	private val description by
	lazy(Jsr305SettingsDescriptions(this))

	/**
	 * False whenever migrationLevel is null, even if globalLevel is IGNORE.
	 */
	val allIgnored =
		globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
}
