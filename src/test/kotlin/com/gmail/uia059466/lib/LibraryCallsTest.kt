/*
 * Robolectric tests for library and app helpers, with one test per helper group. The groups are
 * the ServerAPI Gson and its lenient date, boolean, array, byte and calendar handling;
 * CommonHandler routing Retrofit results to a Callback; formatting and collection extensions;
 * SingleLiveEvent; toasts from a background thread; the keyboard helpers; and YesNoDialogFragment.
 * Each test builds its own objects. The one shared Retrofit Call is a proxy that returns null from
 * every method and is only handed to the handler.
 */
package com.gmail.uia059466.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorralor.setofcardextention.lib.formatDate
import com.dorralor.setofcardextention.lib.formatDecimal
import com.dorralor.setofcardextention.lib.formatInt
import com.dorralor.setofcardextention.lib.formatPrice
import com.dorralor.setofcardextention.lib.retrofit.fromJson
import com.gmail.uia059466.lib.dialog.DialogCallback
import com.gmail.uia059466.lib.dialog.YesNoDialogFragment
import com.gmail.uia059466.lib.retrofit.ApiException
import com.gmail.uia059466.lib.retrofit.Callback
import com.gmail.uia059466.lib.retrofit.CommonHandler
import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.idle
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Stack
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {
    /**
     * The same Gson instance the app's server API uses, so these tests pin down its adapters.
     */
    private val gson = ServerAPI.GSON

    class Dated(val date: Date)
    class Flags(val flag: Boolean, val boxed: Boolean?)
    /**
     * Holder mixes the types that go through special handling: JSONArray, ByteArray and Calendar.
     */
    class Holder(val items: JSONArray?, val bytes: ByteArray, val calendar: Calendar?)
    class Item(val name: String)

    @Test
    fun serializerReadsDatesInEveryFormAndWritesSeconds() {
        /**
         * The expected day is built in the default zone, so the date-only strings are read as
         * midnight in that zone.
         */
        val utc = TimeZone.getDefault()
        /**
         * A bare number is taken as seconds: 1700000000 becomes 1,700,000,000,000 ms, and the
         * quoted form on the next line gives the same.
         */
        assertEquals(1_700_000_000_000L, gson.fromJson("""{"date":1700000000}""", Dated::class.java).date.time)
        assertEquals(1_700_000_000_000L, gson.fromJson("""{"date":"1700000000"}""", Dated::class.java).date.time)
        val day = Calendar.getInstance(utc).apply { clear(); set(2024, Calendar.JANUARY, 15) }.timeInMillis
        /**
         * An eight-digit string reads as day, month, year: 15012024 is 15 January 2024.
         */
        assertEquals(day, gson.fromJson("""{"date":"15012024"}""", Dated::class.java).date.time)
        assertEquals(day, gson.fromJson("""{"date":"2024-01-15"}""", Dated::class.java).date.time)
        /**
         * A full timestamp with a +0000 offset: 10:20:30 UTC on 15 January 2024 is
         * 1,705,314,030,000 ms.
         */
        assertEquals(1_705_314_030_000L, gson.fromJson("""{"date":"2024-01-15T10:20:30.000+0000"}""", Dated::class.java).date.time)
        /**
         * Writing drops the milliseconds: 1,700,000,000,999 ms is written as 1700000000 seconds.
         */
        assertEquals("""{"date":1700000000}""", gson.toJson(Dated(Date(1_700_000_000_999L))))
    }

    @Test
    fun serializerReadsBooleansFromNumbersStringsAndBooleans() {
        // The same literal goes into the primitive field and the nullable field, so both boolean
        // paths must agree.
        fun read(value: String) = gson.fromJson("""{"flag":$value,"boxed":$value}""", Flags::class.java).let { listOf(it.flag, it.boxed) }
        assertEquals(listOf(true, true), read("1"))
        assertEquals(listOf(false, false), read("0"))
        // An empty string and "0" both read as false, while a string such as "yes" reads as true.
        assertEquals(listOf(false, false), read("\"\""))
        assertEquals(listOf(false, false), read("\"0\""))
        assertEquals(listOf(true, true), read("\"yes\""))
        assertEquals(listOf(true, true), read("true"))
    }

    @Test
    fun serializerHandlesArraysBytesCalendarsAndGenericLists() {
        // A real JSON array, base64 text AQID decoding to bytes 1, 2, 3, and a null calendar that
        // stays null.
        val fromArray = gson.fromJson("""{"items":[1,2],"bytes":"AQID","calendar":null}""", Holder::class.java)
        assertEquals(2, fromArray.items!!.length())
        assertArrayEquals(byteArrayOf(1, 2, 3), fromArray.bytes)
        assertNull(fromArray.calendar)
        // items also parses from a string that holds array text.
        assertEquals(3, gson.fromJson("""{"items":"[1,2,3]","bytes":""}""", Holder::class.java).items!!.length())

        val calendar = Calendar.getInstance().apply { timeInMillis = 1_705_314_030_123L }
        // Round trip: the calendar keeps its 123 ms, unlike Date, which is written in whole
        // seconds.
        val json = gson.toJson(Holder(JSONArray("[1]"), byteArrayOf(4), calendar))
        assertTrue(json.contains("\"items\":[1]"))
        val back = gson.fromJson(json, Holder::class.java)
        assertEquals(1_705_314_030_123L, back.calendar!!.timeInMillis)
        assertArrayEquals(byteArrayOf(4), back.bytes)
        // A quoted millisecond count also reads as a calendar.
        assertEquals(1_705_314_030_000L, gson.fromJson("""{"calendar":"1705314030000","bytes":""}""", Holder::class.java).calendar!!.timeInMillis)

        // The reified fromJson extension takes List<Item> from the declared type of the variable.
        val items: List<Item> = gson.fromJson("""[{"name":"а"},{"name":"б"}]""")
        assertEquals(listOf("а", "б"), items.map { it.name })
    }

    /**
     * Records the order of callback calls; handles is what onError reports back, and the cases
     * left false below are the ones that end in a toast.
     */
    private class Recorder : Callback<String> {
        val events = mutableListOf<String>()
        var handles = false
        var error: Throwable? = null
        override fun onSuccess(body: String, response: Response<String>) { events += "success:$body" }
        override fun onError(e: Throwable): Boolean { events += "error"; error = e; return handles }
        override fun onFinish() { events += "finish" }
    }

    /**
     * A dynamic proxy implementing Call whose every method returns null; it is only passed to
     * onResponse and onFailure.
     */
    @Suppress("UNCHECKED_CAST")
    private val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<String>

    /**
     * Builds an error Response with a JSON media type, the way a server error arrives.
     */
    private fun errorBody(code: Int, body: String): Response<String> =
        Response.error(code, ResponseBody.create(MediaType.get("application/json"), body))

    @Test
    fun commonHandlerRoutesSuccessApiErrorsAndFailures() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val ok = Recorder()
        // A successful response goes to onSuccess with its body, then to onFinish.
        CommonHandler(context, ok).onResponse(call, Response.success("тело"))
        assertEquals(listOf("success:тело", "finish"), ok.events)

        val api = Recorder().apply { handles = true }
        // A JSON error body with code, message and data becomes an ApiException that carries both
        // those fields and the HTTP code 400.
        CommonHandler(context, api).onResponse(call, errorBody(400, """{"code":12,"message":"Нет доступа","data":{"id":3}}"""))
        assertEquals(listOf("error", "finish"), api.events)
        val e = api.error as ApiException
        assertEquals(12, e.apiCode)
        assertEquals("Нет доступа", e.message)
        assertEquals(3, e.data!!.getInt("id"))
        assertEquals(400, e.code())
        // A body without a message still prints.
        assertEquals("Ошибка сервера\r\nКод ошибки: 7", ApiException(errorBody(400, """{"code":7}""")).toString())

        val plain = Recorder()
        // A body that is not JSON falls back to a plain HttpException, and the toast shows that
        // exception's message.
        CommonHandler(context, plain).onResponse(call, errorBody(500, "not json"))
        assertTrue(plain.error is HttpException && plain.error !is ApiException)
        idle()
        assertEquals("HTTP 500 Response.error()", ShadowToast.getTextOfLatestToast())

        val failed = Recorder()
        // A transport failure also goes to onError and then onFinish, and its message is shown as
        // a toast.
        CommonHandler(context, failed).onFailure(call, java.io.IOException("нет сети"))
        assertEquals(listOf("error", "finish"), failed.events)
        idle()
        assertEquals("нет сети", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun formatAndCommonHelpers() {
        // formatInt drops the fraction and pads: 7.9 with 3 digits gives 007.
        assertEquals("007", 7.9.formatInt(3))
        assertEquals("3.14", Math.PI.formatDecimal(2))
        // The decimal separator depends on the locale, so a dot is turned into a comma before
        // comparing.
        assertEquals("12,50", 12.5.formatPrice().replace('.', ','))
        // Only year, month and day are set; the output is day.month.year with two-digit day and
        // month.
        assertEquals("15.01.2024", Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 15) }.formatDate())

        // A leading 8, a +7 or no country code all come out as 11 digits starting with 7; too few
        // digits give null.
        assertEquals("79123456789", "8 (912) 345-67-89".toFederalPhone())
        assertEquals("79123456789", "+7 912 345 67 89".toFederalPhone())
        assertEquals("79123456789", "912 345 67 89".toFederalPhone())
        assertNull("12345".toFederalPhone())

        // Cents to units: 12345 becomes 123.45, and back again.
        assertEquals(BigDecimal("123.45"), BigDecimal(12345).fromCents())
        assertEquals(12345L, BigDecimal("123.45").toCents())
        // 15 percent of 10.00 is 1.50; BigDecimal equality also compares scale, so the two-place
        // scale is checked too.
        assertEquals(BigDecimal("1.50"), BigDecimal("10.00").percent(BigDecimal(15)))
        assertEquals(BigDecimal("6"), listOf(BigDecimal(1), BigDecimal(5)).sum())
        assertTrue(BigDecimal("0.00").isZero)

        // A negative index counts from the end, so -1 gives the last element.
        assertEquals(3, listOf(1, 2, 3).getEx(-1))
        assertTrue(listOf(1, 2).containsAny(setOf(2, 9)))
        assertFalse(listOf(1, 2).containsAny(setOf(9)))
        val set = mutableSetOf(1)
        // toggle adds a missing element and removes a present one: {1} becomes {}, then {2}.
        set.toggle(1); set.toggle(2)
        assertEquals(setOf(2), set)
        val list = mutableListOf("a", "b")
        // update returns the index of the equal element it replaced, or null when there is none.
        assertEquals(1, list.update("b"))
        assertNull(list.update("z"))
        list.comReplaceAll(listOf("c"))
        assertEquals(listOf("c"), list)
        assertNull(Stack<Int>().peekOrNull())
        assertEquals("x", true.ifTrue { "x" })
        // The byte is read as unsigned: -1 is 0xFF, which is 255.
        assertEquals(255, (-1).toByte().toPositiveInt())
        assertEquals("ab", "a".letIf(true) { it + "b" })
        assertEquals("a", "a".letIf(false) { it + "b" })
        assertTrue(" [1] ".isJsonArray() && "{}".isJsonObject() && !"[1".isJsonArray())
        val sb = StringBuilder("a-b-c")
        // This replace overload on StringBuilder replaces every occurrence, not just the first.
        sb.replace("-", "--")
        assertEquals("a--b--c", sb.toString())
        assertEquals("жирный текст", "<b>жирный</b> текст".stripTags())
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        // A hand-made owner that is already RESUMED, so observers are active at once; createUnsafe
        // skips the main-thread check.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        event.observe(owner) { first += it }
        event.value = "a"
        event.value = "b"
        val late = mutableListOf<String?>()
        event.observe(owner) { late += it }
        // Each value reaches only the observers registered when it was set, so the late observer
        // sees neither a nor b.
        assertEquals(listOf("a", "b"), first)
        assertTrue(late.isEmpty())
        event.value = "c"
        // The sum is 1 exactly when c reached one of the two observers and not both.
        assertEquals(1, first.size - 2 + late.size)
    }

    @Test
    fun toastFromAnyThreadAndTextAndKeyboardHelpers() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The toast is posted from a plain thread and checked on the main thread afterwards.
        val worker = Thread { LogHelper.postToastMessage(context, "из фона") }
        worker.start(); worker.join()
        idle()
        assertEquals("из фона", ShadowToast.getTextOfLatestToast())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(edit) })
        edit.setText("  слово  ")
        // getCleanText trims the text, and textOrNull gives null for blank text.
        assertEquals("слово", edit.getCleanText())
        edit.setText("   ")
        assertNull(edit.textOrNull)

        val imm = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // showKeyboard both focuses the field and shows the soft input; hideKeyboard hides it
        // again.
        edit.showKeyboard()
        assertTrue(edit.hasFocus())
        assertTrue(imm.isSoftInputVisible)
        edit.hideKeyboard()
        assertFalse(imm.isSoftInputVisible)
    }

    /**
     * An activity that collects each dialog result together with the payload read back from the
     * result intent.
     */
    class Host : FragmentActivity(), DialogCallback {
        val results = mutableListOf<Pair<Int, String?>>()
        override fun onDialogResult(fragment: Fragment, resultCode: Int, intent: Intent) {
            results += resultCode to YesNoDialogFragment.getPayload(intent)
        }
    }

    class Target : Fragment(), DialogCallback {
        val results = mutableListOf<Int>()
        override fun onDialogResult(fragment: Fragment, resultCode: Int, intent: Intent) {
            results += resultCode
        }
    }

    @Test
    fun yesNoDialogShowsItsTextsAndReportsEachButtonWithPayload() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Arguments go in as title, description, yes text, no text and payload; the assertions
        // check every one except the yes text.
        YesNoDialogFragment.newInstance("Удалить?", "Навсегда", "Да", "Нет", "карта").show(host.supportFragmentManager, "ask")
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("Удалить?", dialog.findViewById<android.widget.TextView>(R.id.title_tv).text.toString())
        assertEquals("Навсегда", dialog.findViewById<android.widget.TextView>(R.id.description_tv).text.toString())
        assertEquals("Нет", dialog.findViewById<android.widget.TextView>(R.id.buttonCancel).text.toString())
        dialog.findViewById<android.view.View>(R.id.buttonDone).performClick()
        idle()
        assertEquals(listOf(Activity.RESULT_OK to "карта"), host.results)

        // With no arguments the title is hidden and the buttons fall back to their default texts.
        YesNoDialogFragment.newInstance().show(host.supportFragmentManager, "plain")
        idle()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(android.view.View.GONE, dialog.findViewById<android.view.View>(R.id.title_tv).visibility)
        assertEquals("Продолжить", dialog.findViewById<android.widget.TextView>(R.id.buttonDone).text.toString())
        assertEquals("Отмена", dialog.findViewById<android.widget.TextView>(R.id.buttonCancel).text.toString())
        dialog.findViewById<android.view.View>(R.id.buttonCancel).performClick()
        idle()
        // Cancel reports RESULT_CANCELED with no payload.
        assertEquals(Activity.RESULT_CANCELED to null, host.results.last())

        // A target fragment comes before the activity.
        val target = Target()
        // commitNow adds the target synchronously, so it is attached before setTargetFragment is
        // called.
        host.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        YesNoDialogFragment.newInstance("?").apply {
            @Suppress("DEPRECATION") setTargetFragment(target, 0)
            show(host.supportFragmentManager, "targeted")
        }
        idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.buttonDone).performClick()
        idle()
        assertEquals(listOf(Activity.RESULT_OK), target.results)
        // The host still holds only its two earlier results, so this one went to the target alone.
        assertEquals(2, host.results.size)
    }
}
