/*
 * Hosts the signed-in part of the app: it inflates a layout with a toolbar and bottom bar, builds
 * the navigation graph and links the bar to it. onCreate works in a fixed order: binding and
 * toolbar first, then setupNavigation, which assigns navController. Only after that does it start
 * the workers, observe the badge count and the onboarding check, and add the toolbar menu, all of
 * which read binding or navController. The lazily built bar items get their menu ids from graph
 * nodes in setupNavigation, and the badge observer later finds the notification entry by that id.
 * Intent extras from newIntent can trigger a statistic or a navigation, but only when the stored
 * CGU version matches.
 */
package com.melvonor.melvonor.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.melvonor.melvonor.BsbApplication
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.implementations.CguConfigProvider
import com.melvonor.melvonor.configprovider.implementations.DashboardConfigProvider
import com.melvonor.melvonor.configprovider.implementations.KnowledgebaseConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.OnBoardingConfig
import com.melvonor.melvonor.configprovider.implementations.OtherServicesConfigProvider
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.melvonor.configprovider.implementations.StudentCardConfigProvider
import com.melvonor.melvonor.databinding.ActivityPrivateBinding
import com.melvonor.melvonor.presentation.fragments.NotificationCenterFragment
import com.melvonor.melvonor.presentation.navigation.PrivateNavGraphBuilder
import com.melvonor.melvonor.presentation.viewmodel.PrivateActivityViewModel
import com.melvonor.melvonor.presentation.viewmodel.factory.PrivateActivityViewModelFactory
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.navigation.setupWithNavControllerWithResetBackStack
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.presentation.models.BottomNavBarItemUi
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.dashboard.utils.navargs.DashboardFragmentNavigator
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.presentation.viewmodel.factory.OnBoardingViewModelFactory
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.otherservices.utils.navargs.OtherServicesNavigator
import com.melvonor.planning.utils.navargs.PlanningListFragmentNavigator
import com.melvonor.planning.utils.statistic.PlanningEdusignClickOnNotificationClickStatSender
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentNavigator

class PrivateActivity : MainActivity() {

    /**
     * Assigned in onCreate before anything reads it; the insets listener, badge and bar menu all
     * go through it.
     */
    override lateinit var binding: ActivityPrivateBinding

    /**
     * Only assigned inside setupNavigation, so the menu, up navigation and the CGU check must run
     * after that call.
     */
    private lateinit var navController: NavController
    /**
     * List order becomes menu order in setupNavigation. The notification entry uses the same plain
     * "notification_center" string as route and destination, so it can match a graph node and the
     * badge lookup. Each item's id starts unset and is filled in from the graph.
     */
    override val bottomNavBarItems: List<BottomNavBarItemUi> by lazy {
        listOf(
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.dashboard_label,
                icon = com.melvonor.core.R.drawable.ic_dashboard,
                route = DashboardFragmentNavigator.urlWithArgName,
                destination = DashboardConfigProvider(this).generateUri(),
            ),
            BottomNavBarItemUi(
                title = com.melvonor.planning.R.string.planning_label,
                icon = com.melvonor.core.R.drawable.ic_calendar_today,
                route = PlanningListFragmentNavigator.urlWithArgName,
                destination = PlanningConfigProvider(this).generateUri(),
            ),
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.knowledgebase_label,
                icon = com.melvonor.core.R.drawable.ic_info,
                route = KnowledgebaseFragmentNavigator.urlWithArgName,
                destination = KnowledgebaseConfigProvider(this).generateUri(),
            ),
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.notification_center_label,
                icon = com.melvonor.core.R.drawable.ic_notifications,
                route = "notification_center",
                destination = "notification_center",
            ),
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.other_services_label,
                icon = com.melvonor.core.R.drawable.ic_menu,
                route = OtherServicesNavigator.urlWithArgName,
                destination = OtherServicesConfigProvider(this).generateUri(),
            ),
        )
    }
    private val onBoardingViewModel: OnBoardingViewModel by viewModels { OnBoardingViewModelFactory(this) }
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. Only an OK result keeps this screen open.
     */
    private val onBoardingActivityLauncher = registerForActivityResult(OnBoardingContract()) { result ->
        when (result) {
            OnBoardingContract.Result.OK -> {}
            OnBoardingContract.Result.CANCELED -> finish()
            else -> {
                // Any unrecognised result is logged and then handled like a cancel.
                Log.e(TAG, "The `${OnBoardingContract::class.qualifiedName}` activity result not recognized")
                finish()
            }
        }
    }
    /** The badge counts the unread entries among those that the notification centre shows. */
    private val viewModel: PrivateActivityViewModel by viewModels {
        PrivateActivityViewModelFactory(this, NotificationCenterFragment.MAX_COUNT_NOTIFICATIONS)
    }

    /**
     * Casts the application context, so this holds only while the application class is
     * BsbApplication.
     */
    override val themeId: Int get() = (applicationContext as BsbApplication).themeId
    override val navGraphBuilder: ActivityNavGraphBuilder get() = PrivateNavGraphBuilder
    /**
     * Builds a new listener on each read. The bar's bottom padding becomes the system bar's bottom
     * inset, and the app bar's top padding becomes the top inset. Other sides keep their current
     * padding. The insets are returned unconsumed, so other views still receive them.
     */
    override val onApplyWindowInsetsListener: OnApplyWindowInsetsListener get() = OnApplyWindowInsetsListener { _, windowInsets ->
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.activityPrivateNavView.setPadding(
            binding.activityPrivateNavView.paddingLeft,
            binding.activityPrivateNavView.paddingTop,
            binding.activityPrivateNavView.paddingRight,
            systemBars.bottom
        )

        binding.activityPrivateAppBar.setPadding(
            binding.activityPrivateAppBar.paddingLeft,
            systemBars.top,
            binding.activityPrivateAppBar.paddingRight,
            binding.activityPrivateAppBar.paddingBottom
        )
        windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrivateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.activityPrivateToolbar)

        setupNavigation()

        with(BsbApplication.getInstanceFrom(this).workerManager) {
            cleanNotificationChannels()
            startAllWorker(true)
        }
        // The notification item is looked up on every emission, using the id that setupNavigation
        // gave it. An index of -1 means the item is not in the list, and no badge is touched.
        viewModel.notificationCount.observe(this) { count ->
            bottomNavBarItems.indexOfFirst { it.destination == "notification_center" }
                .takeIf { index -> index != -1 }
                ?.let { index ->
                    val badge = binding.activityPrivateNavView.getOrCreateBadge(bottomNavBarItems[index].id)
                    // For example, a count of 3 shows a badge reading 3. A null or 0 count hides
                    // the badge and clears its number, so an old number is not shown when it
                    // reappears.
                    if (count != null && count > 0) {
                        badge.isVisible = true
                        badge.number = count
                    } else {
                        badge.isVisible = false
                        badge.clearNumber()
                    }
                }
        }
        // The onboarding screen is launched on every true emission. Its result handler then keeps
        // or closes this activity.
        val onBoardingActivityArgs = OnBoardingConfig(this).args
        onBoardingViewModel.hasUnreadPages(onBoardingActivityArgs.pages).observe(this) {
            if (it) {
                onBoardingActivityLauncher.launch(onBoardingActivityArgs)
            }
        }

        // Passing the activity as lifecycle owner removes this menu provider when the activity is
        // destroyed.
        addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_private, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_student_card -> {
                            with(this@PrivateActivity) {
                                // The student card button acts as a toggle: from any student card
                                // route it goes back, otherwise it opens the card. With no current
                                // route it does nothing, but still reports the click as handled.
                                navController.currentDestination?.route?.let { route ->
                                    if (route.startsWith(StudentCardFragmentNavigator.baseRoute))
                                        navController.navigateUp()
                                    else
                                        navController.navigate(StudentCardConfigProvider(this).generateUri())
                                }
                            }
                            true
                        }
                        else -> { false }
                    }
                }
            },
            this
        )
    }

    /**
     * The toolbar's up arrow defers to the controller, which setupActionBarWithNavController keeps
     * in step.
     */
    override fun onSupportNavigateUp(): Boolean  = navController.navigateUp()

    private fun setupNavigation() {
        (supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as? NavHostFragment)
                ?.navController
                ?.let { controller: NavController ->
                    navGraphBuilder.build(this, controller)
                    setupActionBarWithNavController(controller)

                    // Each graph node's id is given to the bar item whose route equals the node's
                    // route. Items with no matching node keep their default id. If two nodes
                    // shared a route, the later node's id would win.
                    for (index in 0 until controller.graph.nodes.size()) {
                        bottomNavBarItems.find { it.route == controller.graph.nodes.valueAt(index).route }?.id = controller.graph.nodes.keyAt(index)
                    }

                    // Menu order follows list order; the badge in onCreate finds its menu item by
                    // the item's id.
                    bottomNavBarItems.forEachIndexed { index, item ->
                        with(binding.activityPrivateNavView.menu) {
                            // The menu order argument is the list index, so getItem(index) on the
                            // next line returns the item just added.
                            add(Menu.NONE, item.id, index, item.title)
                            getItem(index)?.setIcon(item.icon)
                        }
                    }
                    binding.activityPrivateNavView.setupWithNavControllerWithResetBackStack(controller)
                    navController = controller

                    // Reaching the "logout" route logs out and opens the public screen. The flag
                    // is true only when the route differs from the previous one; going from
                    // "planning" to "planning" sets it false. A null route is stored as an empty
                    // string.
                    navController.addOnDestinationChangedListener { _, destination, _ ->
                        if ("logout" == destination.route)
                            LoginConfigProvider(this).logout(PublicActivity.newIntent(this))
                        primaryNavigationFragmentCalled = previousDestinationRoute != destination.route
                        previousDestinationRoute = destination.route ?: ""
                    }
                }

        // The stored version code is compared as text with the resource string. A stored 3 against
        // "4" sends the user to the CGU screen. In that case the intent extras are not read at
        // all.
        if (CguSharedPreferencesUtils(this).getCguVersionCode().toString() != getString(R.string.cgu_version)) {
            navController.navigate(CguConfigProvider(this).generateUri())
        } else {
            intent.extras?.let {
                // The default of -1 can never equal an enum ordinal, which starts at 0. So the
                // statistic is sent only when the key was set to EDUSIGN's ordinal.
                if (it.getInt(OPEN_FEATURE_KEY, -1) == NotificationCenterTypeUi.EDUSIGN.ordinal)
                    PlanningEdusignClickOnNotificationClickStatSender().send()

                // Lets a worker-built intent open a given in-app URL after the graph is ready.
                it.getString("WORKER_NAVIGATE_URL")?.let { url ->
                    navController.navigate(url)
                }
            }
        }
    }

    /**
     * Unlike the logout route, this variant passes no intent for the public screen.
     */
    override fun logout() = LoginConfigProvider(this).logout()

    companion object {
        private const val TAG = "PrivateActivity"
        const val OPEN_FEATURE_KEY = "OPEN_FEATURE_KEY"
        // Copies every extra from the optional bundle into the intent, which is where
        // setupNavigation reads OPEN_FEATURE_KEY and the navigate URL.
        fun newIntent(context: Context, bundle: Bundle? = null) = Intent(context, PrivateActivity::class.java).also {
            bundle?.let { bundle -> it.putExtras(bundle) }
        }
    }
}
