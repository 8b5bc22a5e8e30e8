/*
 * Runs one card game. It loads a lesson from the repository, builds a shuffled card list from the
 * preferences, and publishes the cards, the configuration and the progress through LiveData. The
 * screen calls initLesson first. After that, nextCard, addingCard and mixAndUpdate each post an
 * updated state. addingCard and mixAndUpdate do nothing until cardData holds a value, and
 * addingCard also needs config. errorList and indexRemoveList are filled by the caller and are
 * read when errors are saved and when the cards are mixed.
 */
package com.gmail.uia059466.setofcardreading.word.olds.game

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.fastgame.utils.prepareTextForDisplayAccent
import com.gmail.uia059466.setofcardreading.word.olds.data.Lesson
import com.gmail.uia059466.setofcardreading.word.olds.data.WordType
import kotlinx.coroutines.launch

class GameViewModel : ViewModel() {
    private val repository = EvoApp.repository
    private val prefs = EvoApp.prefs
    /**
     * This value is read once, when the view model is created, so a later change to the preference
     * is not picked up here.
     */
    val numCardAdd = prefs.numCardAdd

    val errorList = ArrayList<String>()
    /**
     * mixAndUpdate treats the size of this list as the number of cards already swiped.
     */
    val indexRemoveList = ArrayList<Int>()
    var currentLesson: Lesson = Lesson(0L, "", "", ArrayList(), false, false, WordType._8)

    private val _config = MutableLiveData<GameConfig>()
    val config: LiveData<GameConfig>
        get() = _config

    val cardData = MutableLiveData<CardState>()

    private val _progressState = MutableLiveData<StateProgress>()
    val progressState: LiveData<StateProgress>
        get() = _progressState

    /**
     * This is the template for the saved error lesson. Its list, maxUnitLength and description are
     * filled in just before it is saved.
     */
    var errorLesson: Lesson = Lesson(0L, "", "", ArrayList(), false, isErrors = true, WordType._8)

    fun initLesson(idLesson: Long) {
        loadLesson(idLesson)
    }

    fun saveLesson() {
        if (isPreparedForSave())
            saveNewLessonInDb(errorLesson)
    }

    private fun isPreparedForSave(): Boolean {
        // Copies the collected errors and the current lesson's length and description into the
        // error lesson. This function always returns true.
        errorLesson.list = errorList
        errorLesson.maxUnitLength = currentLesson.maxUnitLength
        errorLesson.description = currentLesson.description
        return true
    }

    private fun saveNewLessonInDb(lesson: Lesson) {
        viewModelScope.launch {
            repository.saveLesson(lesson)
        }
    }

    private fun loadLesson(id: Long) {
        viewModelScope.launch {
            onLessonLoaded(repository.getLessonById(id))
        }
    }

    private fun onLessonLoaded(lesson: Lesson?) {
        // If no lesson is found, no LiveData value is ever set, so addingCard and mixAndUpdate
        // stay no-ops.
        if (lesson == null) return
        val config = createGameConfig(prefs)

        val data = createGameData(config, lesson)

        // postValue delivers the values later on the main thread, so reading .value right after
        // these calls can still return the old state.
        cardData.postValue(data)
        _config.postValue(config)
        // Progress is only posted when it is shown. Otherwise progressState stays empty, and
        // nextCard and addingCard skip their progress updates.
        if (config.isDisplayProgress)
            _progressState.postValue(
                StateProgress(
                    size = data.card.size,
                    current = 0,
                    typeDisplayProgress = 1
                )
            )
        currentLesson = lesson
    }

    private fun createGameData(config: GameConfig, lesson: Lesson): CardState {
        val rawList = createRawListWord(lesson.list, config.numCardGame, config.isOnlyUniqueCard)
        val template = rawList.map { prepareTextForDisplayAccent(it, config.isDisplayAccent) }
        return CardState(
            card = template.shuffled()
        )
    }

    fun saveIfNeed() {
        // A game with no errors saves nothing.
        if (errorList.isNotEmpty()) saveLesson()
    }

    fun nextCard() {
        Log.d("current", "next card")
        // This does nothing while no progress has been posted.
        _progressState.value?.let {
            _progressState.postValue(it.addCard())
        }
    }

    fun addingCard() {
        val config = config.value
        val stateCard = cardData.value
        if (config != null && stateCard != null) {
            val rawList =
                createRawListWord(currentLesson.list, numCardAdd, true)
            val add = rawList.map { prepareTextForDisplayAccent(it, config.isDisplayAccent) }
            // New cards go after the existing ones, so cards already swiped keep their positions.
            val newGameData = stateCard.card + add.shuffled()
            val updateState = CardState(newGameData)

            cardData.postValue(updateState)

            _progressState.value?.let {
                // Only the total grows; the count of swiped cards is unchanged.
                val updateProgressState = it.copy(size = newGameData.size)
                _progressState.postValue(updateProgressState)
            }
        }
    }


    fun mixAndUpdate() {
        val stateCard = cardData.value ?: return
        // Only the cards not yet swiped are mixed; the swiped ones keep their places before the
        // stack's top.
        val shown = indexRemoveList.size
        // Example: with 10 cards and 3 already swiped, the first 3 stay in place, the other 7 are
        // shuffled, and progress restarts at current 3 of 10.
        val newGameData: List<String> = stateCard.card.take(shown) + stateCard.card.drop(shown).shuffled()
        val updateState = CardState(newGameData)

        cardData.postValue(updateState)
        _progressState.postValue(
            StateProgress(
                size = newGameData.size,
                current = shown,
                typeDisplayProgress = 1
            )
        )
    }
}
