/*
 * Opens the attendance notification activity with an intent built from a notification payload. It
 * checks the title, the grouping of rows and their times by walking the view tree for text.
 */
package com.melvonor.attendance.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The h1200dp qualifier gives a 1200dp-tall screen to lay the rows out in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp")
class AttendanceNotificationActivityTest {

    /**
     * Walks depth-first in child order, so texts follow the layout order; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheUnjustifiedGroupThenTheJustifiedOne() {
        fun item(type: String, uid: String, justified: Boolean) = """{"type":"$type","item":{"uid":"$uid",
            "title":"Course $uid","start":"2024-01-15 08:30:00 +0100","end":"2024-01-15 10:30:00 +0100",
            "details":"","justified":$justified,"justification":null,"duration":120}}"""
        // In payload order, a is UPDATED and justified, while b and c are ADDED and unjustified.
        val data = "[${item("UPDATED", "a", true)},${item("ADDED", "b", false)},${item("ADDED", "c", false)}]"
        val intent = AttendanceNotificationActivity.getIntent(ApplicationProvider.getApplicationContext(), data)
        val activity = Robolectric.buildActivity(AttendanceNotificationActivity::class.java, intent).setup().get()

        assertEquals("Attendance", activity.title)
        val shown = texts(activity.window.decorView).filter { it.isNotBlank() }
        // The unjustified group with b and c comes before the justified a, whatever the payload
        // order; the filter keeps only titles and headings.
        assertEquals(
            listOf("Unjustified absences", "Course b", "Course c", "Justified absence", "Course a"),
            shown.filter { it.startsWith("Course") || it.contains("absence") }
        )
        assertEquals(3, shown.count { it == "-" })
        // day and times in the wall time of the timestamp's own offset, in the device's locale
        assertTrue(shown.containsAll(listOf("Jan 15", "8:30 AM", "10:30 AM")))
    }
}
