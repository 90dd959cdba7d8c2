package com.melvonor.messaging.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.messaging.R
import com.melvonor.messaging.domain.models.Message
import com.melvonor.messaging.presentation.model.MessagingTabType

/** The pages of the messaging screen, one per tab, each listing [messages] as its tab filters them. */
class MessagingTabAdapter(
    private val tabs: List<MessagingTabType>,
    private val onClick: (Message) -> Unit
) : RecyclerView.Adapter<MessagingTabAdapter.PageHolder>() {

    /**
     * Every page refilters the whole list, so all pages are rebound on each change.
     */
    var messages: List<Message> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One page per tab, even when there are no messages.
     */
    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(parent.inflateLayout(R.layout.messaging_tab_layout))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Filtered at bind time, from the list set last.
        val shown = tabs[position].filter(messages)
        holder.list.submitList(shown)
        // The empty card and the list share the page; an empty tab shows its own text.
        holder.empty.isVisible = shown.isEmpty()
        holder.emptyText.setText(tabs[position].emptyLabel)
    }

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each holder keeps its list adapter; a reused holder just gets a new list.
         */
        val list = MessagingListAdapter(onClick)
        val empty: View = ViewCompat.requireViewById<View>(view, R.id.empty_card_view)
        val emptyText: TextView = ViewCompat.requireViewById<TextView>(view, R.id.empty_text_view)

        init {
            ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view).adapter = list
        }
    }
}
