/*
 * Base fragment for the planning screens. It adds toolbar entries to switch between the calendar
 * and list views and to open a group filter. On every resume it may ask for exact-alarm permission
 * before loading planning data. It also runs a searchable, selectable groups dialog. Subclasses
 * supply the binding, arguments, view model and menu visibility. The `dialog` and `adapter` fields
 * are shared by the LiveData observers and the dialog callbacks: when both are non-null, new group
 * results refresh the open dialog; otherwise a new dialog is built.
 */
package com.melvonor.planning.presentation

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.melvonor.core.alarm.AlarmHelper
import com.melvonor.core.databinding.DialogAlarmPermissionBinding
import com.melvonor.core.extensions.requireBaseWorkerManager
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.utils.OsUtils
import com.melvonor.planning.R
import com.melvonor.planning.databinding.LoadingPlanningGroupsBinding
import com.melvonor.planning.presentation.adapter.PlanningGroupsAdapter
import com.melvonor.planning.presentation.adapter.viewholder.TitlePlanningGroupsViewHolder
import com.melvonor.planning.presentation.models.PlanningGroupsUi
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel
import com.melvonor.planning.presentation.worker.PlanningWorker
import com.melvonor.planning.utils.navargs.PlanningCalendarFragmentNavigator
import com.melvonor.planning.utils.navargs.PlanningFragmentParameters
import com.melvonor.planning.utils.navargs.PlanningListFragmentNavigator
import com.melvonor.planning.utils.statistic.PlanningClickNavigationCalendarStatSender
import com.melvonor.planning.utils.statistic.PlanningClickNavigationListStatSender
import com.melvonor.planning.utils.statistic.PlanningClickNavigationTopButtonStatSender
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses are the concrete calendar and list screens. They share this menu, the permission
 * check and the group filter by providing the four abstract members below.
 */
abstract class PlanningBaseFragment : Fragment() {
    private var _loadingBinding: LoadingPlanningGroupsBinding? = null
    /**
     * Valid only between `onCreateView`, which inflates it, and `onDestroyView`, which clears it.
     * Outside that window `requireNotNull` throws.
     */
    private val loadingBinding get() = requireNotNull(_loadingBinding)

    /**
     * Built on first use, with the loading layout inflated at that moment, and then reused for
     * every later `selectGroups` call on this fragment instance.
     */
    private val loadingPlanningGroupsDialog by lazy {
        MaterialAlertDialogBuilder(requireContext(), R.style.Widget_ProjectTheme_MaterialAlertDialog)
            .setView(loadingBinding.root)
            .create()
            .apply {
                // The transparent window background leaves only the loading layout visible instead
                // of a dialog frame around it.
                window?.let {
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
    }

    /**
     * Holds the groups dialog while it is open. The button, cancel and dismiss callbacks and
     * `onDestroyView` set it back to null, so a non-null value means a dialog is currently shown.
     */
    private var dialog: AlertDialog? = null
    /**
     * Created only when a non-empty group list arrives. It is not cleared when the dialog closes,
     * so the pair check in `selectGroups` relies on `dialog` being null to force a rebuild.
     */
    private var adapter: PlanningGroupsAdapter? = null
    private var _alarmDialogBinding: DialogAlarmPermissionBinding? = null
    /**
     * Set when the permission dialog is shown. Nothing here resets it to false, so that dialog
     * appears at most once per fragment instance.
     */
    private var isDialogLaunch = false

    internal abstract val binding: ViewBinding
    internal abstract val isPlanningMenuVisible: Boolean
    internal abstract val args: PlanningFragmentParameters
    internal abstract val viewModelPlanning: PlanningViewModel
    /**
     * Evaluated once from the arguments. For example, `maxGroupsSelection` 0 gives false and hides
     * the filter entry, while 3 gives true.
     */
    internal val isPlanningGroupsEnable: Boolean by lazy { args.maxGroupsSelection > 0 }

    /**
     * The safe cast yields null if the system service is missing or of another type, and that null
     * is passed on to `AlarmHelper` as is.
     */
    private val alarmManager: AlarmManager? by lazy {
        requireContext().getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is bound to `viewLifecycleOwner`, so it is removed with the view. Items are
        // looked up with `findItem`, so if the host menu lacks `action_custom_0` or
        // `action_custom_1`, that part is skipped silently.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                menu.findItem(R.id.action_custom_0)?.let { menuItem ->
                    menuItem.isVisible = isPlanningMenuVisible
                    menuItem.setIcon(com.melvonor.core.R.drawable.ic_event)
                    menuItem.title = requireContext().getString(R.string.planning_label)

                    // Only the view the user is not on gets a submenu entry. On a calendar route
                    // only the list entry is added; on a list route only the month entry. If the
                    // route is null, nothing is added.
                    menuItem.subMenu?.let { menu ->
                        findNavController().currentDestination?.route?.let { currentRoute ->
                            if (!currentRoute.startsWith(PlanningCalendarFragmentNavigator.baseRoute)) {

                                // `id` here is the fragment's own id. The submenu ids are that
                                // value plus 1 or plus 2, and `onMenuItemSelected` matches against
                                // the same sums.
                                menu.add(
                                    Menu.NONE, id + 1, Menu.NONE, R.string.planning_view_month
                                ).setIcon(com.melvonor.core.R.drawable.ic_event)
                            }
                            if (!currentRoute.startsWith(PlanningListFragmentNavigator.baseRoute)) {

                                menu.add(
                                    Menu.NONE, id + 2, Menu.NONE, R.string.planning_view_list
                                ).setIcon(com.melvonor.core.R.drawable.ic_calendar_view_day)
                            }
                        }
                    }
                }

                // The filter entry needs both the planning menu to be visible and a positive
                // maximum group selection.
                menu.findItem(R.id.action_custom_1)?.let { menuItem ->
                    menuItem.isVisible = isPlanningMenuVisible && isPlanningGroupsEnable
                    menuItem.setIcon(com.melvonor.core.R.drawable.ic_filter_list)
                }

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when(menuItem.itemId) {
                    R.id.action_custom_1 -> {
                        selectGroups()
                        true
                    }

                    R.id.action_custom_0 -> {
                        // The top button only records a statistic. Its submenu opens without
                        // further handling here.
                        PlanningClickNavigationTopButtonStatSender().send()
                        true
                    }

                    id + 1 -> {
                        PlanningClickNavigationCalendarStatSender().send()
                        // Opens the calendar view with the current arguments unchanged.
                        findNavController().navigate(
                            PlanningCalendarFragmentNavigator.generateUri(args)
                        )
                        true
                    }

                    id + 2 -> {
                        PlanningClickNavigationListStatSender().send()
                        // Going to the list pops back to the previous back stack entry instead of
                        // navigating to a list route.
                        findNavController().navigateUp()
                        true
                    }

                    else -> {
                        // Returning false leaves other menu providers free to handle the item.
                        false
                    }
                }
            }
        }, viewLifecycleOwner)

        // Inflated here so that the loading dialog has a view before `selectGroups` can first be
        // called.
        _loadingBinding = LoadingPlanningGroupsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A groups dialog still open goes with the view, so its window does not outlive it.
        dialog?.dismiss()
        dialog = null
        // Both bindings are dropped so their views are not held after the fragment's view is
        // destroyed.
        _loadingBinding = null
        _alarmDialogBinding = null
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: display perm alarm launch ")
        CoroutineScope(Dispatchers.Main).launch {
            // All four checks must pass to show the prompt. The `!= false` test treats a null
            // warning setting as enabled. If any check fails, data loads at once in the else
            // branch.
            if (
                OsUtils.isPostUpsideDownCake()
                &&
                !AlarmHelper.canScheduleExactAlarm(alarmManager)
                &&
                AlarmHelper.isWarningEnable(requireContext()) != false
                &&
                !isDialogLaunch
            ) {
                // Set before the dialog is built, so a later resume in this instance takes the
                // else branch instead of stacking another prompt.
                isDialogLaunch = true
                _alarmDialogBinding = DialogAlarmPermissionBinding.inflate(layoutInflater)
                requireNotNull(_alarmDialogBinding)
                    .let {
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(com.melvonor.core.R.string.android_dialog_alarm_permission_message_label)
                            .setView(it.root)
                            .setPositiveButton(com.melvonor.core.R.string.android_dialog_alarm_permission_accept_label) { _, _ ->
                                if (OsUtils.isPostUpsideDownCake()) {
                                    // Opens the system exact-alarm setting for this package
                                    // without loading data. When the user returns, `onResume` runs
                                    // again, `isDialogLaunch` is already true, and the else branch
                                    // calls `getData`.
                                    requireContext().startActivity(
                                        Intent(
                                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${requireContext().packageName}")
                                        )
                                    )
                                }
                            }
                            .setNegativeButton(com.melvonor.core.R.string.generic_decline) { _, _ ->

                                if (it.formWarningDialogSwitch.isChecked){
                                    // A checked switch persists the warning as disabled, so
                                    // `isWarningEnable` returns false and later instances skip the
                                    // prompt.
                                    AlarmHelper.setWarningEnable(requireContext(), false)
                                }

                                // Declining still loads the planning data, just without
                                // exact-alarm permission.
                                viewModelPlanning.getData(requireContext(), args.remoteConfigObject)
                            }
                            .setCancelable(false)
                            .show()
                    }
            }else{
                viewModelPlanning.getData(requireContext(), args.remoteConfigObject)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shows the loading dialog, attaches the result and failure observers if none are attached
     * yet, then asks the view model for groups. The answer arrives only through those observers.
     */
    internal fun selectGroups() {
        loadingPlanningGroupsDialog.show()

        // The `hasObservers` guard keeps repeated taps from adding duplicate observers. The
        // failure observer is checked and attached only inside this block.
        if (!viewModelPlanning.onPlanningGroups.hasObservers()) {
            viewModelPlanning.onPlanningGroups.observe(viewLifecycleOwner) { items ->

                items?.let {
                    // While a dialog is open, results from search queries replace the adapter's
                    // data in place instead of opening a second dialog.
                    if (dialog != null && adapter != null) {
                        adapter?.submitData(it)
                    } else {
                        displayDialogPlanningGroupsResult(it)
                    }
                }
            }

            if (!viewModelPlanning.onPlanningGroupsFail.hasObservers()) {
                // On failure the loading dialog is closed and an empty result is passed on. With
                // no dialog open, that empty list leads to the "no data" message dialog.
                viewModelPlanning.onPlanningGroupsFail.observeError(requireActivity(), viewLifecycleOwner) {
                    loadingPlanningGroupsDialog.dismiss()

                    if (dialog != null && adapter != null) {
                        adapter?.submitData(PlanningGroupsUi(listOf()))
                    } else {
                        displayDialogPlanningGroupsResult(PlanningGroupsUi(listOf()))
                    }
                }
            }
        }

        viewModelPlanning.getPlanningGroupsData()
    }

    private fun displayDialogPlanningGroupsResult(
        planningGroups: PlanningGroupsUi
    ) {
        // Stop animation
        loadingPlanningGroupsDialog.dismiss()

        // Does nothing if a dialog is already open, so only one groups dialog exists at a time.
        if (dialog == null) {
            val builder = MaterialAlertDialogBuilder(requireContext())
            if (planningGroups.items.isNotEmpty()) {
                // The adapter starts from the view model's saved selection and enforces
                // `maxGroupsSelection`.
                adapter = PlanningGroupsAdapter(
                    maxGroupsSelection = args.maxGroupsSelection, saved = viewModelPlanning.userSelectedPlanningGroup
                ).also { adapter ->
                    adapter.submitData(planningGroups)

                    builder.setCustomTitle(
                        TitlePlanningGroupsViewHolder(requireActivity())
                            .setTitle(R.string.planning_groups_description_title)
                            .setOnQueryTextListener(
                                object : SearchView.OnQueryTextListener {
                                    override fun onQueryTextSubmit(query: String): Boolean {
                                        // Each query goes to the view model. Its results come back
                                        // through `onPlanningGroups`, and because `dialog` and
                                        // `adapter` are set, they reach `submitData`. Returning
                                        // false keeps the SearchView's default handling.
                                        viewModelPlanning.setPlanningGroupsQuery(query)

                                        return false
                                    }

                                    override fun onQueryTextChange(newText: String): Boolean {
                                        viewModelPlanning.setPlanningGroupsQuery(newText)

                                        return false
                                    }
                                }
                            )
                            .bind()
                    )
                        .setCancelable(true)
                        .setPositiveButton(com.melvonor.core.R.string.generic_validate) { dialog, _ ->
                            viewModelPlanning.setUserSelectedPlanningGroup(
                                adapter.getSelectedData()
                            )
                            dialog.dismiss()

                            // Clearing the query makes the next opening start from the unfiltered
                            // list.
                            viewModelPlanning.setPlanningGroupsQuery("")

                            // `this.dialog` is needed because the lambda parameter named `dialog`
                            // shadows the field.
                            this.dialog = null

                            // Popping up to the current destination, inclusive, makes the reload
                            // replace the current screen instead of stacking a copy on top of it.
                            findNavController().let { navController ->
                                val options =
                                    NavOptions.Builder()
                                        .setPopUpTo(
                                            navController.currentDestination?.id!!,
                                            inclusive = true,
                                            saveState = false
                                        )
                                        .build()


                                //Need to relauche worker to update data
                                requireBaseWorkerManager().updateWorker(PlanningWorker.Type)

                                // Reload the current planning fragment
                                when(navController.currentDestination?.route?.startsWith(PlanningCalendarFragmentNavigator.baseRoute)) {
                                    // A calendar route reloads the calendar. Any other route,
                                    // including a null one, reloads the list. Both pass
                                    // `launchGenerateDataForce = true` so the new screen
                                    // regenerates its data.
                                    true -> {
                                        navController.navigate(
                                            PlanningCalendarFragmentNavigator.generateUri(
                                                args.copy(
                                                    launchGenerateDataForce = true
                                                )
                                            ),
                                            options
                                        )
                                    }

                                    else -> {
                                        navController.navigate(
                                            PlanningListFragmentNavigator.generateUri(
                                                args.copy(
                                                    launchGenerateDataForce = true
                                                )
                                            ),
                                            options
                                        )
                                    }
                                }
                            }
                        }
                        .setNegativeButton(com.melvonor.core.R.string.generic_back) { _, _ ->
                            viewModelPlanning.setPlanningGroupsQuery("")
                            // With the parameter named `_`, `dialog` here refers to the field.
                            dialog = null
                        }
                        .setOnCancelListener {
                            viewModelPlanning.setPlanningGroupsQuery("")
                            dialog = null
                        }
                        // A list click closes the dialog by itself, without a button.
                        .setOnDismissListener {
                            // Covers closings that neither button nor cancel sees, such as a list
                            // click that closes the dialog, so `dialog` always returns to null.
                            dialog = null
                        }
                        .setAdapter(adapter) { _, which ->
                            adapter.clickAt(which)
                        }
                }
            } else {
                // An empty result gives a message-only dialog with no adapter and no search title.
                builder
                    .setMessage(R.string.planning_groups_no_data_label)
                    .setOnDismissListener {
                        dialog = null
                    }
            }

            loadingPlanningGroupsDialog.dismiss()

            // Assigned before `show()` so the observer sees an open dialog as soon as results can
            // arrive.
            dialog = builder.create()

            dialog?.let {
                it.show()

                it.window?.run {

                    // Clearing both flags lets the SearchView in the custom title take focus and
                    // receive keyboard input inside the dialog window.
                    clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }

            }
        }
    }

    companion object {
        /**
         * Log tag for the `onResume` debug message.
         */
        private const val TAG = "PlanningBaseFragment"
    }
}
