/*
 * Shows the mods list, where each card's heart tells whether the mod is stored as a favourite. The
 * view model's mods and favIds live data feed the adapter, and favIds replaces this fragment's own
 * list, which the card binder reaches through the fragment it is given. onViewCreated starts two
 * coroutines: one loads the favourites, the other reads the shipped mods into AppState and posts
 * them to the view model. When the mod screen closes, onActivityResult patches favIds for that one
 * mod instead of reloading.
 */
package com.galmerex.tntmods.ui.mods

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
import app.mods.ui.LoadFavsCoroutine
import app.mods.ui.ModCardBinder
import app.mods.ui.ModsViewModel
import app.state.AppState
import app.state.JsonProviderInit
import com.galmerex.tntmods.R
import com.galmerex.tntmods.repository.models.Mod
import h.c.a.a.l
import h.c.a.a.m
import h.c.a.a.q
import kotlinx.android.synthetic.main.fragment_mods.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ModsFragment : Fragment() {

    lateinit var modsViewModel: ModsViewModel
    // Hash codes of the stored favourites; the cards' hearts follow it.
    @JvmField
    var favIds = ArrayList<Int>()
    val adapter: l = l()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The mod screen returns the mod's hash code and whether it is now a favourite.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data?.extras != null) {
            val id = data.getIntExtra("id", -1)
            // The removal is by value, not by index: Kotlin resolves remove on a list of Int to
            // remove(element).
            favIds.remove(id)
            if (data.getBooleanExtra("isInFav", false)) {
                favIds.add(id)
            }
            // The whole list is redrawn because the changed mod's position isn't looked up here.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it and its loaded data survive a
        // configuration change.
        modsViewModel =
                ViewModelProviders.of(this).get(ModsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_mods, container, false)
        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // a recreated view doesn't stack duplicate observers.
        modsViewModel.mods.observe(viewLifecycleOwner, Observer {
            adapter.a(it)
        })
        modsViewModel.favIds.observe(viewLifecycleOwner, Observer {
            // From here favIds is the same list object the view model holds, so later edits in
            // onActivityResult change that list too.
            favIds = it
            adapter.notifyDataSetChanged()
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.o = true

        adapter.d_3 = adapter.a(adapter.c, true)
        adapter.a(q(R.layout.item_map, Mod::class.java,
                ModCardBinder<Mod, m>(this)
        ))

        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        list.adapter = adapter
        //Load favourites and the mods of assets/data.json
        // LoadFavsCoroutine is a SuspendLambda, which launch runs as a suspend block.
        @Suppress("CAST_NEVER_SUCCEEDS")
        GlobalScope.launch(block = LoadFavsCoroutine(modsViewModel, null) as suspend CoroutineScope.() -> Unit)
        // postValue may be called from any thread, so the mods reach observers on the main thread
        // whatever thread AppState.scope uses.
        AppState.scope.launch {
            JsonProviderInit()
            // AppState.mods is read only after JsonProviderInit() has returned.
            modsViewModel.mutableMods.postValue(AppState.mods)
        }
    }
}
