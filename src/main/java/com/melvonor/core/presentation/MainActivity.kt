package com.melvonor.core.presentation

import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.presentation.models.BottomNavBarItemUi

/**
 * The base of the app's two main activities (visitor and signed in): a bottom bar over a nav
 * graph. It applies [themeId] before the views are created and hands the window insets to
 * [onApplyWindowInsetsListener] once the subclass has set its content from [binding]; the
 * subclass builds its graph with [navGraphBuilder].
 */
abstract class MainActivity : AppCompatActivity() {

    /**
     * Its root must be the view the subclass sets as content; the insets listener is attached to
     * it.
     */
    abstract val binding: ViewBinding

    /**
     * The bar's entries, in display order, matched to graph destinations by their route.
     */
    abstract val bottomNavBarItems: List<BottomNavBarItemUi>

    @get:StyleRes
    abstract val themeId: Int

    abstract val navGraphBuilder: ActivityNavGraphBuilder

    abstract val onApplyWindowInsetsListener: OnApplyWindowInsetsListener

    /** True when the destination shown last was reached from another route (its opening statistic counts). */
    var primaryNavigationFragmentCalled: Boolean = false

    /** The route of the destination shown last, empty before the first one. */
    var previousDestinationRoute: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which builds the window's decor from the current theme.
        setTheme(themeId)
        // The content is drawn behind the system bars; the insets listener pads the app and nav bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // This runs after the subclass's onCreate, so binding is set and its root is the content
        // view.
        super.onPostCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, onApplyWindowInsetsListener)
    }

    /** Called when this activity hands the user over to another one, which the subclass starts. */
    open fun moveToAnotherActivity() {
    }

    /** Ends the user's session; a visitor has none. */
    open fun logout() {
    }
}
