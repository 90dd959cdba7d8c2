/*
 * Pushes two crumbs onto a BreadcrumbView and pops them one at a time, recording the order of the
 * change and removal callbacks.
 */
package com.melvonor.lib.breadcrumbview

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BreadcrumbViewTest {

    @Test
    fun removeLastItemPopsOneLevelAtATime() {
        // Wraps the application context in a MaterialComponents theme for the Material attributes
        // the view resolves.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val view = BreadcrumbView(context)
        val events = mutableListOf<String>()
        view.setOnItemsChangeListener { events.add("change") }
        view.addItem("Folder") { events.add("removed Folder") }
        view.addItem("Sub-folder") { events.add("removed Sub-folder") }

        view.removeLastItem(true)
        assertTrue(view.containsItems())
        view.removeLastItem(false)
        assertFalse(view.containsItems())
        // A pop on the now empty view adds no event, so the recorded list ends with the second
        // pop.
        view.removeLastItem(true)

        // Two adds give two changes. Each pop runs the removed item's callback and then reports a
        // change, whether its flag is true or false.
        assertEquals(
            listOf("change", "change", "removed Sub-folder", "change", "removed Folder", "change"),
            events
        )
    }
}
