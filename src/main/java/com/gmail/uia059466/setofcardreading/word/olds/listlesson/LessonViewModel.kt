/*
 * Builds the rows for three lesson lists and publishes them through LiveData: the main list, the
 * favorites and the error lessons. Each list merges product records from the database with lesson
 * records from the repository, and each row carries either uuid (products) or id (repository
 * lessons), with the other left null. The load methods query and build on the calling thread, then
 * hand the result over with postValue. The favorite toggles write in viewModelScope and do not
 * reload any list, so the caller has to call the matching load method again.
 */
package com.gmail.uia059466.setofcardreading.word.olds.listlesson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.data.core.Favorite
import com.gmail.uia059466.setofcardreading.word.data.core.SupportedGameTemplates
import com.gmail.uia059466.setofcardreading.word.listgame.Lesson
import com.gmail.uia059466.setofcardreading.word.listgame.LessonAdapterRow
import com.gmail.uia059466.setofcardreading.word.listgame.RateApp

import kotlinx.coroutines.launch

class LessonViewModel : ViewModel() {

    /**
     * Fetched from EvoApp on first use, not when the ViewModel is constructed.
     */
    private val repository by lazy {
        EvoApp.repository
    }
    private val prefs by lazy {
        EvoApp.prefs
    }

    /**
     * Parent id that selects which products make up the lesson list.
     */
    private val idListProducts = SupportedGameTemplates.PARENT_ID_LESSON_FOLDER

    val observableHeadersLessons = MutableLiveData<List<LessonAdapterRow>>()
    val observableFavorites = MutableLiveData<List<LessonAdapterRow>>()
    val observableErrorsList = MutableLiveData<List<LessonAdapterRow>>()

    /**
     * Products come first and repository headers after them. If products is null, only the headers
     * are listed.
     */
    fun updateLessons() {
        val headers = repository.getLessonHeader()
        val products = EvoApp.mainDatabase.productsDao()._selectProducts(idListProducts)
        val favoritesId = EvoApp.mainDatabase.favoriteDao().getFavorites().toSet()

        // Computed once per call, so each row in this pass uses the same prompt decision.
        val isShowRate = prefs.isShowRateAppDialog && !prefs.isShowRateDissabled
        val result = ArrayList<LessonAdapterRow>()
        products?.forEach { product ->
            val lesson = Lesson(
                title = product.name,
                subtitle = product.description ?: "",
                isFavorite = favoritesId.contains(product.id),
                id = null,
                uuid = product.id
            )

            appendToResult(result, isShowRate, lesson)
        }

        headers.forEach { header ->
            val lesson = Lesson(
                title = header.name,
                subtitle = header.description ?: "",
                isFavorite = header.isFavorite,
                id = header.id,
                uuid = null
            )
            appendToResult(result, isShowRate, lesson)
        }

        observableHeadersLessons.postValue(result)
    }

    // The rate prompt row is placed after the first three lessons
    private fun appendToResult(
        result: ArrayList<LessonAdapterRow>,
        isShowRate: Boolean,
        lesson: Lesson
    ) {
        // Checked before each lesson is added, so the prompt goes in only once, as the fourth row:
        // with five lessons the order is L1, L2, L3, RateApp, L4, L5. With three or fewer lessons
        // no prompt row is added.
        if (isShowRate && result.size == 3) {
            result.add(RateApp)
        }
        result.add(lesson)
    }

    /**
     * Marks the lesson first and then updates the combined favorites record; the launch is
     * cancelled if the ViewModel is cleared first.
     */
    fun updateFavorite(idLesson: Long, isFavorite: Boolean) {
        viewModelScope.launch {
            repository.setIsFavorite(idLesson, isFavorite)
            repository.updateOrCreateFavoriteAll()
        }
    }

    fun loadFavorites() {
        val favoriteAll = repository.getFavoriteAll()
        // Every product returned here is shown as a favorite, while repository lessons keep their
        // own isFavorite flag.
        val products = EvoApp.mainDatabase.favoriteDao().getFavoriteProducts()

        val result = ArrayList<LessonAdapterRow>()
        products.forEach { product ->
            result.add(Lesson(product.name, product.description ?: "", true, null, product.id))
        }

        favoriteAll.forEach { lesson ->
            result.add(Lesson(lesson.name, lesson.description ?: "", lesson.isFavorite, lesson.id, null))
        }
        observableFavorites.postValue(result)
    }

    /**
     * Error lessons are always shown as not favorite and identified by id only.
     */
    fun loadErrors() {
        observableErrorsList.postValue(
            repository.getErrorsAll().map {
                Lesson(
                    title = it.name,
                    subtitle = it.description ?: "",
                    isFavorite = false,
                    id = it.id,
                    uuid = null
                )
            }
        )
    }

    /**
     * Adds or removes the Favorite row keyed by the product uuid; updateLessons reads these ids to
     * mark products as favorites.
     */
    fun updateNewFavorites(uuid: String, favorite: Boolean) {
        viewModelScope.launch {
            if (favorite) EvoApp.mainDatabase.favoriteDao().addFavorite(Favorite(uuid))
            else EvoApp.mainDatabase.favoriteDao().removeFavorite(Favorite(uuid))
        }
    }
}
