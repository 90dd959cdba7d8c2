/*
 * Abstract fragment that shows a list under a breadcrumb with a search field, and lets subclasses
 * supply the adapters, empty messages, app bar id and text handling. When the search field gains
 * focus, the breadcrumb slides up and the list switches to the search adapter; when it loses
 * focus, the breadcrumb slides back and the data adapter returns. Breadcrumb visibility is the
 * shared state: a hidden breadcrumb means search mode, and the back callback, home menu item and
 * enableSearchMode all read it. The app bar's elevation moves onto the breadcrumb when the view is
 * created and goes back in onDestroyView.
 */
package com.melvonor.core.presentation

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.R
import com.melvonor.core.databinding.BreadcrumbFragmentBinding
import com.google.android.material.appbar.AppBarLayout

abstract class BreadcrumbFragment : Fragment() {

    companion object {
        const val APP_BAR_ID_ARGUMENT_NAME = "APP_BAR_ID_ARGUMENT_NAME"
        private const val TAG = "BreadcrumbFragment"
        private const val SHOW_DURATION = 300L
        private const val HIDE_DURATION = 250L
    }

    private var _binding: BreadcrumbFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it.
     */
    protected val binding get() = _binding!!
    protected abstract val dataAdapter: RecyclerView.Adapter<*>?
    protected abstract val searchAdapter: RecyclerView.Adapter<*>?
    protected abstract val emptyMessage: String
    protected abstract val emptySearchMessage: String
    abstract val appBarLayoutId: Int

    /**
     * Keeps the app bar elevation read in updateBreadcrumbElevation so restoreToolbarElevation can
     * put it back; it stays 0 if no app bar with appBarLayoutId is found.
     */
    private var defaultToolbarElevation = 0F

    /**
     * Starts disabled and is enabled only while in search mode or while the breadcrumb has items.
     * In search mode back only acts when the field has focus; otherwise it pops the last
     * breadcrumb item.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isSearchModeEnable()) {
                if (binding.searchView.hasFocus()) {
                    binding.searchView.clearFocus()
                    enableSearchMode(false)
                }
            } else if (binding.breadcrumb.containsItems()) {
                binding.breadcrumb.removeLastItem(true)
            }
        }
    }

    protected open fun onSearchClickTracker() {}
    abstract fun onTextSearchChange(text: String?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = BreadcrumbFragmentBinding.inflate(inflater)
        // Runs after _binding is assigned because it writes the breadcrumb's elevation.
        updateBreadcrumbElevation()
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)

        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return if (menuItem.itemId == android.R.id.home) {
                        val onBackPressedCallback =
                            onBackPressedCallback.takeIf { it.isEnabled }
                        onBackPressedCallback?.handleOnBackPressed()
                        // Returns true only when the callback was enabled and ran, so a disabled
                        // callback leaves the home press to other handlers.
                        onBackPressedCallback != null
                    } else false
                }
            },
            viewLifecycleOwner
        )

        binding.noSearchResultText.text = emptySearchMessage
        binding.emptyText.text = emptyMessage
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.itemAnimator = null

        val searchView = binding.searchView
        searchView.queryHint = getString(R.string.generic_search)

        // Sets the initial enabled state, which the items-change listener and enableSearchMode
        // update later.
        onBackPressedCallback.isEnabled = isSearchModeEnable() || binding.breadcrumb.containsItems()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because filtering already happens on every
                // text change.
                displayIME(false)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                onTextSearchChange(newText)
                return true
            }
        })

        // Focus drives the mode: gaining focus reports the click and enters search mode, and
        // losing focus leaves it.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onSearchClickTracker()
            }
            enableSearchMode(hasFocus)
        }
        binding.breadcrumb.setOnItemsChangeListener {
            onBackPressedCallback.isEnabled = isSearchModeEnable() || binding.breadcrumb.containsItems()
        }

        // Insets are passed through unchanged while the keyboard animates
        ViewCompat.setWindowInsetsAnimationCallback(
            searchView,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat = insets
            }
        )

        return binding.root
    }

    /**
     * Puts the app bar elevation back while the activity is still reachable, then detaches the
     * adapter before dropping the binding.
     */
    override fun onDestroyView() {
        restoreToolbarElevation()
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Entering search animates only while the breadcrumb is visible, so it is not hidden twice;
     * leaving always animates. The adapter swap happens when the animation starts, e.g.
     * enable=true gives a hide movement and the list switches to searchAdapter at its first frame.
     */
    protected fun enableSearchMode(enable: Boolean) {
        onBackPressedCallback.isEnabled = enable || binding.breadcrumb.containsItems()
        if (!enable || binding.breadcrumb.isVisible) {
            moveBreadcrumb(!enable, onStart = {
                binding.recyclerView.adapter =
                    if (enable) searchAdapter else dataAdapter
            })
        }
    }

    /**
     * @param show whether the breadcrumb slides into view or out of it
     * @param onStart action to be executed when the movement starts
     * @param onEnd action to be executed when the movement ends
     */
    private fun moveBreadcrumb(
        show: Boolean,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // The views of this call: leaving the screen in search mode starts the show movement as the
        // field loses focus, and its frames then run after onDestroyView cleared the binding.
        val binding = this.binding
        // For a breadcrumb 120 px tall, showing moves the container from -120 to 0 over 300 ms,
        // and hiding moves it from 0 to -120 over 250 ms.
        val initialTranslation = if (show) (-1.0f * binding.breadcrumb.height) else 0f
        val endTranslation = if (show) 0f else (-1f * binding.breadcrumb.height)
        val translationAnimation = ValueAnimator.ofFloat(
            initialTranslation,
            endTranslation
        )
        translationAnimation.duration = if (show) SHOW_DURATION else HIDE_DURATION
        translationAnimation.interpolator = LinearOutSlowInInterpolator()
        translationAnimation.addUpdateListener {
            binding.breadcrumbFragmentContainer.translationY = it.animatedValue as Float
        }
        // When showing, the breadcrumb becomes visible and the container is placed at its start
        // offset before the first frame, so isSearchModeEnable turns false as soon as the show
        // begins.
        translationAnimation.doOnStart {
            onStart?.invoke()
            if (show) {
                binding.breadcrumb.isVisible = true
                binding.breadcrumbFragmentContainer.translationY = initialTranslation
            }
        }
        // After a hide, the breadcrumb becomes invisible and the container goes back to
        // translation 0, so the list is not left shifted up. Search mode therefore starts only
        // when this hide ends.
        translationAnimation.doOnEnd {
            if (!show) {
                binding.breadcrumb.isVisible = false
                binding.breadcrumbFragmentContainer.translationY = initialTranslation
            }
            onEnd?.invoke()
        }
        translationAnimation.start()
    }

    /**
     * Search mode is inferred only from the breadcrumb being hidden, and this throws if no view
     * binding exists.
     */
    internal fun isSearchModeEnable(): Boolean {
        return binding.breadcrumb.isVisible.not()
    }

    /**
     * Moves the app bar elevation onto the breadcrumb and flattens the app bar,
     * keeping the original value so it can be restored
     */
    internal fun updateBreadcrumbElevation() {
        // requireActivity throws when the fragment is detached; if no AppBarLayout has this id,
        // nothing changes and the saved elevation stays as before.
        val appBarLayout = (requireActivity() as AppCompatActivity).findViewById<AppBarLayout>(
            appBarLayoutId
        )
        appBarLayout?.let {
            defaultToolbarElevation = it.elevation

            binding.breadcrumb.elevation = it.elevation
            it.elevation = 0F
        }
    }

    /**
     * Restores toolbar elevation
     */
    internal fun restoreToolbarElevation() {
        // The activity will not be available if fragment is detached
        (activity as? AppCompatActivity)?.let { activity ->
            activity.findViewById<AppBarLayout>(appBarLayoutId)?.let { appBarLayout ->
                appBarLayout.elevation = defaultToolbarElevation
            }
        }
    }

    /**
     * Shows or hides the keyboard
     * @param enable indicates if we should show the keyboard or not
     */
    protected fun displayIME(enable: Boolean = true) {
        // The controller is taken from the activity window, so the keyboard change applies to the
        // whole window.
        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, binding.root)
        if (enable) windowInsetsController.show(WindowInsetsCompat.Type.ime())
        else windowInsetsController.hide(WindowInsetsCompat.Type.ime())
    }
}
