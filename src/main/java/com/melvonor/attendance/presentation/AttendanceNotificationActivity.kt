/*
 * Attendance notification screen: it builds its fragment from the incoming data string, uses the
 * attendance label as the toolbar title, and reports a statistic when the notification is opened.
 * getIntent stores the data under NOTIFICATION_DATA, a key the fragment also falls back to.
 */
package com.melvonor.attendance.presentation

import android.content.Context
import android.content.Intent
import com.melvonor.attendance.R
import com.melvonor.attendance.utils.statistic.AttendanceClickOnNotificationPushStatSender
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig

class AttendanceNotificationActivity:
            NotificationActivity<AttendanceNotificationFragment>() {

    /**
     * Lazy, because getString needs the activity's context, which is not attached yet at
     * construction.
     */
    override val toolbarTitle by lazy { getString(R.string.attendance_label) }

    override fun getFragment(data: String): AttendanceNotificationFragment = AttendanceNotificationFragment.newInstance(data)

    override fun onOpen(id: String) {
        // The same id serves as both the private and the public app id, with logging off; the
        // helper is initialised on the application context before the click event is sent.
        val statHelper = StatHelper(object : StatHelperConfig {
            override fun getPrivateCountlyAppId(): String = id
            override fun getPublicCountlyAppId(): String = id
            override fun getLoggingEnabled(): Boolean = false
        })
        statHelper.init(applicationContext)
        AttendanceClickOnNotificationPushStatSender().send()
    }

    companion object {
        private const val TAG = "AttendanceNotificationA"
        fun getIntent(context: Context, data: String, countlyId: String? = null): Intent {
            val intent = Intent(context, AttendanceNotificationActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts this screen as the root of a fresh task and
            // discards any activities already in it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("NOTIFICATION_DATA", data)
            intent.putExtra("NOTIFICATION_COUNTLY", countlyId)
            return intent
        }
    }
}
