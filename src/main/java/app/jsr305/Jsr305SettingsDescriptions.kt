/*
 * Builds the settings' description strings in order: the global level, then "under-migration:"
 * plus the migration level, then one "@name:level" entry per annotation override.
 */
package app.jsr305

internal class Jsr305SettingsDescriptions(
		private val settings: Jsr305Settings
): () -> Array< String > {

	override fun invoke(): Array<String> =
			mutableListOf<String>().apply {
				add( settings.globalLevel.description )
				// A null migration level adds no entry.
				settings.migrationLevel?.also { level ->
					add( "under-migration:${level.description}" )
				}
				settings.userDefinedLevelForSpecificAnnotation.forEach { (name, level) ->
					add( "@$name:${level.description}" )
				}
			}.toTypedArray()
}
