/*
 * Keeps the app's settings in one private SharedPreferences file and exposes each one as a typed
 * property whose getter reads the stored value, falling back to a default, and whose setter writes
 * it back. The keys fall into game options, rate-prompt bookkeeping and main app settings. Only
 * the game-option keys carry the suffix. Mode and swipe settings are stored as raw strings and
 * parsed on each read, and the word list is stored as one comma-joined string.
 */
package com.gmail.uia059466.setofcardreading.word.olds.helpers

import android.content.Context
import android.content.SharedPreferences

import com.gmail.uia059466.lib.data.Mode
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard

class Prefs (context: Context) {

    /**
     * Appended to each game-option key, so these keys differ from the same names without the
     * suffix (for example "num_cards_game" + "word" gives "num_cards_gameword").
     */
    val suffix: String = "word"

    val PREFS_FILENAME = "set.prefs"

    //================ Game preferences ================
    val IS_USE_LATTER_BUTTON = "is_use_latter_button" + suffix
    val IS_USE_ADD_BUTTON = "is_use_add" + suffix
    val IS_USE_RELOAD_BUTTON = "is_use_reload_ten" + suffix
    val IS_ONLY_UNIQUE_CARD = "is_only_unique_card" + suffix
    val NUM_CARDS_GAME = "num_cards_game" + suffix
    val NUM_CARDS_GAME_ADD = "num_cards_add" + suffix

    /**
     * Declared after PREFS_FILENAME so the file name is already set when this initializer runs;
     * every property below reads from and writes to this one instance.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)



    /**
     * Defaults to 10 until a value is saved; apply() updates the in-memory value at once and
     * writes it to disk in the background.
     */
    var numCardGame: Int
        get() = prefs.getInt(NUM_CARDS_GAME, 10)
        set(value) = prefs.edit().putInt(NUM_CARDS_GAME, value).apply()

    /**
     * Defaults to 5 until a value is saved.
     */
    var numCardAdd: Int
        get() = prefs.getInt(NUM_CARDS_GAME_ADD, 5)
        set(value) = prefs.edit().putInt(NUM_CARDS_GAME_ADD, value).apply()


    // Button & Settings
    var isUseLatterButton: Boolean
        get() = prefs.getBoolean(IS_USE_LATTER_BUTTON, true)
        set(value) {
            prefs.edit().putBoolean(IS_USE_LATTER_BUTTON, value).apply()
        }

    var isUseAddButton: Boolean
        get() = prefs.getBoolean(IS_USE_ADD_BUTTON, false)
        set(value) {
            prefs.edit().putBoolean(IS_USE_ADD_BUTTON, value).apply()
        }

    var isUseReloadButton: Boolean
        get() = prefs.getBoolean(IS_USE_RELOAD_BUTTON, false)
        set(value) {
            prefs.edit().putBoolean(IS_USE_RELOAD_BUTTON, value).apply()
        }

    var isOnlyUniqueCard: Boolean
        get() = prefs.getBoolean(IS_ONLY_UNIQUE_CARD, true)
        set(value) {
            prefs.edit().putBoolean(IS_ONLY_UNIQUE_CARD, value).apply()
        }


    //==================== Rate app preferences ====================
    val IS_SHOW_RATE_APP = "is_show_rate_app"
    val IS_NOT_SHOW_RATE = "is_show_rate_app_disabled"
    val LAUNCH_COUNT = "launch_count"
    val FIRST_LAUNCH = "first_launch"

    /**
     * Its value is combined with isShowRateDissabled: the prompt is wanted only when this is true
     * and that one is false.
     */
    var isShowRateAppDialog: Boolean
        get() = prefs.getBoolean(IS_SHOW_RATE_APP, false)
        set(value) {
            prefs.edit().putBoolean(IS_SHOW_RATE_APP, value).apply()
        }

    var isShowRateDissabled: Boolean
        get() = prefs.getBoolean(IS_NOT_SHOW_RATE, false)
        set(value) {
            prefs.edit().putBoolean(IS_NOT_SHOW_RATE, value).apply()
        }

    /**
     * Starts at 0; the setter stores whatever count it is given, so callers read, change and write
     * it back.
     */
    var launchCount: Int
        get() = prefs.getInt(LAUNCH_COUNT, 0)
        set(value) {
            prefs.edit().putInt(LAUNCH_COUNT, value).apply()
        }

    /**
     * A stored value of 0 means nothing has been saved yet.
     */
    var firstLaunch: Long
        get() = prefs.getLong(FIRST_LAUNCH, 0)
        set(value) {
            prefs.edit().putLong(FIRST_LAUNCH, value).apply()
        }



    //================== START Main app preferences ==================

    private val PREF_NITGHT_MODE = "night_mode"
    private val PREF_SWIPE_MODE = "swipe_mode"
    private val PREF_STRING_LIST_WORDS = "pref_string_list_words"
    private val PREF_ALL_FAVS = "id_all_favs"
    private val PREF_IS_DISPLAY_ACCENT = "isDisplayAccent"
    private val PREF_IS_DISPLAY_PROGRESS = "isDisplayProgress"

    /**
     * Defaults to Mode.SYSTEM's raw value; toString() turns the nullable result of getString into
     * the String type.
     */
    var nightMode: String
        get() = prefs.getString(PREF_NITGHT_MODE, Mode.SYSTEM.rawValue).toString()
        set(mode) = prefs.edit().putString(PREF_NITGHT_MODE, mode).apply()

    /**
     * Parsed from the stored string on every access, so a change made through nightMode shows up
     * on the next read.
     */
    val currentNightMode: Mode
        get() = Mode.fromString(nightMode)

    val currentSwipeMode: TypeSwipeCard
        get() = TypeSwipeCard.fromString(swipeMode)

    var swipeMode: String
        get() = prefs.getString(PREF_SWIPE_MODE, TypeSwipeCard.HAND.rawValue).toString()
        set(mode) = prefs.edit().putString(PREF_SWIPE_MODE, mode).apply()

    /**
     * Splits the stored string on commas, so saving ["a", "b"] gives "a,b" and reads back as ["a",
     * "b"]; with nothing stored, the result is a list holding one empty string.
     */
    val editedWord: List<String>
        get() = listWord.split(",")

    /**
     * Writes through listWord, so the list is stored as a single comma-joined string.
     */
    fun saveEditedWords(words: List<String>) {
        val result = words.joinToString(",")
        listWord = result
    }
    var listWord: String
        get() = prefs.getString(PREF_STRING_LIST_WORDS, "").toString()
        set(value) = prefs.edit().putString(PREF_STRING_LIST_WORDS, value).apply()

    /**
     * Defaults to 0 when no id has been stored.
     */
    var id_all_favs: Long
        get() = prefs.getLong(PREF_ALL_FAVS, 0)
        set(id) = prefs.edit().putLong(PREF_ALL_FAVS, id).apply()

    var isDisplayAccent: Boolean
        get() = prefs.getBoolean(PREF_IS_DISPLAY_ACCENT, false)
        set(isDisplayAccent) = prefs.edit().putBoolean(PREF_IS_DISPLAY_ACCENT, isDisplayAccent).apply()

    var isDisplayProgress: Boolean
        get() = prefs.getBoolean(PREF_IS_DISPLAY_PROGRESS, false)
        set(isDisplay) = prefs.edit().putBoolean(PREF_IS_DISPLAY_PROGRESS, isDisplay).apply()

    //================== END Main app preferences ==================

    var isDbCleanRate: Boolean
        get() = prefs.getBoolean(IS_DB_CLEAN, false)
        set(value) {
            prefs.edit().putBoolean(IS_DB_CLEAN, value).apply()
        }

    /**
     * Read only inside the getter and setter of isDbCleanRate, which run after construction, so
     * declaring it after that property still gives them the key.
     */
    val IS_DB_CLEAN = "is_db_clean"
}
