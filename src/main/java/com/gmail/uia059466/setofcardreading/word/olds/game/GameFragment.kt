/*
 * Runs a card-stack lesson screen. It reads a lesson id from its arguments, asks GameViewModel to
 * load that lesson, and then renders the view model's config by wiring a CardStackLayoutManager to
 * a CardStackAdapter in either button-driven or hand-swipe mode. Config, card data and progress
 * come in through LiveData observers. Swipe events go back out through the CardStackListener
 * callbacks, which advance the view model, record removed positions and remember the text of the
 * top card. Optional buttons add cards, reshuffle, or mark the current card for later; back saves
 * through the view model and then finishes the activity.
 */
package com.gmail.uia059466.setofcardreading.word.olds.game

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.ui.CardStackAdapter
import com.gmail.uia059466.setofcardreading.word.olds.utils.OrientationUtils
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Acts as its own CardStackListener, so the layout manager built in onCreateView reports every
 * swipe, appearance and disappearance back to this fragment.
 */
class GameFragment : Fragment(), CardStackListener {

    private val viewModel: GameViewModel by viewModels()
    private lateinit var laterFab: FloatingActionButton
    private lateinit var addCardFab: FloatingActionButton
    private lateinit var nextFab: FloatingActionButton
    private lateinit var reloadFab: FloatingActionButton

    lateinit var manager: CardStackLayoutManager
    lateinit var adapter: CardStackAdapter
    private lateinit var cardStackView: CardStackView

    /**
     * Resolved on first access, which is the initLesson call in onCreateView. A missing key reads
     * as 0L from the Bundle, so an absent id and an id of 0 both throw there.
     */
    private val idLesson by lazy {
        requireArguments().getLong(ARG_ID_LESSON).takeIf { it != 0L }
            ?: throw Exception("Отсутствует список карточек в аргументах")
    }

    private lateinit var progressBar: ProgressBar
    private lateinit var progressTv: TextView

    /**
     * Written by onCardAppeared and read by the later button. It stays empty until the first card
     * appears; a null view or missing item_name gives the text "null".
     */
    var currentCardAppeared = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.test_lesson_fragment, container, false)
        nextFab = view.findViewById(R.id.yes_fab)
        reloadFab = view.findViewById(R.id.reload_card_fab)
        addCardFab = view.findViewById(R.id.add_card_fab)
        laterFab = view.findViewById(R.id.later_fab)
        cardStackView = view.findViewById(R.id.card_stack_view)
        progressBar = view.findViewById(R.id.progressBar)
        progressTv = view.findViewById(R.id.progress_tv)
        OrientationUtils.lockOrientationLandscape(activity)

        // Built before the observers because render uses it. Passing this registers the fragment
        // as the listener.
        manager = CardStackLayoutManager(context, this)
        viewModel.initLesson(idLesson)
        viewModel.config.observe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.progressState.observe(viewLifecycleOwner) {
            it?.let { progress -> renderProgress(progress) }
        }
        // Bound to the view lifecycle. Back does not pop the fragment: it saves through the view
        // model and finishes the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.saveIfNeed()
            requireActivity().finish()
        }
        return view
    }

    private fun render(state: GameConfig) {
        // A fresh adapter is created before the cardData observer is attached, so incoming cards
        // go to the adapter that is then installed on the stack.
        adapter = CardStackAdapter()

        viewModel.cardData.observe(
            viewLifecycleOwner
        ) {
            it?.let { cardData -> adapter.setData(cardData.card) }
        }

        // Any other swipe type leaves the stack with no layout manager or adapter.
        when (state.typeCardSwipe) {
            TypeSwipeCard.BUTTON -> {
                initSwipeButton(manager, adapter, cardStackView)
            }
            TypeSwipeCard.HAND -> {
                initCardView(manager, adapter, cardStackView)
            }
            else -> Unit
        }
        // This only shows the progress views; nothing here hides them again.
        if (state.isDisplayProgress) {
            progressBar.visibility = View.VISIBLE
            progressTv.visibility = View.VISIBLE
        }
        if (state.addButton) initAddCardButton()
        if (state.markError) initUseLaterButton()
        if (state.mixButton) {
            reloadFab.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.reload_card_tv).visibility = View.VISIBLE
            reloadFab.setOnClickListener { reload() }
        }
    }

    private fun renderProgress(progress: StateProgress) {
        progressBar.max = progress.size
        // The bar fills to size minus current. For example, size 10 and current 3 show 7 of 10.
        progressBar.progress = progress.size - progress.current
        progressTv.text = progress.requestProgressText()
    }

    private fun initUseLaterButton() {
        laterFab.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.later_tv).visibility = View.VISIBLE
        // The card text is stored before the swipe, because the swipe brings up the next card and
        // onCardAppeared then overwrites currentCardAppeared. The swipe itself goes through
        // onCardSwiped, so the view model advances as with any other swipe.
        laterFab.setOnClickListener {
            fillErrorLessonName()
            viewModel.errorList.add(currentCardAppeared)
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Slow.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardStackView.swipe()
        }
    }

    private fun initAddCardButton() {
        addCardFab.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.add_card_tv).visibility = View.VISIBLE
        addCardFab.setOnClickListener {
            // When numCardAdd equals 999, the button reshuffles instead of adding a card.
            if (viewModel.numCardAdd == 999) reload()
            else viewModel.addingCard()
        }
    }

    /**
     * Each later click renames the error lesson to the current local date and time, formatted
     * numerically by DateUtils, so the name reflects the most recent marking.
     */
    private fun fillErrorLessonName() {
        val calendar: Calendar = GregorianCalendar()
        val dateInCorrectFormat = DateUtils.formatDateTime(
            activity,
            calendar.timeInMillis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NUMERIC_DATE
        )
        viewModel.errorLesson.name = dateInCorrectFormat
    }

    /**
     * In button mode, the swipeable method is Automatic only, so finger drags do not complete a
     * swipe. Cards leave through the next button, which swipes right at normal speed.
     */
    private fun initSwipeButton(
        manager: CardStackLayoutManager,
        adapter: CardStackAdapter,
        cardView: CardStackView
    ) {
 
        nextFab.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.yes_tv).visibility = View.VISIBLE
        nextFab.setOnClickListener {
            manager.setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
            )
            cardStackView.swipe()
        }
        manager.apply {
            setStackFrom(StackFrom.None)
            // Three cards are visible, each offset by 8 and scaled by 0.95. A drag past 30% of the
            // width counts as a swipe, and tilt is capped at 20 degrees.
            setVisibleCount(3)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.Automatic)
            setOverlayInterpolator(LinearInterpolator())
        }
        cardView.layoutManager = manager
        cardView.adapter = adapter
        (cardView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    private fun initCardView(
        manager: CardStackLayoutManager,
        adapter: CardStackAdapter,
        cardView: CardStackView
    ) {
        manager.apply {
            setStackFrom(StackFrom.None)
            setVisibleCount(3)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            // Same as button mode, except manual drags also complete swipes, so no next button is
            // shown.
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        cardView.layoutManager = manager
        cardView.adapter = adapter
        (cardView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
    }

    /**
     * Every completed swipe, from a button or a drag and in either direction, advances the view
     * model exactly once.
     */
    override fun onCardSwiped(direction: Direction) {
        viewModel.nextCard()
    }

    override fun onCardRewound() {

    }

    override fun onCardCanceled() {

    }

    /**
     * Captures the item_name text of the card now on top so the later button knows which card it
     * is marking.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        val itemName = view?.findViewById<TextView>(R.id.item_name)
        currentCardAppeared = itemName?.text.toString()
    }

    override fun onCardDisappeared(view: View, position: Int) {
        // Stores the adapter position of each card that leaves the stack; duplicates are possible
        // if positions repeat after a reload.
        viewModel.indexRemoveList.add(position)
    }

    private fun reload() {
        viewModel.mixAndUpdate()
        // After the view model reshuffles, a full data-set refresh redraws every card in the
        // stack.
        adapter.notifyDataSetChanged()
    }


    companion object {
        private const val ARG_ID_LESSON = "id_lesson"
        /**
         * Stores the id under ARG_ID_LESSON. Passing 0 makes idLesson throw once the view is
         * created.
         */
        fun newInstance(idLesson: Long): GameFragment {
            val fr = GameFragment()
            val bundle = Bundle().apply {
                putLong(ARG_ID_LESSON, idLesson)
            }
            fr.arguments = bundle
            return fr
        }
    }
}
