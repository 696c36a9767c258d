/*
 * Handles a tap on a favourites row, using the tag, binder and mod fixed at construction. For tag
 * 0 it starts a removal coroutine for the mod and, without waiting for it, drops the mod from the
 * fragment's list and calls the adapter's a with that shortened list. Any other tag opens
 * ModActivity for a result, passing the mod as the item extra.
 */
package listeners;

import android.content.Intent;

import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.favourites.FavouritesFragment;
import com.galmerex.tntmods.ui.mod.ModActivity;

import h.c.a.a.h_2;

import ui.favourites.FavouritesBinder;
import ui.favourites.FavouritesRemoveCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * A click on a favourites row: tag 0 is the heart, which removes the favourite, and tag 1 the row,
 * which opens the mod screen.
 */
public final class ItemClickListener implements h_2 {
    public final int tag;
    public final FavouritesBinder binder;
    public final Mod mod;

    public ItemClickListener(int tag, FavouritesBinder binder, Mod mod) {
        this.tag = tag;
        this.binder = binder;
        this.mod = mod;
    }

    @Override
    public final void a() {
        FavouritesFragment fragment = this.binder.fragment;
        // Any tag other than 0 takes the open branch, not just 1.
        if (this.tag == 0) {
            // GlobalScope ties the removal to no screen, so it runs apart from the list update
            // below and isn't cancelled with the fragment.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavouritesRemoveCoroutine(this.mod, null));
            fragment.getMods().remove(this.mod);
            fragment.getAdapter().a(fragment.getMods());
        } else {
            Intent intent = new Intent(fragment.requireContext(), ModActivity.class);
            intent.putExtra("item", this.mod);
            // The activity is started from the fragment, so its result comes back to the fragment
            // under request code 22.
            fragment.startActivityForResult(intent, 22);
        }
    }
}
