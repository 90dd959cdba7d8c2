package com.melvonor.melvonor.presentation

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.melvonor.melvonor.R

/**
 * The visitor's toolbar menu: its slots are filled and handled by the screen shown.
 */
class PublicActivityMenuProvider : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_public, menu)
    }

    /**
     * Returning false leaves every item unhandled here, so it goes on to the other menu handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
