/*
 * Creates UploadProgressViewModel around the SharedPreferences resolved from the requesting scope,
 * without reading runtime parameters.
 */
package app.di3

import android.content.SharedPreferences
import app.gartadex.UploadProgressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PreferencesViewModelDefinition:
    Function2<Scope, ParametersHolder, UploadProgressViewModel> =
    { scope, _ ->
        UploadProgressViewModel(scope.get<SharedPreferences>())
    }
