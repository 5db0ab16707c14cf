/*
 * Builds the Room-backed AppDatabase from the Koin-registered Android context, stored in a
 * database file named driver_app_db.
 */
package app.di3

import android.content.Context
import androidx.room.Room
import com.lorvarix.driverapp.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppDatabaseDefinition:
    Function2<Scope, ParametersHolder, AppDatabase> =
    { scope, _ ->
        val context: Context = scope.androidContext()
        Room
            .databaseBuilder(context, AppDatabase::class.java, "driver_app_db")
            .fallbackToDestructiveMigration()
            .build()
    }
