/*
 * Holds the bottom-navigation screen and switches a child container between the lesson list,
 * favorites and errors fragments. onViewCreated starts the container with a lesson list and maps
 * each menu item to navigateTo, which replaces the child fragment synchronously. Back presses go
 * first to a child that implements OnBackPressedListener. Otherwise, leaving the favorites or
 * errors tab returns to the lesson list, and only from that tab does the press fall through to the
 * activity.
 */
package com.gmail.uia059466.setofcardreading.word

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.gmail.uia059466.lib.NavigationBottomListener
import com.gmail.uia059466.lib.OnBackPressedListener
import com.gmail.uia059466.lib.isFragmentContainerEmpty
import com.gmail.uia059466.setofcardreading.old.listlesson.ErrorFragment
import com.gmail.uia059466.setofcardreading.old.listlesson.LessonsListFragment
import com.gmail.uia059466.setofcardreading.word.databinding.FragmentSlaveBinding
import com.gmail.uia059466.setofcardreading.word.listgame.FavoritesFragment

class SlaveFragment : Fragment(), NavigationBottomListener,
    OnBackPressedListener {
    private var _binding: FragmentSlaveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Each tab fragment is created on first use, and the same instance is reused on every later
     * switch.
     */
    private val favoriteListFragment by lazy { FavoritesFragment() }
    private val listLessonFragment by lazy { LessonsListFragment() }
    private val errorsFragment by lazy { ErrorFragment() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSlaveBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = childFragmentManager
        // The initial lesson list is added by class, so it is a separate instance from
        // listLessonFragment. The empty check keeps a restored child from being duplicated.
        if (manager.isFragmentContainerEmpty(R.id.bottom_nav_container)) {
            manager.commit {
                add(
                    R.id.bottom_nav_container,
                    LessonsListFragment::class.java,
                    null,
                    LessonsListFragment::class.java.name
                )
            }
        }

        binding.navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_all -> {
                    navigateTo(listLessonFragment, false)
                }
                R.id.navigation_favorite -> {
                    navigateTo(favoriteListFragment, false)
                }
                R.id.navigation_errors -> {
                    navigateTo(errorsFragment, false)
                }
            }
            // Returning true for any item marks the tapped item as selected.
            return@setOnItemSelectedListener true
        }
    }


    override fun navigateTo(fragment: Fragment, addToBackstack: Boolean, onDone: () -> Unit) {
        childFragmentManager.run {
            commit {
                replace(R.id.bottom_nav_container, fragment)
                if (addToBackstack) addToBackStack(fragment.javaClass.name)
            }
            // Runs the replace immediately, so onDone sees the new fragment in place.
            executePendingTransactions()
        }
        onDone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        val manager = childFragmentManager
        val backPressedFragment = manager.fragments
            .filterIsInstance<OnBackPressedListener>()
            .firstOrNull()
        if (backPressedFragment != null && backPressedFragment.onBackPressed()) {
            return true
        }

        return when (manager.findFragmentById(R.id.bottom_nav_container)) {
            is ErrorFragment, is FavoritesFragment -> {
                // Moves the highlighted tab back to the lesson list before showing that list.
                binding.navView.selectedItemId = R.id.navigation_all
                navigateTo(listLessonFragment, false) {
                }
                true
            }
            else -> return false
        }
    }

}
