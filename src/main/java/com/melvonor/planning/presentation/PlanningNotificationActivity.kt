/*
 * Hosts PlanningNotificationFragment when a planning notification is opened. NotificationActivity
 * supplies the screen, and this class provides the title, the fragment for the data string and the
 * statistics sent on opening.
 */
package com.melvonor.planning.presentation

import android.content.Context
import android.content.Intent
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.planning.R
import com.melvonor.planning.utils.statistic.PlanningNotificationClickStatSender

/**
 * The planning notification screen opened from the system notification.
 */
class PlanningNotificationActivity : NotificationActivity<PlanningNotificationFragment>() {

    override val toolbarTitle by lazy { getString(R.string.planning_label) }

    override fun getFragment(data: String) = PlanningNotificationFragment.newInstance(data)

    /**
     * Initializes statistics with the given id as both Countly app ids and with logging off, then
     * sends the click event. The helper is initialized before the event is sent.
     */
    override fun onOpen(id: String) {
        StatHelper(object : StatHelperConfig {
            override fun getPrivateCountlyAppId() = id
            override fun getPublicCountlyAppId() = id
            override fun getLoggingEnabled() = false
        }).init(applicationContext)
        PlanningNotificationClickStatSender().send()
    }

    companion object {
        /**
         * NEW_TASK together with CLEAR_TASK starts the activity in a fresh task and clears any
         * activities already in it. This also allows the launch from a context that is not an
         * activity.
         */
        fun getIntent(context: Context, data: String, countlyId: String): Intent =
            Intent(context, PlanningNotificationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(NotificationActivity.NOTIFICATION_DATA, data)
                .putExtra(NotificationActivity.NOTIFICATION_COUNTLY, countlyId)
    }
}
