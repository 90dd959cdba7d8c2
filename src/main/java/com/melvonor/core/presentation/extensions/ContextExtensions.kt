package com.melvonor.core.presentation.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Shows [location] (an address) in Google Maps, or in the browser's maps when the app is absent. */
fun Context.goToGoogleMaps(location: String) {
    // Encoded once for both URIs, so spaces and commas in an address survive; for example, "1 Main
    // St" becomes "1%20Main%20St".
    val query = Uri.encode(location)
    try {
        // NEW_TASK lets this start from a context that is not an activity.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$query"))
                .setPackage("com.google.android.apps.maps")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=$query"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
