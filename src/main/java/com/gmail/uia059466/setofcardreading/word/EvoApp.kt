/*
 * Builds the app-wide singletons once per process and applies the saved night mode. onCreate fills
 * the companion's lateinit fields in order: preferences, the word database helper, the lesson
 * repository, the Room database and the settings helper. The first-run seeding reads
 * settingsHelper and writes through mainDatabase, so it must run after both are set. Reading any
 * of these fields before onCreate has run throws UninitializedPropertyAccessException.
 */
package com.gmail.uia059466.setofcardreading.word

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import com.gmail.uia059466.lib.data.Mode
import com.gmail.uia059466.setofcardreading.word.data.AppDatabaseNew
import com.gmail.uia059466.setofcardreading.word.data.core.SupportedGameTemplates
import com.gmail.uia059466.setofcardreading.word.fastgame.databasewords.DatabaseHelper
import com.gmail.uia059466.setofcardreading.word.olds.data.AppDatabase
import com.gmail.uia059466.setofcardreading.word.olds.data.DefaultLessonRepository
import com.gmail.uia059466.setofcardreading.word.olds.data.LessonRepository
import com.gmail.uia059466.setofcardreading.word.olds.di.ServiceLocator
import com.gmail.uia059466.setofcardreading.word.olds.helpers.Prefs
import com.gmail.uia059466.setofcardreading.word.settings.SettingsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EvoApp : Application() {


    override fun onCreate() {
        super.onCreate()
        prefs = Prefs(this)
        wordDatabase = DatabaseHelper.getInstance(this)
        // The repository gets its data source through the database getter, which calls
        // ServiceLocator.createDataSource on every access.
        repository = DefaultLessonRepository(database, prefs)
        mainDatabase = Room.databaseBuilder(
            this,
            AppDatabaseNew::class.java,
            "Fiscal"
        )
            .allowMainThreadQueries()
            .build()
        settingsHelper = SettingsHelper(this)
        isFirstVersion()
        switchToMode(EvoApp.prefs.currentNightMode)
    }

    private fun isPreAndroid10(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }


    fun switchToMode(selectedNow: Mode) {
        val nightMode = when (selectedNow) {
            Mode.SYSTEM -> {
                // Android versions below 10 have no system-wide dark setting to follow, so SYSTEM
                // falls back to following battery saver there.
                if (isPreAndroid10()) {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                } else {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            }
            Mode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            Mode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }



    val database: AppDatabase
        get() = ServiceLocator.createDataSource(this)

    companion object {
        // The SupervisorJob keeps one failing child coroutine from cancelling the other coroutines
        // in this scope.
        val applicationScope = CoroutineScope(SupervisorJob())

        lateinit var prefs: Prefs
            private set
        lateinit var repository: LessonRepository
            private set
        lateinit var wordDatabase: DatabaseHelper
            private set
        lateinit var mainDatabase: AppDatabaseNew
            private set
        lateinit var settingsHelper: SettingsHelper
            private set
    }


    // Seeds the default groups and game templates on the first run.
    private fun isFirstVersion(): Boolean {
        // Returns true as soon as the insert coroutine is launched, without waiting for it.
        // updateVersion becomes 1 only after both inserts complete.
        return if (settingsHelper.updateVersion == 0) {
            GlobalScope.launch {
                mainDatabase.productsDao().insertGroups(SupportedGameTemplates.getGroups())
                mainDatabase.productsDao().insertProducts(SupportedGameTemplates.getTemplates())
                settingsHelper.updateVersion = 1
            }
            true
        } else {
            false
        }
    }







}
