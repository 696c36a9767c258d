package app.mods.ui;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;
import app.state.Globals;

import com.galmerex.tntmods.data.db.MainDatabase;

import f.a.s;

import g.b.k.r;
import g.m.q;

import i.k;
import i.m.j.a.h_2;
import i.o.b.p;
import i.o.c.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the hash codes of every stored favourite into the view model's live favourite IDs.
 */
@i.m.j.a.e(c = "com.galmerex.tntmods.ui.mods.ModsViewModel$getFavs$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: ModsViewModel.kt */
public final class LoadFavsCoroutine extends h_2 implements p {
    public s scope;
    public final ModsViewModel viewModel;

    public LoadFavsCoroutine(ModsViewModel modsViewModel, i.m.d completion) {
        super(2, completion);
        this.viewModel = modsViewModel;
    }

    @Override
    public final i.m.d<k> a(Object receiver, i.m.d<?> completion) {
        if (completion == null) {
            g_2.a("completion");
            throw null;
        }
        // A new instance is made for each run, so the scope field is never shared.
        LoadFavsCoroutine coroutine = new LoadFavsCoroutine(this.viewModel, completion);
        coroutine.scope = (s) receiver;
        return (i.m.d<k>) (i.m.d) coroutine;
    }

    // Publishes the hash codes of all stored favourites.
    @Override
    public final Object c(Object result) {
        i.m.i.a suspended = i.m.i.a.COROUTINE_SUSPENDED;
        r.f(result);
        q<ArrayList<Integer>> favIdsData = this.viewModel.mutableFavIds;
        MainDatabase database = Globals.database;
        if (database != null) {
            // Reads all rows in a single call; an empty table publishes an empty list rather than
            // null.
            List<FavouritesEntity> favourites = ((FavouritesDaoImpl) database.dao()).getAll();
            // The capacity comes from the collection size, with 10 as the fallback for
            // non-collections.
            ArrayList<Integer> arrayList = new ArrayList<>(r.a(favourites, 10));
            for (FavouritesEntity favouritesEntity : favourites) {
                // Only the hash is kept, so callers can match mods only by hash code.
                arrayList.add(new Integer(favouritesEntity.hashcode));
            }
            // This sets the value directly, so it must run on the main thread for LiveData.
            favIdsData.a(arrayList);
            return k.a;
        }
        // Reaching here means the database was never set, and the call throws.
        g_2.b("mainDatabase");
        throw null;
    }

    @Override
    public final Object a(Object receiver, Object completion) {
        return ((LoadFavsCoroutine) (Object) a(receiver, (i.m.d) completion)).c(k.a);
    }
}
