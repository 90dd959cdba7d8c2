/*
 * Hosts one feature fragment for a tapped notification, in a container created in code. The
 * intent's extras feed both abstract hooks. Both run only on a first creation, so a recreated
 * activity neither reports the opening again nor adds a second fragment over the one the fragment
 * manager restores.
 */
package com.melvonor.core.notification.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.melvonor.core.R

/**
 * Opened from a system notification: shows [getFragment] for the intent's NOTIFICATION_DATA under
 * [toolbarTitle], and reports the opening once with the intent's NOTIFICATION_COUNTLY id.
 */
abstract class NotificationActivity<F : Fragment> : AppCompatActivity() {

    abstract val toolbarTitle: String

    abstract fun getFragment(data: String): F

    abstract fun onOpen(id: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = toolbarTitle
        // The fixed id lets the restored fragment find its container again after recreation.
        setContentView(FragmentContainerView(this).apply { id = R.id.fragment_container_view })
        if (savedInstanceState == null) {
            intent.getStringExtra(NOTIFICATION_COUNTLY)?.let { onOpen(it) }
            // A missing NOTIFICATION_DATA extra reaches getFragment as an empty string.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container_view, getFragment(intent.getStringExtra(NOTIFICATION_DATA).orEmpty()))
                .commit()
        }
    }

    companion object {
        const val NOTIFICATION_DATA = "NOTIFICATION_DATA"
        const val NOTIFICATION_COUNTLY = "NOTIFICATION_COUNTLY"
    }
}
