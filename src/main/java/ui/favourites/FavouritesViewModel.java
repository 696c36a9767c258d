package ui.favourites;

import androidx.lifecycle.LiveData;

import com.galmerex.tntmods.repository.models.Mod;

import f.a.j0;

import g.b.k.r;
import g.m.q;
import g.m.y;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

public final class FavouritesViewModel extends y {
    /**
     * Mutable source that the load coroutine posts to; the UI observes it through the read-only
     * favourites field.
     */
    public final q<ArrayList<Mod>> favouritesData = new q<>();
    /**
     * Same object as favouritesData, exposed under the read-only LiveData type.
     */
    public final LiveData<ArrayList<Mod>> favourites = this.favouritesData;

    /** Starts a background read of every stored favourite, posted to favouritesData. */
    public final Job loadFavourites() {
        return r.a(j0.e, null, null, new FavouritesLoadCoroutine(this, null), 3, null);
    }
}
