/*
 * Serves users who are not logged in: onCreate either sends them on to the private activity when a
 * session exists, or builds the public navigation graph, the bottom bar, the prospect messaging
 * subscription and the workers. The bottom bar items are built lazily from config providers.
 * setupNavigation matches their routes to graph nodes and writes the node keys into their ids
 * before it adds menu items, so that order must hold. Onboarding is launched when its view model
 * reports unread pages, and any result other than OK closes the activity.
 */
package com.melvonor.melvonor.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.activity.viewModels
import com.melvonor.melvonor.BsbApplication
import com.melvonor.melvonor.configprovider.implementations.CguConfigProvider
import com.melvonor.melvonor.configprovider.implementations.KnowledgebaseConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.OnBoardingConfig
import com.melvonor.melvonor.configprovider.implementations.OtherServicesConfigProvider
import com.melvonor.melvonor.databinding.ActivityPublicBinding
import com.melvonor.melvonor.presentation.navigation.PublicNavGraphBuilder
import com.melvonor.core.extensions.requireBaseSessionManager
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.navigation.setupWithNavControllerWithResetBackStack
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.presentation.models.BottomNavBarItemUi
import com.melvonor.core.utils.MessagingUtils
import com.melvonor.feature.cgu.utils.navargs.CguFragmentNavigator
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.presentation.viewmodel.factory.OnBoardingViewModelFactory
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.otherservices.utils.navargs.OtherServicesNavigator

class PublicActivity : MainActivity() {

    companion object {
        private const val TAG = "PublicActivity"

        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun newIntent(context: Context) = Intent(context, PublicActivity::class.java)
    }

    override lateinit var binding: ActivityPublicBinding

    /**
     * Assigned only inside setupNavigation, when the nav host fragment is found; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Built on first access because the config providers take this activity. The same item
     * instances are reused later, so the ids that setupNavigation writes into them stay in place.
     */
    override val bottomNavBarItems: List<BottomNavBarItemUi> by lazy {
        listOf(
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.knowledgebase_label,
                icon = com.melvonor.core.R.drawable.ic_info,
                route = KnowledgebaseFragmentNavigator.urlWithArgName,
                destination = KnowledgebaseConfigProvider(this).generateUri()
            ),
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.other_services_label,
                icon = com.melvonor.core.R.drawable.ic_menu,
                route = OtherServicesNavigator.urlWithArgName,
                destination = OtherServicesConfigProvider(this).generateUri()
            ),
            BottomNavBarItemUi(
                title = com.melvonor.core.R.string.login_label,
                icon = com.melvonor.core.R.drawable.ic_account_circle,
                route = CguFragmentNavigator.urlWithArgName,
                destination = with(CguConfigProvider(this)) {
                    // Copies the provider's base parameters with login turned on and the login
                    // provider's URI attached, and leaves every other parameter as it was.
                    generateUri(baseNavParameters.copy(showLogin = true, loginUri = LoginConfigProvider(this@with).generateUri()))
                }
            ),
        )
    }

    private val onBoardingViewModel by viewModels<OnBoardingViewModel> { OnBoardingViewModelFactory(this) }
    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    private val onBoardingActivityLauncher = registerForActivityResult(OnBoardingContract()) { result ->
        when (result) {
            OnBoardingContract.Result.OK -> {}
            // Cancelling onboarding closes this activity, so the public screens stay open only
            // after an OK result.
            OnBoardingContract.Result.CANCELED -> finish()
            else -> {
                // An unknown result is logged and then handled the same way as a cancel.
                Log.e(TAG, "The `${OnBoardingContract::class.qualifiedName}` activity result not recognized")
                finish()
            }
        }
    }

    /**
     * Read from the application on each access, and the cast throws if the application is not a
     * BsbApplication.
     */
    override val themeId get() = (applicationContext as BsbApplication).themeId

    override val navGraphBuilder: ActivityNavGraphBuilder get() = PublicNavGraphBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPublicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.activityPublicToolbar)

        // A logged-in session skips all public setup: it drops the prospect topic and moves to the
        // private activity. The early return also skips onboarding and menu provider registration.
        if (requireBaseSessionManager().isLogged()) {
            val firebaseProspectRegistration = (application as BaseApplication).firebaseProspectRegistration
            MessagingUtils.unsubscribe(firebaseProspectRegistration, applicationContext)
            moveToAnotherActivity()
            return
        } else {
            // Navigation is built first; it also handles any WORKER_NAVIGATE_URL extra.
            setupNavigation()
            val firebaseProspectRegistration = (application as BaseApplication).firebaseProspectRegistration
            MessagingUtils.subscribe(firebaseProspectRegistration, applicationContext)
            BsbApplication.getInstanceFrom(this).workerManager.apply {
                cleanNotificationChannels()
                startAllWorker()
            }
        }

        val onBoardingArgs = OnBoardingConfig(this).args
        // Observed with this activity as lifecycle owner; each true emission launches onboarding
        // with the same args.
        onBoardingViewModel.hasUnreadPages(onBoardingArgs.pages).observe(this) {
            if (it) {
                onBoardingActivityLauncher.launch(onBoardingArgs)
            }
        }
        addMenuProvider(PublicActivityMenuProvider(), this)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override val onApplyWindowInsetsListener get() = OnApplyWindowInsetsListener { _, windowInsets ->
        val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // padding for the bottom navbar and the app bar
        binding.activityPublicNavView.setPadding(
            binding.activityPublicNavView.paddingLeft,
            binding.activityPublicNavView.paddingTop,
            binding.activityPublicNavView.paddingRight,
            systemInsets.bottom,
        )
        // The top system inset goes to the app bar and the bottom inset to the nav view, and each
        // keeps its other paddings. The insets are returned as received.
        binding.activityPublicAppBar.setPadding(
            binding.activityPublicAppBar.paddingLeft,
            systemInsets.top,
            binding.activityPublicAppBar.paddingRight,
            binding.activityPublicAppBar.paddingBottom,
        )

        windowInsets
    }

    override fun moveToAnotherActivity() {
        super.moveToAnotherActivity()
        // Forwards the extras this activity was started with, then finishes this activity after
        // any shared transition.
        startActivity(PrivateActivity.newIntent(this, intent.extras))
        supportFinishAfterTransition()
    }

    private fun setupNavigation() {
        (supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as? NavHostFragment)?.navController?.let { navController ->
            navGraphBuilder.build(this, navController)
            setupActionBarWithNavController(navController)

            // Walks every graph node by index. When a node's route equals an item's route, that
            // node's key becomes the item's id; for example, a node with key 42 and the
            // knowledgebase route gives the first item id 42. Items with no match keep the id they
            // had.
            for (i in 0..<navController.graph.nodes.size()) {
                bottomNavBarItems.firstOrNull { navController.graph.nodes.valueAt(i).route == it.route }?.id = navController.graph.nodes.keyAt(i)
            }

            bottomNavBarItems.forEachIndexed { index, item ->
                binding.activityPublicNavView.menu.apply {
                    // Menu order follows the list index, and getItem(index) expects the menu to
                    // have started empty so that the index points at the item just added.
                    add(Menu.NONE, item.id, index, item.title)
                    getItem(index).apply {
                        setIcon(item.icon)
                    }
                }
            }

            // Connected only after every menu item exists.
            binding.activityPublicNavView.setupWithNavControllerWithResetBackStack(navController)
            this.navController = navController

            // Flags whether the route differs from the previous one, and stores a null route as an
            // empty string.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                primaryNavigationFragmentCalled = previousDestinationRoute != destination.route
                previousDestinationRoute = destination.route ?: ""
            }
        }

        // The URL is navigated to only after the graph has been built, so it resolves against that
        // graph.
        intent.extras?.getString("WORKER_NAVIGATE_URL")?.let {
            navController.navigate(it)
        }
    }
}
