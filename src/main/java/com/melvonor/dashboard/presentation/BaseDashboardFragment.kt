package com.melvonor.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.dashboard.R
import com.melvonor.dashboard.utils.navargs.DashboardFragmentNavigator
import com.melvonor.dashboard.utils.navargs.DashboardFragmentParameters

/**
 * The dashboard: the signed-in user's header above one tab per entry of [getFragmentData], the
 * entry's key being the tab's icon. The view is built in onCreateView, so subclasses may override
 * onViewCreated without calling super.
 */
abstract class BaseDashboardFragment : Fragment() {

    /**
     * Lazy so the arguments are read on first use; requireArguments throws if the fragment has
     * none.
     */
    protected val args: DashboardFragmentParameters by lazy {
        DashboardFragmentNavigator.getParams(requireArguments())
    }

    /** The tabs' fragments by icon, in tab order; set when the view is created. */
    protected var fragmentsData: Map<Int, Fragment>? = null

    /** Per tab, whether its click statistic was already sent. */
    protected var tabEventSent = BooleanArray(0)

    private var tabLayout: TabLayout? = null

    abstract fun getFragmentData(): MutableMap<Int, Fragment>

    /** Called each time the tab at [position] is shown, the first one included. */
    abstract fun onDashboardPageSelected(position: Int)

    /** A one-time update of an earlier version's data, run when the view is created. */
    open fun migrationV2() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dashboard_layout, container, false)
        val user = UserSharedPreferencesUtils(requireContext())
        ViewCompat.requireViewById<ImageView>(view, R.id.avatar_image_view).displayImage(
            user.picture, AppCompatResources.getDrawable(requireContext(), com.melvonor.core.R.drawable.ic_account_circle)
        )
        // Trimmed so a missing first or last name leaves no stray space; empty when nobody is
        // signed in.
        ViewCompat.requireViewById<TextView>(view, R.id.full_name).text = "${user.firstname} ${user.lastname}".trim()
        // Joined with ", ", in the stored order.
        ViewCompat.requireViewById<TextView>(view, R.id.program).text = user.programs.joinToString()
        ViewCompat.requireViewById<TextView>(view, R.id.promotion).text = user.promotion

        val data = getFragmentData()
        fragmentsData = data
        // One flag per tab, reset each time the view is created.
        tabEventSent = BooleanArray(data.size)
        val pager = ViewCompat.requireViewById<ViewPager2>(view, R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = data.size
            // Tab order is the map's iteration order, so the map must keep a stable order
            // (mutableMapOf keeps insertion order).
            override fun createFragment(position: Int) = data.values.elementAt(position)
        }
        // Every tab stays loaded, so the badges count before their tab is opened.
        pager.offscreenPageLimit = data.size.coerceAtLeast(1)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onDashboardPageSelected(position)
        })
        tabLayout = ViewCompat.requireViewById<TabLayout>(view, R.id.tab_layout).also {
            // The icon and the page of a position come from the same map entry, so icons stay
            // aligned with their fragments.
            TabLayoutMediator(it, pager) { tab, position -> tab.setIcon(data.keys.elementAt(position)) }.attach()
        }
        // Called on every view creation, after the pager is set; an override has to keep itself
        // from repeating.
        migrationV2()
        return view
    }

    override fun onDestroyView() {
        // Released with the view, so badge calls made afterwards do nothing.
        tabLayout = null
        super.onDestroyView()
    }

    /**
     * Does nothing when there is no view or no tab at position.
     */
    fun displayBadge(position: Int, count: Int) {
        tabLayout?.getTabAt(position)?.orCreateBadge?.number = count
    }

    fun removeBadge(position: Int) {
        tabLayout?.getTabAt(position)?.removeBadge()
    }
}
