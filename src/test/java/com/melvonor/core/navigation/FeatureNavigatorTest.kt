package com.melvonor.core.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import androidx.navigation.NavType
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A destination's parameters, written the way the features write theirs. */
@Parcelize
data class SampleParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val tabs: List<Thread.State>
) : NavigationParameters() {
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(SampleParameters::class.java).lenient().toJson(this))
}

object SampleNavigator : FeatureNavigator<SampleParameters> {
    override val argName = "sample_args"
    override val baseRoute = "sample"
    override val navType = object : NavType<SampleParameters>(false) {
        override fun put(bundle: Bundle, key: String, value: SampleParameters) = bundle.putParcelable(key, value)

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): SampleParameters? = bundle.getParcelable(key)
        override fun parseValue(value: String): SampleParameters =
            JsonHelper.moshi.adapter(SampleParameters::class.java).lenient().fromJson(value)!!
    }

    override fun generateUri(params: SampleParameters) = "$baseRoute/${params.convertToUri()}"
}

@RunWith(AndroidJUnit4::class)
class FeatureNavigatorTest {
    @Test
    fun parametersSurviveTheRouteAndTheBundle() {
        val params = SampleParameters(
            RemoteConfigObject("https://api.vendor.example/client/", "a/b?c=1", 5, mapOf("X-Profile" to "7")),
            LoginConfig("https://api.vendor.example/client/", "https://s.example/a", "https://s.example/t", "app", "melvonor://login"),
            listOf(Thread.State.NEW, Thread.State.BLOCKED)
        )
        assertEquals("sample/{sample_args}", SampleNavigator.urlWithArgName)

        // route: one path segment holding the encoded JSON
        val segments = Uri.parse(SampleNavigator.generateUri(params)).pathSegments
        assertEquals(2, segments.size)
        assertEquals(params, SampleNavigator.navType.parseValue(segments[1]))

        // bundle: Parcelable, through a real parcel
        val parcel = Parcel.obtain()
        Bundle().apply { SampleNavigator.navType.put(this, SampleNavigator.argName, params) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = SampleParameters::class.java.classLoader }
        assertEquals(params, SampleNavigator.getParams(bundle))

        assertEquals("attendance_notification/%7B%22a%22%3A1%7D", object : FeatureNotificationNavigator() {
            override val argName = "data"
            override val baseRoute = "attendance_notification"
        }.generateUri("""{"a":1}"""))
    }
}
