/*
 * Abstract notification-center screen. Subclasses supply the types they display, the maximum
 * count, and per-type title, description, icon and open callbacks, which the adapter receives as
 * function references. The view model is activity-scoped, so fragments in the same activity share
 * it. onCreateView inflates the binding, wires the list to the view model's notifications and
 * registers a menu provider. That provider hides every item except a delete action, which clears
 * all notifications after a confirmation dialog.
 */
package com.melvonor.core.notificationcenter.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvonor.core.R
import com.melvonor.core.databinding.NotificationsLayoutBinding
import com.melvonor.core.notificationcenter.presentation.adapter.NotificationCenterAdapter
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi
import com.melvonor.core.notificationcenter.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.viewmodel.factory.NotificationViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A fragment representing a list of Items.
 */
abstract class BaseNotificationCenterFragment :
    Fragment() {
    private var _binding: NotificationsLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The factory runs only when the activity has no NotificationViewModel yet, so the first
     * fragment's getMaxNotification value is the one used.
     */
    internal val viewModel: NotificationViewModel by activityViewModels {
        NotificationViewModelFactory(
            requireContext(),
            getMaxNotification()
        )
    }

    companion object {
        const val route = "notification_center"
    }

    /**
     * The adapter lives as long as the fragment instance and outlasts recreated views, which is
     * why onDestroyView detaches it.
     */
    private val notificationAdapter: NotificationCenterAdapter by lazy {
        NotificationCenterAdapter(
            ::getTitleByType,
            ::getDescriptionByType,
            ::getIconByType,
            ::openByTypeWithData
        )
    }

    abstract fun getTitleByType(type: NotificationCenterTypeUi, data: String): String

    abstract fun getDescriptionByType(type: NotificationCenterTypeUi, data: String): String

    abstract fun getIconByType(type: NotificationCenterTypeUi, data: String): Int

    abstract fun openByTypeWithData(type: NotificationCenterTypeUi, data: String)

    abstract fun getTypes(): List<NotificationCenterTypeUi>

    abstract fun getMaxNotification(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationsLayoutBinding.inflate(inflater, container, false)
        initRecyclerView()
        // Registering with viewLifecycleOwner removes the provider when the view is destroyed, so
        // recreating the view does not stack providers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Every item the activity inflated is hidden first. Only action_custom_0,
                // relabeled as delete, is then shown; if that item is absent, the menu stays
                // empty.
                for (item in menu) {
                    item.isVisible = false
                }
                menu.findItem(R.id.action_custom_0)?.let {
                    it.title = requireContext().getString(R.string.generic_delete)
                    it.setIcon(R.drawable.ic_delete)
                    it.isVisible = true
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true only for the delete item, leaving other items to other handlers.
                return when (menuItem.itemId) {
                    R.id.action_custom_0 -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.notification_dialog_clear_label)
                            .setMessage(R.string.notification_dialog_clear_message_label)
                            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.generic_delete) { dialog, _ ->
                                viewModel.clearAllNotifications()
                                dialog.dismiss()
                            }
                            .show()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is cleared before the binding is dropped, so the longer-lived adapter and
        // the destroyed RecyclerView no longer reference each other.
        binding.recyclerView.adapter = null

        _binding = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            adapter = notificationAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.notifications.observe(viewLifecycleOwner) {
            // Keep only the notification types handled by this screen
            val filteredList = if (it != null) {
                mutableListOf<NotificationCenterUi>().apply {
                    it.forEach { entry ->
                        if (getTypes().contains(entry.type)) {
                            add(entry)
                        }
                    }
                }
            } else {
                null
            }
            // A null source list is submitted as null. The empty card shows for null or empty
            // results, for example when every entry has a type this screen does not handle.
            notificationAdapter.submitList(filteredList)
            binding.emptyCardView.isVisible = filteredList.isNullOrEmpty()
        }
    }
}
