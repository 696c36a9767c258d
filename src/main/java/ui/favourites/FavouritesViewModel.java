package ui.favourites;

import androidx.lifecycle.LiveData;

import com.galmerex.tntmods.repository.models.Mod;

import g.m.q;
import g.m.y;

import java.util.ArrayList;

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
}
