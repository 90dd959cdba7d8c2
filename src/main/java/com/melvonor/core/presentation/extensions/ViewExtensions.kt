package com.melvonor.core.presentation.extensions

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import coil.load
import com.melvonor.core.data.RemoteServiceProvider

/** Inflates [layout] with this group's layout params, not attached. */
fun ViewGroup.inflateLayout(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

/**
 * Loads [data] (a URL, Uri, drawable resource, ...) with coil; [placeholder] shows while it loads
 * and when it fails. Web addresses follow the server setting of [RemoteServiceProvider].
 */
fun ImageView.displayImage(data: Any?, placeholder: Drawable? = null) {
    // Strings and Uris are rewritten to the configured server. Other data, such as drawable ids,
    // passes unchanged.
    val source = when (data) {
        is String -> RemoteServiceProvider.rewriteUrl(data)
        is Uri -> Uri.parse(RemoteServiceProvider.rewriteUrl(data.toString()))
        else -> data
    }
    load(source) {
        placeholder(placeholder)
        // The same drawable is used on failure, so a broken address leaves the placeholder rather
        // than an empty view.
        error(placeholder)
    }
}
