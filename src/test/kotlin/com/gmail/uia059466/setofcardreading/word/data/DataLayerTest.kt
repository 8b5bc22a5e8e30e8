/*
 * Robolectric tests of the storage layer. They cover the product and group tree, the product Flow,
 * the child table and its LiveData, the lesson repository and the edited-words preference. Before
 * each test the database singletons are dropped and a fresh in-memory AppDatabaseNew is built;
 * tearDown closes it. The product and child tests call that database's DAOs directly on the test
 * thread. The lesson and preference tests go through EvoApp.repository and EvoApp.prefs instead.
 * Waits on Flow and LiveData are bounded by withTimeout or waitUntil, so a missing emission fails
 * the test after five seconds instead of hanging.
 */
package com.gmail.uia059466.setofcardreading.word.data

import androidx.room.Room
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import com.gmail.uia059466.setofcardreading.word.data.entity.Options
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.data.entity.ProductGroup
import com.gmail.uia059466.setofcardreading.word.data.entity.WordCategory
import com.gmail.uia059466.setofcardreading.word.idle
import com.gmail.uia059466.setofcardreading.word.olds.data.Lesson
import com.gmail.uia059466.setofcardreading.word.resetSingletons
import com.gmail.uia059466.setofcardreading.word.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var db: AppDatabaseNew
    /**
     * A getter, so each use asks the current db for its DAO.
     */
    private val products get() = db.productsDao()

    @Before
    fun setUp() {
        resetSingletons()
        // Room throws when a blocking query runs on the main thread unless this is allowed, and
        // these tests call the DAOs from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseNew::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Builds a SET_OF_CARD product named "продукт " plus the id; order may be null, and child
     * stays null unless a test passes one.
     */
    private fun product(id: String, parent: String?, order: Int?, child: String? = null) =
        Product(id, parent, "продукт $id", Product.GameType.SET_OF_CARD, null, "", child, order)

    private fun group(id: String, parent: String?, order: Int?, child: String? = null) =
        ProductGroup(id, parent, "группа $id", order, null, child)

    @Test
    fun productTreeMergesSortsFindsReordersAndDeletes() {
        products.insertGroups(listOf(group("g1", null, 2), group("g2", "g1", 1), group("gc", null, 0, "kid")))
        products.insertProducts(listOf(product("p1", null, 1), product("p2", "g1", null), product("p3", "g1", 5),
            product("pc", "g1", 3, "kid")))

        // Root level without a child: p1 (order 1) comes before g1 (order 2), and gc is left out
        // because it belongs to child "kid". The query therefore mixes groups with products and
        // filters on child as well as parent.
        assertEquals(listOf("p1", "g1"), products.selectItemsByParentId(null).map { it.id })
        // Under g1, p2 has a null order and comes first, then g2 (1) and p3 (5); pc is excluded by
        // its child.
        assertEquals(listOf("p2", "g2", "p3"), products.selectItemsByParentId("g1").map { it.id })
        // With a child given, only that child's items match: pc under g1 and gc at the root.
        assertEquals(listOf("pc"), products.selectItemsByParentId("g1", "kid").map { it.id })
        assertEquals(listOf("gc"), products.selectItemsByParentId(null, "kid").map { it.id })
        assertTrue(products.selectItemsByParentId("g1").first().isGroup().not() && products.getGroupById("g2")!!.isGroup())

        assertEquals("продукт p3", products.getProductName("p3"))
        assertEquals("g1", products.getProductById("p3")!!.parentId)
        // select returns only products, so the group id g1 matches nothing; the result is sorted
        // because its order is not asserted.
        assertEquals(listOf("p1", "p3"), products.select(listOf("p1", "p3", "g1"))!!.map { it.id }.sorted())

        products.setOrderProduct("p3", 0)
        products.setOrderGroup("g2", 9)
        // After the reorder, p3 (0) and g2 (9) put the list at p2 (null), p3, g2.
        assertEquals(listOf("p2", "p3", "g2"), products.selectItemsByParentId("g1").map { it.id })

        products.deleteProductByUuid("p3")
        products.deleteGroupByUuid("g2")
        assertNull(products.getProductById("p3"))
        assertNull(products.getGroupById("g2"))

        products.import(listOf(group("n1", null, 1)), listOf(product("np", "n1", 1)))
        assertEquals(listOf("n1"), products.selectItemsByParentId(null).map { it.id })
        assertEquals(listOf("np"), products.selectItemsByParentId("n1").map { it.id })
        // import replaces the stored tree: p1, inserted before it, is gone afterwards.
        assertNull(products.getProductById("p1"))
    }

    @Test
    fun productFlowEmitsAgainOnEveryChange() = runBlocking {
        products.insertGroup(group("g1", null, 1))
        products.insertProduct(product("p1", "g1", 2))
        // The collector runs on Dispatchers.Default while the test thread reads the list, hence a
        // concurrent list.
        val emissions = java.util.concurrent.CopyOnWriteArrayList<List<String>>()
        withTimeout(5000) {
            val job = launch(Dispatchers.Default) {
                // transformWhile passes each list on and stops after the first list of two items,
                // so the job ends by itself once p0 shows up.
                products.getProductFlow("g1").transformWhile { list -> emit(list); list.size < 2 }
                    .collect { list -> emissions += list.map { it.id } }
            }
            // Inserting only after the first emission makes that emission the state before the
            // insert, ["p1"].
            while (emissions.isEmpty()) delay(10)
            // p0 has order 1, below p1's 2, so the last list is ["p0", "p1"].
            products.insertProduct(product("p0", "g1", 1))
            job.join()
        }
        assertEquals(listOf("p1"), emissions.first())
        assertEquals(listOf("p0", "p1"), emissions.last())
    }

    @Test
    fun childrenAreStoredReplacedAndObserved() = runBlocking {
        val children = db.childDao()
        val seen = mutableListOf<Int>()
        val live = children.selectAllLiveData()
        // observeForever needs no lifecycle owner; seen records the size of every list delivered.
        live.observeForever { seen += it.size }
        children.insert(Child.defaultChild())
        children.insertAll(listOf(Child("b", "Боря", 1, null), Child("c", "Вера", 2, null)))
        children.update(Child("b", "Борис", 1, null))
        // An insert with an existing uuid replaces row c, so the table holds three rows, not four.
        children.insert(Child("c", "Вероника", 2, null))

        assertEquals("Борис", children.getByUuid("b").name)
        assertEquals(listOf("Вероника", "Борис", "Ребенок"), children.selectAll().map { it.name })
        assertEquals("Вероника", children.getByUuidFlow("c").first().name)
        // LiveData values arrive through the main looper, which waitUntil idles while it polls.
        waitUntil { seen.lastOrNull() == 3 }
        children.deleteByUuid("c")
        assertEquals(2, children.selectAll().size)
        waitUntil { seen.lastOrNull() == 2 }

        // The default child's stored options equal the defaults: letter "Ш", word category _3 and
        // the default partWordOptions.
        val options = children.getByUuid(Child.DEFAULT_CHILD_ID).options()
        assertEquals("Ш", options.letterOptions.current)
        assertEquals(WordCategory._3, options.wordOptions.current)
        assertEquals(Options.defaultOptions().partWordOptions.now, options.partWordOptions.now)
    }

    @Test
    fun lessonRepositorySavesFindsFlagsAndDeletes() = runBlocking {
        val repository = EvoApp.repository
        // The repository already holds lessons before the test, so counts are taken relative to
        // this one.
        val bundled = repository.getLessonHeader().size
        repository.saveLesson(Lesson(0L, "Новый", "описание", listOf("а", "б"), false, true))
        // single() also checks that the new lesson is the only one getErrorsAll returns.
        val saved = repository.getErrorsAll().single()
        val lesson = repository.getLessonById(saved.id)!!
        assertEquals(listOf("а", "б"), lesson.list)

        lesson.name = "Переименован"
        repository.saveLesson(lesson)
        assertEquals("Переименован", repository.getLessonById(saved.id)!!.name)
        // Saving the fetched lesson with its id updates it, so the count grows by one, not two.
        assertEquals(bundled + 1, repository.getLessonHeader().size)

        repository.setIsFavorite(saved.id, true)
        assertEquals(listOf("Переименован"), repository.getFavoriteAll().map { it.name })
        repository.updateOrCreateFavoriteAll()
        val allId = EvoApp.prefs.id_all_favs
        // The all-favourites lesson collects the words of the favourite lessons; the list is
        // sorted because its order is not asserted.
        assertEquals(listOf("а", "б"), repository.getLessonById(allId)!!.list.sorted())
        assertTrue(repository.getFavoriteAllLesson()!!.isFavorite)

        repository.deleteLesson(allId)
        // Deleting that lesson also resets the stored id to 0.
        assertEquals(0L, EvoApp.prefs.id_all_favs)
        assertNull(repository.getLessonById(allId))
        repository.deleteLesson(saved.id)
        assertEquals(bundled, repository.getLessonHeader().size)
        repository.deleteAllLessons()
        assertTrue(repository.getLessonHeader().isEmpty())
    }

    @Test
    fun editedWordsAreJoinedAndSplitOnCommas() {
        val prefs = EvoApp.prefs
        // Nothing saved reads back as a single empty element, the split of an empty stored text.
        assertEquals(listOf(""), prefs.editedWord)
        prefs.saveEditedWords(listOf("мама", "папа"))
        assertEquals(listOf("мама", "папа"), prefs.editedWord)
        idle()
    }
}
