/*
 * Shows a stack of word cards that the user swipes through, built from a JSON list and a
 * description passed in the fragment arguments. Settings read from EvoApp.prefs decide which
 * buttons and progress views appear and how cards can be swiped. Cards flow through cardData into
 * CardStackAdapter, and progress flows through progressState into the progress bar; both are
 * posted and observed. Cards marked with the later button gather in errorList, and when the user
 * goes back they are saved as a new lesson before the fragment leaves the back stack.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gmail.uia059466.lib.OnBackPressedListener
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.databinding.TestLessonFragmentBinding
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame.createRawListWord
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.ui.CardStackAdapter
import com.gmail.uia059466.setofcardreading.word.fastgame.utils.prepareTextForDisplayAccent
import com.gmail.uia059466.setofcardreading.word.olds.data.Lesson
import com.gmail.uia059466.setofcardreading.word.olds.data.WordType
import com.gmail.uia059466.setofcardreading.word.olds.game.GameConfig
import com.gmail.uia059466.setofcardreading.word.olds.game.StateProgress
import com.gmail.uia059466.setofcardreading.word.olds.game.createGameConfig
import com.gmail.uia059466.setofcardreading.word.olds.utils.OrientationUtils
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import java.util.GregorianCalendar

class SetOfCardFragment : Fragment(), CardStackListener, OnBackPressedListener {

    private var _binding: TestLessonFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: CardStackAdapter
    private lateinit var manager: CardStackLayoutManager

    /**
     * Texts of cards marked with the later button; a non-empty list makes onBackPressed save a
     * lesson.
     */
    private val errorList: MutableList<String> = mutableListOf()

    private val _progressState: MutableLiveData<StateProgress> = MutableLiveData()
    val progressState: LiveData<StateProgress> = _progressState

    /**
     * Lazy, so the settings are read from prefs once, on first use, and then kept for the
     * fragment's life.
     */
    private val state: GameConfig by lazy { createGameConfig(EvoApp.prefs) }

    /**
     * Decoded from the JSON string that newInstance stores; a missing argument throws, and
     * requireArguments throws if there are no arguments at all.
     */
    private val cards: List<String> by lazy {
        requireArguments().getString(ARG_CARDS)?.let {
            ServerAPI.GSON.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        } ?: throw Exception("Отсуствует список карточек в аргументах")
    }
    private val descriptionLesson: String by lazy {
        requireArguments().getString(ARG_DESCRIPTION)
            ?: throw Exception("Отсуствует описание списка карточек в аргументах")
    }

    val cardData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Text of the card on top of the stack, which the later button records.
     */
    var currentCardAppeared: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TestLessonFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The manager and adapter must exist before render, which hands both to the swipe setup;
        // the fragment itself is passed as the swipe listener.
        manager = CardStackLayoutManager(context, this)
        adapter = CardStackAdapter()
        OrientationUtils.lockOrientationLandscape(activity)

        cardData.observe(viewLifecycleOwner) { list ->
            list?.let {
                // Each new list marks its first element as the current card, which the later
                // button reads until onCardAppeared overwrites it.
                it.firstOrNull()?.let {currentCardAppeared = it}
                adapter.setData(it) }
        }

        progressState.observe(viewLifecycleOwner) {
            it?.let { renderProgress(it) }
        }

        // Runs before any data is posted, so the stack view and buttons are set up by the time the
        // observers first fire.
        render(state)

        if (state.isDisplayProgress) {
            // Starts the counter at the full deck size with 0 as the current count.
            _progressState.postValue(StateProgress(cards.size, 0, 1))
        }
        cardData.postValue(cards)
    }

    private fun render(config: GameConfig) {
        // For any other swipe type, the stack view gets no layout manager or adapter here.
        when (config.typeCardSwipe) {
            TypeSwipeCard.BUTTON -> initSwipeButton(manager, adapter, binding.cardStackView)
            TypeSwipeCard.HAND -> initCardView(manager, adapter, binding.cardStackView)
            else -> {}
        }
        if (config.isDisplayProgress) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressTv.visibility = View.VISIBLE
        }
        if (config.addButton) {
            initAddCardButton()
        }
        if (config.markError) {
            initUseLaterButton()
        }
        if (config.mixButton) {
            binding.reloadCardFab.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.reload_card_tv).visibility = View.VISIBLE
            binding.reloadCardFab.setOnClickListener {
                reload()
            }
        }
    }

    /**
     * Shared by the mix button and by the add button when the add count is 999.
     */
    private fun reload() {
        mixAndUpdate()
        adapter.notifyDataSetChanged()
    }

    /**
     * For example, with cards [a, b, c, d] and topPosition 2, a and b stay first and c, d come
     * back in random order. Nothing happens if cardData has no value yet.
     */
    fun mixAndUpdate() {
        cardData.value?.let {
            // Only the cards not yet swiped are mixed; the swiped ones keep their places before
            // the stack's top, and progress keeps its count.
            val mixedList = it.take(manager.topPosition) + it.drop(manager.topPosition).shuffled()
            cardData.postValue(mixedList)
            _progressState.postValue(StateProgress(mixedList.size, manager.topPosition, 1))
        }
    }

    private fun initSwipeButton(
        manager: CardStackLayoutManager,
        adapter: CardStackAdapter,
        cardView: CardStackView
    ) {
        // The yes button swipes the top card to the right at normal speed, so it leaves with the
        // same animation as a hand swipe.
        binding.yesFab.visibility = View.VISIBLE
        binding.root.findViewById<View>(R.id.yes_tv).visibility = View.VISIBLE
        binding.yesFab.setOnClickListener {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            binding.cardStackView.swipe()
        }
        with(manager) {
            setStackFrom(StackFrom.None)
            // Three cards are drawn at once, each lower one offset by 8 and scaled by 0.95; a drag
            // past 0.3 of the threshold distance counts as a swipe, with a tilt of at most 20
            // degrees.
            setVisibleCount(3)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            // Automatic allows only swipes started from code, so in button mode the yes and later
            // buttons are the only way to move cards.
            setSwipeableMethod(SwipeableMethod.Automatic)
            setOverlayInterpolator(LinearInterpolator())

        }
        cardView.layoutManager = manager
        cardView.adapter = adapter
        // Turning off change animations stops RecyclerView from cross-fading cards when the
        // adapter is notified of changes.
        cardView.itemAnimator.let {
            if (it is DefaultItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    private fun initCardView(
        manager: CardStackLayoutManager,
        adapter: CardStackAdapter,
        cardView: CardStackView
    ) {
        with(manager) {
            setStackFrom(StackFrom.None)
            setVisibleCount(3)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            // Unlike button mode, this lets the user drag cards by hand as well as swipe them from
            // code.
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        cardView.layoutManager = manager
        cardView.adapter = adapter
        cardView.itemAnimator.let {
            if (it is DefaultItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    /**
     * With size 10 and current 3, the bar's maximum is 10 and it is filled to 7.
     */
    private fun renderProgress(progress: StateProgress) {
        binding.progressBar.max = progress.size
        binding.progressBar.progress = progress.size - progress.current
        binding.progressTv.text = progress.requestProgressText()
    }

    private fun initUseLaterButton() {
        with(binding.laterFab) {
            visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.later_tv).visibility = View.VISIBLE
            setOnClickListener {
                fillErrorLessonName()
                // Blank text is skipped, so nothing is recorded before a card has been seen.
                currentCardAppeared.takeIf { it.isNotBlank() }?.let {
                    errorList.add(it)
                }
                // Uses the slow duration, so this swipe is visibly different from the yes
                // button's.
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(Duration.Slow.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
                manager.setSwipeAnimationSetting(setting)
                binding.cardStackView.swipe()
            }
        }
    }

    private fun initAddCardButton() {
        with(binding.addCardFab) {
            visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.add_card_tv).visibility = View.VISIBLE
            setOnClickListener {
                // When the setting equals 999, the button reshuffles the remaining cards instead
                // of adding new ones.
                if (state.numCardToAdd == 999) {
                    reload()
                } else {
                    addingCard()
                }
            }
        }
    }

    /**
     * Numeric date and time of the current moment, formatted for the device locale; saveLesson
     * uses it as the saved lesson's name.
     */
    private fun fillErrorLessonName(): String {
        val cal = GregorianCalendar()
        return DateUtils.formatDateTime(
            activity,
            cal.timeInMillis,
            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
    }

    /**
     * Builds numCardToAdd new words from the current list with createRawListWord, prepares their
     * accents according to isDisplayAccent, shuffles them and appends them after all existing
     * cards. Progress size grows only if a progress value already exists, which is not the case
     * when progress display is off.
     */
    fun addingCard() {
        cardData.value?.let {
            val addCardList = createRawListWord(it, state.numCardToAdd, true)
                .map { newWord -> prepareTextForDisplayAccent(newWord, state.isDisplayAccent) }
                .shuffled()
            val newList = it + addCardList
            cardData.postValue(newList)

            _progressState.value?.let { progressState ->
                _progressState.postValue(progressState.copy(size = newList.size))
            }
        }
    }

    override fun onCardRewound() {
    }

    override fun onCardSwiped(direction: Direction?) {
        // Does nothing when progress was never posted, for example when progress display is off.
        _progressState.value?.let { progressState ->
            _progressState.postValue(progressState.addCard())
        }
    }

    override fun onCardAppeared(view: View?, position: Int) {
        // If the view or its item_name TextView is missing, the safe call gives null and toString
        // turns it into the text "null", which is not blank.
        currentCardAppeared = view?.findViewById<TextView>(R.id.item_name)?.text.toString()
    }

    override fun onCardCanceled() {
    }

    override fun onCardDisappeared(view: View?, position: Int) {

    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
    }

    /**
     * Saves before leaving, then releases the landscape lock taken in onViewCreated.
     */
    override fun onBackPressed(): Boolean {
        saveIfNeed()
        OrientationUtils.unlockOrientation(activity)
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    private fun saveIfNeed() {
        if (errorList.isNotEmpty()) {
            saveLesson()
        }
    }

    /**
     * The saved lesson's list is errorList itself, its name is the current date and time, and its
     * description is the one passed in the arguments.
     */
    private fun saveLesson() {
        EvoApp.repository.saveLesson(
            Lesson(0L, fillErrorLessonName(), "", ArrayList(), false, true, WordType._8).apply {
                list = errorList
                maxUnitLength = WordType._8
                description = descriptionLesson
            }
        )
    }

    companion object {
        private const val ARG_CARDS = "CARDS"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"

        /**
         * Cards are written as JSON with the same ServerAPI.GSON instance that the cards property
         * uses to read them back.
         */
        fun newInstance(cards: List<String>, description: String): SetOfCardFragment {
            return SetOfCardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CARDS, ServerAPI.GSON.toJson(cards))
                    putString(ARG_DESCRIPTION, description)
                }
            }
        }
    }
}
