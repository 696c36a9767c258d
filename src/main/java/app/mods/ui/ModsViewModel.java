/*
 * Holds the mods list and the favourite hash codes as MutableLiveData, each also exposed as a
 * read-only LiveData field that points to the same object; LoadFavsCoroutine posts into
 * mutableFavIds.
 */
package app.mods.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galmerex.tntmods.repository.models.Mod;

import java.util.ArrayList;

public final class ModsViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Mod>> mutableMods = new MutableLiveData<>();
    public final LiveData<ArrayList<Mod>> mods = this.mutableMods;
    public final MutableLiveData<ArrayList<Integer>> mutableFavIds = new MutableLiveData<>();
    public final LiveData<ArrayList<Integer>> favIds = this.mutableFavIds;
}
