package com.melvonor.core.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.color.MaterialColors

/** Custom tabs with the page title and the theme's primary colour as toolbar colour. */
fun CustomTabsIntent.Builder.buildBasicTabs(context: Context): CustomTabsIntent =
    setShowTitle(true)
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, 0))
                .build()
        )
        .build()

/**
 * Opens [url] in the installed app that handles it (Android 11+), else in these custom tabs.
 * Nothing happens for a null or blank url.
 */
fun CustomTabsIntent.launchAppOrLink(context: Context, url: String?) {
    val uri = url.takeIfNotNullOrBlank()?.let { Uri.parse(it) } ?: return
    // FLAG_ACTIVITY_REQUIRE_NON_BROWSER exists from Android 11. It makes startActivity throw
    // ActivityNotFoundException when only browsers handle the link.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
            )
            return
        } catch (e: ActivityNotFoundException) {
            // no app for it: the custom tabs below
        }
    }
    // Reached also on every older release, where links always open in the custom tabs.
    launchUrl(context, uri)
}
