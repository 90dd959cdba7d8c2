package com.melvonor.lib.breadcrumbview

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * A breadcrumb trail: one chip per level opened, in one scrolling line that keeps the last chip in
 * sight.
 */
class BreadcrumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val scrollView: HorizontalScrollView
    private val chipGroup: ChipGroup
    /**
     * Holds one action per chip, in chip order, so its size is the chip count that [containsItems]
     * relies on.
     */
    private val onRemovedActions = mutableListOf<() -> Unit>()
    private var onItemsChangeListener: (() -> Unit)? = null

    init {
        setBackgroundResource(R.color.breadcrumb_view_background_color)
        LayoutInflater.from(context).inflate(R.layout.breadcrumb_view_layout, this, true)
        scrollView = ViewCompat.requireViewById(this, R.id.scroll_view)
        chipGroup = ViewCompat.requireViewById(this, R.id.chip_group)
    }

    fun containsItems(): Boolean = onRemovedActions.isNotEmpty()

    /**
     * Adds a chip titled [title] at the end of the trail.
     * @param onRemoved run when [removeLastItem] takes this chip away, to go back up a level
     */
    fun addItem(title: CharSequence, onRemoved: () -> Unit = {}) {
        // A fresh transition each time, because [removeLastItem] may have set it to null for a
        // removal without animation.
        chipGroup.layoutTransition = LayoutTransition()
        val chip = LayoutInflater.from(context).inflate(R.layout.breadcrumb_view_item, chipGroup, false) as Chip
        chip.text = title
        chipGroup.addView(chip)
        onRemovedActions.add(onRemoved)
        scrollToEnd(true)
        onItemsChangeListener?.invoke()
    }

    /** Takes the last chip away, with a fade and a smooth scroll when [animate]; nothing when there is none. */
    fun removeLastItem(animate: Boolean) {
        if (!containsItems()) return
        chipGroup.layoutTransition = if (animate) LayoutTransition() else null
        chipGroup.removeViewAt(chipGroup.childCount - 1)
        // Runs after its chip is gone, so the action sees the trail without it.
        onRemovedActions.removeAt(onRemovedActions.lastIndex).invoke()
        scrollToEnd(animate)
        onItemsChangeListener?.invoke()
    }

    /** [listener] runs after each chip added or removed. */
    fun setOnItemsChangeListener(listener: (() -> Unit)?) {
        onItemsChangeListener = listener
    }

    /**
     * Posted so the width is read after the layout change. A scroll past the end is clamped to the
     * last chip.
     */
    private fun scrollToEnd(animate: Boolean) = scrollView.post {
        if (animate) scrollView.smoothScrollTo(chipGroup.width, 0) else scrollView.scrollTo(chipGroup.width, 0)
    }
}
