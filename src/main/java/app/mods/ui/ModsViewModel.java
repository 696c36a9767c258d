package app.mods.ui;

import androidx.lifecycle.LiveData;

import com.galmerex.tntmods.repository.models.Mod;

import g.m.q;
import g.m.y;

import java.util.ArrayList;

/**
 * Exposes mutable holders only as read-only LiveData views of the same objects.
 */
public final class ModsViewModel extends y {
    public final q<ArrayList<Mod>> mutableMods = new q<>();
    public final LiveData<ArrayList<Mod>> mods = this.mutableMods;
    public final q<ArrayList<Integer>> mutableFavIds = new q<>();
    public final LiveData<ArrayList<Integer>> favIds = this.mutableFavIds;
}
