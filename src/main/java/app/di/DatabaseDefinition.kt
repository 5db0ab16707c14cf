/*
 * Opens the app's Room database and hands Moshi to AppDatabase for JSON. This runs once, because
 * the definition is registered as a single.
 */
package app.di

import androidx.room.Room
import app.database.DatabaseMigrations
import app.di4.KoinHolder as KoinLocator
import org.koin.core.component.get
import com.lorvarix.galbelor.database.AppDatabase
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Database definition - provides Room database
 */
object DatabaseDefinition : Function2<Scope, ParametersHolder, AppDatabase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AppDatabase {
        // Needs the context that KoinAppSetup registers through androidContext; resolution fails
        // without it.
        val context = scope.androidContext()
        val moshi = KoinLocator.get<Moshi>()
        // Room applies DatabaseMigrations where a path exists. When none leads from the stored
        // version to the current one, it drops and recreates the tables, and their data is lost.
        val database = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "vehicle_checks_db"
        )
            .addMigrations(DatabaseMigrations)
            .fallbackToDestructiveMigration()
            .build()

        // Inject Moshi for JSON serialization via companion object
        AppDatabase.moshi = moshi

        return database
    }
}
