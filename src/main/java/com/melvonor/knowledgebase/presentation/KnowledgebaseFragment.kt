/*
 * Shows a knowledge base list with a search field and a menu entry that filters the content by
 * profiles. On view creation it asks KnowledgebaseViewModel for either remote or cached data; the
 * base list arrives through onKnowledgebase and is kept in baseData, while typed queries go to
 * setQuerySearch and come back through onKnowledgebaseSearch. The adapter's queryStr acts as the
 * shared switch: search results are shown only while it is non-empty, and clearData empties it to
 * bring back baseData. The profile menu item loads profiles into a dialog. Validating a changed
 * selection stores it and navigates to this screen again with a header naming the profiles and
 * noCache set.
 */
package com.melvonor.knowledgebase.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.postOnAnimationDelayed
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.requireBaseSessionManager
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.databinding.KnowledgebaseLayoutBinding
import com.melvonor.knowledgebase.presentation.adapter.KnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.adapter.ProfileKnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.adapter.viewholder.TitleGroupsViewHolder
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseViewModel
import com.melvonor.knowledgebase.presentation.viewmodels.ProfileKnowledgebaseViewModel
import com.melvonor.knowledgebase.presentation.viewmodels.factories.KnowledgebaseViewModelFactory
import com.melvonor.knowledgebase.presentation.viewmodels.factories.ProfileKnowledgebaseViewModelFactory
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentParameters
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseProfilsClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseProfilsSubscriptionClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseSearchClickStatSender
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class KnowledgebaseFragment : Fragment() {
    companion object {
        private const val TAG = "KnowledgebaseFragment"
    }

    /**
     * Parsed once, on first use, from the fragment arguments; requireArguments throws if the
     * fragment was created without any.
     */
    private val args: KnowledgebaseFragmentParameters by lazy {
        KnowledgebaseFragmentNavigator.getParams(requireArguments())
    }

    private var _binding: KnowledgebaseLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and cleared;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Built on first use from the context and the login settings in the arguments, then shared by
     * both view model factories.
     */
    private val refreshTokenRepository: RefreshTokenRepositoryImpl
            by lazy {
                RepositoryProvider(
                    requireContext(),
                    args.loginConfig
                ).loginRefreshTokenRepository
            }

    /**
     * The view model lives in the activity's store under the remote config's toString() as key, so
     * two instances of this screen with the same config share one view model and ones with
     * different configs get separate ones.
     */
    private val viewModelKnowledgebase: KnowledgebaseViewModel by lazy {
        ViewModelProvider(
            requireActivity(), KnowledgebaseViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                refreshTokenRepository,
                requireBaseSessionManager().isLogged()
            )
        )[args.remoteConfigObject.toString(), KnowledgebaseViewModel::class.java]
    }
    /**
     * Activity-scoped without a key, so every instance of this screen in the activity shares the
     * same profile view model.
     */
    private val viewModelProfileKnowledgebase: ProfileKnowledgebaseViewModel by activityViewModels {
        ProfileKnowledgebaseViewModelFactory(
            requireContext(),
            args.profileRemoteConfigObject,
            refreshTokenRepository
        )
    }
    /**
     * Outlives each view because it is a fragment field; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val knowledgebaseAdapter: KnowledgebaseAdapter by lazy {
        KnowledgebaseAdapter(findNavController(), true)
    }
    /**
     * The dialog currently on screen, or null; displayDialogKnowledgebaseResult uses it to keep at
     * most one open.
     */
    private var dialog: AlertDialog? = null
    /**
     * Starts disabled; the focus listener, the text watcher and the base-data observer switch it
     * on only while the search field has focus or non-blank text.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(
        enabled = false
    ) {
        override fun handleOnBackPressed() {
            // Back presses therefore clear the search first; with the callback disabled they fall
            // through to normal back handling.
            if (binding.searchEditText.text.isNotNullOrBlank() || binding.searchEditText.hasFocus()) {
                clearSearch()
            }
        }
    }
    /**
     * The last base list received, kept so that clearing the search can restore it without another
     * load.
     */
    private var baseData : List<KnowledgebaseUiItem.BaseUi> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so once per fragment instance and not again when only the view is
        // recreated.
        KnowledgeBaseClickStatSender().send(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = KnowledgebaseLayoutBinding.inflate(layoutInflater)
        // Tied to viewLifecycleOwner, so the callback is removed together with the view that its
        // handler reads through binding.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // If the host menu has no such item, the block is skipped and nothing is shown.
                menu.findItem(R.id.action_custom_0)?.run {
                    title = requireContext().getString(R.string.knowledgebase_profile_label)
                    icon = ContextCompat.getDrawable(
                        requireContext(),
                        com.melvonor.core.R.drawable.ic_filter_list
                    )
                    // The profile filter is offered only to users who are not logged in, and only
                    // when the arguments enable it.
                    isVisible = requireBaseSessionManager().isNotLogged() && args.enableProfile
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return if (menuItem.itemId == R.id.action_custom_0) {
                    KnowledgeBaseProfilsClickStatSender().send(requireContext())
                    // The observer is attached on every tap of the menu item, in place of the one
                    // before, and skips the profiles held from an earlier load, so the dialog
                    // opens on this tap's result; displayDialogKnowledgebaseResult ignores calls
                    // while a dialog is already held, so repeated emissions do not stack dialogs.
                    val heldProfiles = viewModelProfileKnowledgebase.onProfileKnowledgebase.value
                    viewModelProfileKnowledgebase.onProfileKnowledgebase.removeObservers(viewLifecycleOwner)
                    viewModelProfileKnowledgebase.onProfileKnowledgebase.observe(
                        viewLifecycleOwner
                    ) { if (it !== heldProfiles) displayDialogKnowledgebaseResult(it) }
                    // Starts the profile load; the result reaches the observer attached just
                    // above.
                    viewModelProfileKnowledgebase.getData()
                    true
                } else {
                    false
                }
            }
        }, viewLifecycleOwner)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = knowledgebaseAdapter
        }
        binding.searchEditText.run {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    KnowledgeBaseSearchClickStatSender().send(requireContext())
                }
                // Here text is the search field's own text, so an unfocused field that still holds
                // a query keeps back handling on.
                onBackPressedCallback.isEnabled = hasFocus || text.isNotNullOrBlank()
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // hasFocus() here is the search field's, since the watcher itself has no such
                    // method.
                    onBackPressedCallback.isEnabled = s.isNotNullOrBlank() || hasFocus()

                    // Blank input such as "   " is treated like empty input and restores the base
                    // list rather than searching for spaces.
                    s?.takeIf { it.isNotNullOrBlank() }?.let {
                        val query = it.toString()
                        knowledgebaseAdapter.queryStr = query
                        viewModelKnowledgebase.setQuerySearch(query)
                    } ?: run {
                        clearData()
                    }
                }
            })
        }

        binding.searchTextInput.apply {
            setEndIconOnClickListener {
                clearSearch()
            }
        }

        viewModelKnowledgebase.onKnowledgebaseSearch.observe(
            viewLifecycleOwner
        ) {
            // Results that arrive after the search was cleared find queryStr empty and are
            // dropped, so they do not overwrite the restored base list.
            if (knowledgebaseAdapter.queryStr.isNotEmpty()) {
                knowledgebaseAdapter.submitList(it)
            }
        }
        viewModelKnowledgebase.onKnowledgebase.observe(
            viewLifecycleOwner
        ) {
            // Stored first, so clearData can rebuild the list from this emission later.
            baseData = it
            onBackPressedCallback.isEnabled = binding.searchEditText.text.isNotNullOrBlank()
            // If a query is already typed when new base data arrives, the search is run again on
            // that data instead of showing the base list.
            if (binding.searchEditText.text.isNotNullOrBlank()) {
                knowledgebaseAdapter.queryStr = binding.searchEditText.text.toString()
                viewModelKnowledgebase.setQuerySearch(binding.searchEditText.text.toString())
            } else {
                // The list shown is the base items followed by the first item's subcategories; for
                // base [A(a1, a2), B] it is [A, B, a1, a2]; an empty base list gives an empty
                // list.
                knowledgebaseAdapter.submitList(
                    it.toMutableList().apply {
                        firstOrNull()?.subcategories?.let { subcategories ->
                            subcategories.forEach { baseUi ->
                                add(baseUi as KnowledgebaseUiItem.BaseUi)
                            }
                        }
                    }
                )
            }
        }

        // Load failures are only logged here, using the message carried in the pair's second
        // element.
        viewModelKnowledgebase.onKnowledgebaseFail.observeError(
            requireActivity(), viewLifecycleOwner
        ) {
            Log.w(TAG, it.second)
        }

        viewModelProfileKnowledgebase.onProfileKnowledgebaseFail.observeError(
            requireActivity(), viewLifecycleOwner
        ) {
            Log.w(TAG, it.second)
        }

        // noCache is set when this screen is reopened from the profile dialog, forcing a remote
        // load with the new profile header.
        if (args.noCache) {
            viewModelKnowledgebase.getRemote()
        } else {
            viewModelKnowledgebase.getData(requireContext(), args.remoteConfigObject)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching lets the RecyclerView drop its hold on the adapter, which lives on with the
        // fragment after the view is gone.
        binding.recyclerView.adapter = null
        // A dialog still open goes with the view, so its window does not outlive it.
        dialog?.dismiss()
        dialog = null
        // Cleared last, after every step above that still reads binding.
        _binding = null
        super.onDestroyView()
    }

    private fun clearSearch() {
        // Calls setQuerySearch with its default argument, resetting the view model's query.
        viewModelKnowledgebase.setQuerySearch()
        clearData()
        displayIME(false)
        binding.searchEditText.run {
            // Emptying the text also fires the text watcher, which runs clearData once more and
            // recomputes the callback state.
            setText(null)
            clearFocus()
            binding.searchTextInput.clearFocus()
        }
        // Ends with back handling off, so the next back press leaves the screen in the normal way.
        onBackPressedCallback.isEnabled = false
    }

    private fun clearData() {
        // No query stands any more: search results still on their way are dropped.
        knowledgebaseAdapter.queryStr = ""
        knowledgebaseAdapter.submitList(
            baseData.toMutableList().apply {
                // Rebuilt from baseData the same way as in the base-data observer: base items
                // first, then the first item's subcategories.
                firstOrNull()?.subcategories?.let { subcategories ->
                    subcategories.forEach { baseUi ->
                        add(baseUi as KnowledgebaseUiItem.BaseUi)
                    }
                }
            }
        )
        // Posted about one frame later, after 16 ms, so the list submitted above has a chance to
        // be applied before scrolling to the top.
        binding.recyclerView.postOnAnimationDelayed(16) { smoothScrollToFirst() }
    }

    private fun displayIME(enable: Boolean = true) {
        // The insets controller shows or hides the soft keyboard through the activity window;
        // clearSearch calls this with false.
        WindowCompat.getInsetsController(requireActivity().window, binding.root).let { insetsController ->
            if (enable) {
                insetsController.show(WindowInsetsCompat.Type.ime())
            } else {
                insetsController.hide(WindowInsetsCompat.Type.ime())
            }
        }
    }

    private fun smoothScrollToFirst() {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // Both timings are fixed at 100 regardless of distance, so a jump from far down the
            // list takes as long as a short one.
            override fun calculateTimeForDeceleration(dx: Int) = 100
            override fun calculateTimeForScrolling(dx: Int) = 100
        }

        // An IllegalArgumentException raised while starting the scroll is printed and the scroll
        // is skipped, leaving the list where it was.
        try {
            smoothScroller.targetPosition = 0
            binding.recyclerView.layoutManager?.startSmoothScroll(
                smoothScroller
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows the profile dialog from one loaded profile list; a non-empty list gives a
     * searchable, checkable list with validate and back buttons, an empty list gives a message
     * only.
     */
    internal fun displayDialogKnowledgebaseResult(profileKnowledgebaseListUi: List<ProfileKnowledgebaseUi>) {
        // While a dialog is held, later calls do nothing; every path that closes the dialog sets
        // the field back to null so the next tap can open a new one.
        if (dialog == null) {
            dialog = MaterialAlertDialogBuilder(requireContext()).apply {
                if (profileKnowledgebaseListUi.isNotEmpty()) {
                    val knowledgebaseSharedPreferencesUtils =
                        KnowledgebaseSharedPreferencesUtils(requireContext())
                    // The stored selection, read once per dialog and used to tell whether
                    // validating changed anything.
                    var checkedList = knowledgebaseSharedPreferencesUtils.knowledgebaseProfiles
                    // Each row starts checked according to its profile's own checked flag;
                    // args.maxSelection is passed along to the adapter.
                    val adapter =
                        ProfileKnowledgebaseAdapter(
                            profileKnowledgebaseListUi,
                            true,
                            profileKnowledgebaseListUi.map { it.checked },
                            args.maxSelection
                        )
                    // The title is a custom view holding the label and a search field whose text
                    // filters the adapter's rows.
                    setCustomTitle(
                        TitleGroupsViewHolder(requireActivity())
                            .setTitle(R.string.knowledgebase_profile_label)
                            .setOnQueryTextListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    // Runs the filter on every change, including an empty string
                                    // when the field is cleared.
                                    s?.let { adapter.filter(it.toString()) }
                                }
                            })
                            .bind()
                    ).setCancelable(true)
                        .setPositiveButton(
                            com.melvonor.core.R.string.generic_validate
                        ) { dialog, _ ->
                            adapter.checkedList.toSet().let { checkedListFinal ->
                                if (checkedListFinal != checkedList) {
                                    // Sent only when the selection really changed; validating the
                                    // same profiles just closes the dialog.
                                    KnowledgeBaseProfilsSubscriptionClickStatSender().send()
                                    // The selection is stored before the route is built, so the
                                    // header below is made from the new profiles; for profiles 3
                                    // and 7 its value is "3,7".
                                    checkedList = checkedListFinal
                                    knowledgebaseSharedPreferencesUtils.knowledgebaseProfiles =
                                        checkedListFinal
                                    // The route copies the current arguments, replaces the headers
                                    // with a single profile header and sets noCache, so the
                                    // reopened screen loads fresh data for the new profiles.
                                    val url = KnowledgebaseFragmentNavigator.generateUri(
                                        args.copy(
                                            remoteConfigObject = args.remoteConfigObject.copy(
                                                headers = mapOf(
                                                    Pair(
                                                        "X-Melvonor-ProfilesID",
                                                        TextUtils.join(
                                                            ",",
                                                            knowledgebaseSharedPreferencesUtils.knowledgebaseProfiles
                                                        )
                                                    )
                                                )
                                            ),
                                            noCache = true
                                        )
                                    )
                                    // Navigation happens only while the fragment is still attached
                                    // to an activity.
                                    if (this@KnowledgebaseFragment.activity != null) {
                                        // Pops back to and including the destination matching this
                                        // route, so the reloaded screen takes the place of the
                                        // current one instead of stacking on it.
                                        findNavController().navigate(
                                            url,
                                            NavOptions.Builder().setPopUpTo(url, true).build()
                                        )
                                    }
                                }
                                dialog.dismiss()
                                // Dismissing also fires the dismiss listener, which clears the
                                // same field.
                                this@KnowledgebaseFragment.dialog = null
                            }
                        }
                        .setNegativeButton(
                            com.melvonor.core.R.string.generic_back
                        ) { _, _ ->
                            this@KnowledgebaseFragment.dialog = null
                        }
                        .setOnCancelListener {
                            // Cancelling by tapping outside or pressing back also frees the slot
                            // for the next dialog.
                            this@KnowledgebaseFragment.dialog = null
                        }
                        // A list click closes the dialog by itself, without a button.
                        .setOnDismissListener {
                            this@KnowledgebaseFragment.dialog = null
                        }
                        .setAdapter(
                            adapter
                        ) { _, position -> adapter.clickAt(position) }
                } else {
                    // With no profiles, the dialog holds only a message and relies on its dismiss
                    // listener to free the slot.
                    setMessage(R.string.knowledgebase_profile_search_no_data)
                        .setOnDismissListener {
                            this@KnowledgebaseFragment.dialog = null
                        }
                }
            }.create().also {
                // The window exists only once the dialog is shown, so the flags are changed after
                // show().
                it.show()
                // Let the search field in the dialog title receive focus and the soft keyboard
                it.window?.run {
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
            }

        }
    }
}
