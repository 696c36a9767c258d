/*
 * Shows favourite mods in a vertical list: onCreateView observes the view model's favourites,
 * onViewCreated configures the adapter and requests loading, and each load result replaces mods. A
 * returning screen with request code 22 and isInFav false removes the matching mod locally.
 */
package com.galmerex.tntmods.ui.favourites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmerex.tntmods.R
import com.galmerex.tntmods.repository.models.Mod
import h.c.a.a.l
import h.c.a.a.m
import h.c.a.a.q
import kotlinx.android.synthetic.main.fragment_favourites.*
import ui.favourites.FavouritesBinder
import ui.favourites.FavouritesViewModel

class FavouritesFragment : Fragment() {

    private lateinit var favouritesViewModel: FavouritesViewModel
    /**
     * Replaced by each observed value and trimmed by onActivityResult; the adapter gets it after
     * every change.
     */
    var mods = ArrayList<Mod>()
    val adapter: l = l()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                //Данные пришли
                if (data?.extras != null) {
                    // Matched against Mod.hashCode(), which a data class derives from all fields.
                    val id = data.getIntExtra("id", -1)
                    // If the flag is missing, nothing is removed.
                    val isInFav = data.getBooleanExtra("isInFav", true)
                    if (!isInFav) {
                        // find returns the first hit, so only one of equal duplicates is removed.
                        val mod = mods.find { mod ->
                            mod.hashCode() == id
                        }
                        // With no match, remove(null) changes nothing, yet the adapter is still
                        // refreshed.
                        mods.remove(mod)
                        adapter.a(mods)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        favouritesViewModel =
                ViewModelProviders.of(this).get(FavouritesViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_favourites, container, false)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        favouritesViewModel.favourites.observe(viewLifecycleOwner, Observer {
            mods = it
            adapter.a(mods)
        })

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.o = true

        adapter.d_3 = adapter.a(adapter.c, true)
        val binder = FavouritesBinder<Mod, m>(this)
        adapter.a(q(R.layout.item_map, Mod::class.java,
                binder
        ))

        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        list.adapter = adapter
        //Load favourites
        favouritesViewModel.loadFavourites()
    }
}
