/*
 * Shows the knowledge base rows in a RecyclerView and navigates from them. The view holder calls
 * back into highlight while binding and into open on a click. queryStr is the shared state that
 * highlight reads, so it must be set before the rows it should mark are bound. DIFF treats rows
 * with the same id as the same row and rows that are fully equal as unchanged. open reads the
 * current back stack entry's arguments to build the child screen's parameters.
 */
package com.melvonor.knowledgebase.presentation.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.presentation.adapter.viewholder.KnowledgebaseViewHolder
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator

/**
 * The knowledge base rows. A category opens the same screen on its children (the API path
 * `<path>/<id>`), an article opens its page. With [highlightQuery], [queryStr] is shown in bold
 * in the titles.
 */
class KnowledgebaseAdapter(
    private val navController: NavController,
    private val highlightQuery: Boolean
) : BaseStaticListAdapter<KnowledgebaseUiItem, BaseViewHolder<KnowledgebaseUiItem>>(DIFF) {

    /** The query the shown rows answer; empty while the whole list is shown. */
    var queryStr: String = String.empty
        set(value) {
            // Rows kept by the next diff would otherwise keep the old highlight.
            if (field != value && highlightQuery) notifyItemRangeChanged(0, itemCount)
            // Assigned after the notify call. The rebinds it requests run on a later layout pass,
            // so they already see the new value.
            field = value
        }

    /** Declared with a read-only list, so that the base rows ([KnowledgebaseUiItem.BaseUi]) are taken too. */
    override fun submitList(list: List<KnowledgebaseUiItem>?) = super.submitList(list)

    /**
     * From KnowledgebaseUiItem: 0 for a category, 1 for an article, 2 for the empty row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getType()

    /**
     * Categories and articles share one layout; the view holder hides the chevron on articles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<KnowledgebaseUiItem> =
        KnowledgebaseViewHolder(
            parent.inflateLayout(
                if (viewType == KnowledgebaseUiItem.TYPE_EMPTY) R.layout.knowledgebase_empty_item
                else R.layout.knowledgebase_content_item
            ),
            this
        )

    /**
     * Returns the plain title when highlighting is off or the query is blank, so a blank query
     * never reaches the loop.
     */
    internal fun highlight(title: String): CharSequence {
        if (!highlightQuery || queryStr.isBlank()) return title
        val query = queryStr.trim()
        return SpannableString(title).apply {
            // Marks every case-insensitive occurrence of the trimmed query, left to right and
            // without overlap. With the title "Exams and exam dates" and the query " exam ",
            // matches start at 0 and 10, which gives bold spans 0–4 and 10–14.
            var start = title.indexOf(query, ignoreCase = true)
            while (start >= 0) {
                setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The trimmed query is not empty here, so each search starts at least one
                // character later and the loop ends.
                start = title.indexOf(query, start + query.length, ignoreCase = true)
            }
        }
    }

    internal fun open(item: KnowledgebaseUiItem.BaseUi) {
        // A non-null url marks an article, opened as a page; categories fall through to
        // navigation.
        if (item.url != null) {
            val context = navController.context
            CustomTabsIntent.Builder().buildBasicTabs(context).launchAppOrLink(context, item.url)
            return
        }
        // When the current back stack entry has no arguments, nothing happens.
        val params = KnowledgebaseFragmentNavigator.getParams(
            navController.currentBackStackEntry?.arguments ?: return
        )
        // Opens this same screen with the category's id appended to the API path, e.g. path
        // "articles" and id "12" become "articles/12"; the other params are kept.
        navController.navigate(
            KnowledgebaseFragmentNavigator.generateUri(
                params.copy(
                    remoteConfigObject = params.remoteConfigObject.copy(
                        path = "${params.remoteConfigObject.path}/${item.id}"
                    )
                )
            )
        )
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<KnowledgebaseUiItem>() {
            // The same id means the same row even when its title, url or children changed, so the
            // row is updated in place rather than removed and added again.
            override fun areItemsTheSame(oldItem: KnowledgebaseUiItem, newItem: KnowledgebaseUiItem): Boolean =
                oldItem == newItem ||
                    (oldItem is KnowledgebaseUiItem.BaseUi && newItem is KnowledgebaseUiItem.BaseUi && oldItem.id == newItem.id)

            // Data class equality also compares subcategories, so a change anywhere below a row
            // rebinds it.
            override fun areContentsTheSame(oldItem: KnowledgebaseUiItem, newItem: KnowledgebaseUiItem): Boolean =
                oldItem == newItem
        }
    }
}
