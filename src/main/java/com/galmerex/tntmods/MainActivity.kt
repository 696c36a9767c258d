/*
 * Hosts the mods and favourites screens in one container. Each button tap swaps in a new fragment,
 * and replace drops whatever was shown, so the container holds one list at a time.
 */
package com.galmerex.tntmods

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galmerex.tntmods.ui.favourites.FavouritesFragment
import com.galmerex.tntmods.ui.mods.ModsFragment
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        buttonMods.setOnClickListener { show(ModsFragment()) }
        buttonFavourites.setOnClickListener { show(FavouritesFragment()) }
        // Runs only on first creation: after a recreation the fragment manager restores the screen
        // that was shown, and adding here would reset it to the mods list.
        if (savedInstanceState == null) {
            show(ModsFragment())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
