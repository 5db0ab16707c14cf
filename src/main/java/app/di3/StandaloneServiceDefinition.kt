package app.di3

import app.driver.UpdateDialog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines a Koin singleton for [UpdateDialog].
 *
 * This definition does not resolve any dependencies using Koin.
 *
 * @return [UpdateDialog] instance.
 */
val StandaloneServiceDefinition:
  Function2<Scope, ParametersHolder, UpdateDialog> = { _, _ ->
  UpdateDialog()
}
