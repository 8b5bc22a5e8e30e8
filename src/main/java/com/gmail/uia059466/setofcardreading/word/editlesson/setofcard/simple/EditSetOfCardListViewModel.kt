/*
 * Holds the lesson being edited for the whole activity, pushes it to the screen through ui and
 * tracks whether the user has edited anything. start has to run first, because lessonSetOfCard
 * throws until it has. save writes the lesson to the products table and then emits the message and
 * exit events.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gmail.uia059466.lib.SingleLiveEvent
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.analytics.MeasurementManager
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard

import kotlinx.coroutines.launch

class EditSetOfCardListViewModel : ViewModel() {
    var _lessonSetOfCard: LessonSetOfCard? = null
    /**
     * Throws IllegalArgumentException until start sets the backing field, so the header fragment's
     * read in onViewCreated depends on start having run before it.
     */
    val lessonSetOfCard get() = _lessonSetOfCard ?: throw IllegalArgumentException("отсутствует ответ сервера")

    var _order: LessonSetOfCard? = null
    val order get() = _order ?: throw IllegalArgumentException("отсутствует ответ сервера")

    /**
     * Set to true only by the header fragment's listeners and read back through haveChanges.
     */
    var changes: Boolean = false

    val ui = MutableLiveData<LessonSetOfCard>()

    val message = SingleLiveEvent<String>()
    val exit = SingleLiveEvent<Boolean>()

    fun start(lessonSetOfCard: LessonSetOfCard) {
        _lessonSetOfCard = lessonSetOfCard
        ui.value = lessonSetOfCard
    }

    //вызов отдачи результата с флагом
    fun save(newLesson: LessonSetOfCard) {
        // The product item is cleared on the copy only, so the JSON stored as bodyStr leaves it out.
        val copy = newLesson.copy()
        copy.productItem = null
        val productItem = newLesson.productItem!!
        val changes= productItem.copy(
            name = copy.settings.name,
            description = newLesson.settings.description,
            bodyStr = ServerAPI.GSON.toJson(copy),
        )

        // The insert runs in viewModelScope, so it is cancelled if the ViewModel is cleared first;
        // the toast text and exit flag are posted only after insertProduct returns.
        viewModelScope.launch {
            EvoApp.mainDatabase.productsDao().insertProduct(changes)
            MeasurementManager.recordCustomEvent(MeasurementManager.custom_set_of_card_save)
            message.postValue("Сохранено")
            exit.postValue(true)
        }
    }

    fun haveChanges(): Boolean {
        return changes
    }
}
