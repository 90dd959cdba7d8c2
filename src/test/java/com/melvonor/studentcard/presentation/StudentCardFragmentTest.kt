/*
 * Places StudentCardFragment in a minimal MainActivity subclass, with its parameters in the
 * arguments bundle, and serves the card from a MockWebServer whose URL is passed through a system
 * property. The default dispatcher answers every request with one card. Tests swap it for 500
 * answers to reach the error card, or for a card followed by failures to watch the countdown
 * reload exactly once. The card arrives on an I/O thread, so idleUntil alternates main-looper
 * idling with short sleeps until a condition holds. Code pages are found by fragment tag, and
 * their image drawables give the rendered codes.
 */
package com.melvonor.studentcard.presentation

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewbinding.ViewBinding
import com.google.zxing.BarcodeFormat
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.studentcard.databinding.StudentCardCodeFragmentBinding
import com.melvonor.studentcard.databinding.StudentCardFieldItemBinding
import com.melvonor.studentcard.databinding.StudentCardLayoutBinding
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentNavigator
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentParameters
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The card screen as the private activity hosts it, its card served by a MockWebServer. */
@RunWith(AndroidJUnit4::class)
class StudentCardFragmentTest {

    /** The smallest [MainActivity]: one container for the fragment, a Material theme. */
    class HostActivity : MainActivity() {
        /**
         * Lazy, so the FrameLayout is built once the activity exists; the same instance backs
         * binding and setContentView. Its id CONTAINER is where launch adds the fragment.
         */
        private val container by lazy { FrameLayout(this).apply { id = CONTAINER } }
        override val binding = ViewBinding { container }
        override val bottomNavBarItems = emptyList<com.melvonor.core.presentation.models.BottomNavBarItemUi>()
        override val themeId = com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar
        /**
         * Throws if read; the tests add the fragment directly and never build a graph.
         */
        override val navGraphBuilder: ActivityNavGraphBuilder get() = error("no graph here")
        /**
         * Insets are returned unchanged, so the host applies no padding.
         */
        override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { _, insets -> insets }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(container)
        }
    }

    private val server = MockWebServer()
    /** The card's issue time; null: when it is served, as a server issues it. */
    private var cardTimestamp: String? = null

    @Before
    fun startServer() {
        // The dispatcher reads cardTimestamp on each request, so a value set before launch changes
        // the served timestamp. The expires_in of 30 is the countdown the reload test runs
        // through.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                """{"state":"ok","timestamp":"${cardTimestamp ?: now()}","response":{"signature":"signed-42","expires_in":30,
                "barcode":"0042","attributes":{"num":"42","bir":"1815-12-10","exp":"2027-08-31","yea":"2026-2027",
                "mor":["Engineering","Library","Sports","Fourth"]}}}"""
            )
        }
        server.start()
        // Set before any fragment is launched so the app's requests go to this server; stopServer
        // clears it again.
        System.setProperty(RemoteServiceProvider.SERVER_PROPERTY, server.url("/").toString())
        // userName is expected to show first and last name joined by a space, and the token is
        // expected as a Bearer header.
        UserSharedPreferencesUtils(ApplicationProvider.getApplicationContext()).apply {
            firstname = "Ada"
            lastname = "Lovelace"
            accessToken = "token-1"
        }
    }

    @After
    fun stopServer() {
        System.clearProperty(RemoteServiceProvider.SERVER_PROPERTY)
        server.shutdown()
    }

    @Test
    fun showsTheUserTheAttributesAndBothCodePages() {
        val fragment = launch(BarcodeFormat.CODE_128)
        val view = StudentCardLayoutBinding.bind(fragment.requireView())
        // Waits until the user card is shown and at least one field row has been laid out.
        idleUntil { view.userInfoCard.isVisible && view.recyclerViewField.childCount > 0 }

        // takeRequest returns the first recorded request, the card load.
        val request = server.takeRequest()
        assertEquals("/client/idcard/generate", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("Ada Lovelace", view.userName.text.toString())
        assertEquals(4, view.recyclerViewField.adapter!!.itemCount)
        // The grid uses two columns for the four fields.
        assertEquals(2, (view.recyclerViewField.layoutManager as GridLayoutManager).spanCount)
        val first = StudentCardFieldItemBinding.bind(view.recyclerViewField.getChildAt(0))
        assertEquals("Student number", first.title.text.toString())
        assertEquals("42", first.content.text.toString())
        assertEquals(3, view.recyclerViewCustomInfo.adapter!!.itemCount)
        assertTrue(view.tabLayout.isVisible)
        // Two tabs are expected because both the QR code and a barcode format are enabled.
        assertEquals(2, view.tabLayout.tabCount)

        val qrCode = codeBitmapOf(fragment, page = 0)
        // The QR code must be square. The barcode spans the root's width at a third of it, for
        // example 300 wide gives 100 high.
        assertEquals(qrCode.width, qrCode.height)
        view.viewPager.currentItem = 1
        val barcode = codeBitmapOf(fragment, page = 1)
        assertEquals(view.rootContainer.width, barcode.width)
        assertEquals(view.rootContainer.width / 3, barcode.height)
    }

    @Test
    fun aViewCreatedAgainFromTheBackStackShowsItsCodePagesAgain() {
        val fragment = launch(BarcodeFormat.CODE_128)
        codeBitmapOf(fragment, page = 0)
        val manager = fragment.parentFragmentManager
        // Replacing and adding to the back stack destroys the card's view but keeps the fragment,
        // and popping creates its view again.
        manager.beginTransaction().replace(CONTAINER, Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        manager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        val view = StudentCardLayoutBinding.bind(fragment.requireView())
        // The pager adapter must come back with both pages before the code is read again.
        idleUntil { view.viewPager.adapter?.itemCount == 2 }
        codeBitmapOf(fragment, page = 0)
    }

    @Test
    fun showsTheErrorCardWhenTheCardCannotBeLoaded() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        val view = StudentCardLayoutBinding.bind(launch(BarcodeFormat.CODE_128).requireView())
        idleUntil { view.errorCardView.isVisible }

        assertFalse(view.userInfoCard.isVisible)
        assertFalse(view.viewPagerContainer.isVisible)
        assertFalse(view.userInfoLoader.isVisible)
    }

    @Test
    fun theCountdownReloadsTheCardOnceInItsLastSecond() {
        // The reload fails, so that no second countdown starts.
        val card = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (server.requestCount == 1) card.dispatch(request) else MockResponse().setResponseCode(500)
        }
        val view = StudentCardLayoutBinding.bind(launch(barcodeType = null).requireView())
        // The looper's frames run the whole 30 s countdown.
        idleUntil {
            // Each attempt advances the main looper's clock by one second, so 200 attempts are
            // more than enough for the 30 s countdown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.errorCardView.isVisible
        }
        // The sleep gives any extra request time to arrive, so a count of exactly 2 means a single
        // reload.
        Thread.sleep(300)
        assertEquals(2, server.requestCount)
        assertFalse(view.tabLayout.isVisible)
    }

    @Test
    fun anExpiredCardHidesTheCountdown() {
        // A fixed past timestamp makes the card already expired when it is shown.
        cardTimestamp = "2020-01-01 00:00:00 +0000"
        val fragment = launch(barcodeType = null)
        idleUntil { codePage(fragment, 0)?.progressBar?.isGone == true }
    }

    private fun launch(barcodeType: BarcodeFormat?): StudentCardFragment {
        val parameters = StudentCardFragmentParameters(
            remoteConfigObject = RemoteConfigObject("https://api.vendor.example/client/", "idcard/generate", 0),
            loginConfig = LoginConfig(
                "https://api.vendor.example/client/", "https://sso.vendor.example/oauth2/authorize",
                "https://sso.vendor.example/oauth2/token", "app", "melvonor://login"
            ),
            enableQrCode = true,
            barcodeType = barcodeType,
            logo = com.melvonor.melvonor.R.drawable.logo_school
        )
        val fragment = StudentCardFragment().apply {
            arguments = Bundle().also {
                // navType.put stores the parameters under argName, where the fragment reads them
                // from its arguments.
                StudentCardFragmentNavigator.navType.put(it, StudentCardFragmentNavigator.argName, parameters)
            }
        }
        // setup brings the activity to resumed, and commitNow attaches the fragment synchronously,
        // so requireView works as soon as launch returns.
        Robolectric.buildActivity(HostActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        return fragment
    }

    /** The binding of the pager's page [page], once the pager has created it. */
    private fun codePage(fragment: StudentCardFragment, page: Int) =
        fragment.childFragmentManager.findFragmentByTag("f$page")?.view?.let { StudentCardCodeFragmentBinding.bind(it) }

    private fun codeBitmapOf(fragment: StudentCardFragment, page: Int) =
        idleUntil { (codePage(fragment, page)?.codeImageView?.drawable as? BitmapDrawable)?.bitmap }

    /** Runs the main looper until [value] gives a result; the card comes in on an I/O thread. */
    private fun <T : Any> idleUntil(value: () -> T?): T {
        // Up to 200 attempts with 25 ms sleeps, about 5 s of waiting plus looper time.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // takeIf drops false, so a Boolean condition keeps waiting until true; any other
            // non-null value is returned at once.
            value()?.takeIf { it != false }?.let { return it }
            Thread.sleep(25)
        }
        fail("timed out")
        // fail already throws; this throw only lets the function end without a value, since fail
        // returns Unit.
        throw AssertionError()
    }

    private companion object {
        const val CONTAINER = 0x7f0a0001

        /**
         * Uses the same layout as the card JSON's timestamp, with the device's zone offset, so a
         * served card is fresh.
         */
        fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()).format(Calendar.getInstance().time)
    }
}
