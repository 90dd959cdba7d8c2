package com.melvonor.core.notification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel

/**
 * The screen a notification opens: the rows of [listData] in [dataAdapter].
 */
abstract class NotificationFragment<T : NotificationItemUi> : Fragment() {

    abstract val viewModel: NotificationViewModel

    abstract val dataAdapter: NotificationAdapter

    abstract val listData: List<NotificationItemUi>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dataAdapter
            // Submitted once when the view is created, so a later change of listData shows only
            // when the view is created again. A null list shows no rows.
            dataAdapter.submitList(listData)
        }

    companion object {
        /**
         * The arguments of a screen opened from a system notification: the data under the key
         * the notification intent uses.
         */
        fun generateBundle(data: String): Bundle = bundleOf(NotificationActivity.NOTIFICATION_DATA to data)
    }
}
