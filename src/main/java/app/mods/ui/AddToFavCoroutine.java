package app.mods.ui;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;
import app.state.Globals;

import com.galmerex.tntmods.data.db.MainDatabase;
import com.galmerex.tntmods.repository.models.Mod;

import f.a.s;

import g.b.k.r;

import i.k;
import i.m.j.a.h_2;
import i.o.b.p;
import i.o.c.g_2;

/**
 * Inserts a favourite row keyed by the mod's hash code.
 */
@i.m.j.a.e(c = "com.galmerex.tntmods.ui.mods.ModsViewModel$addToFav$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: ModsViewModel.kt */
public final class AddToFavCoroutine extends h_2 implements p {
    public s scope;
    public final Mod mod;

    public AddToFavCoroutine(Mod mod, i.m.d completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override
    public final i.m.d<k> a(Object receiver, i.m.d<?> completion) {
        if (completion == null) {
            g_2.a("completion");
            throw null;
        }
        // Each run gets its own copy bound to the given completion and scope, so the template
        // instance is never run directly.
        AddToFavCoroutine coroutine = new AddToFavCoroutine(this.mod, completion);
        coroutine.scope = (s) receiver;
        return (i.m.d<k>) (i.m.d) coroutine;
    }

    // Stores the mod as a favourite in the database.
    @Override
    public final Object c(Object result) {
        i.m.i.a suspended = i.m.i.a.COROUTINE_SUSPENDED;
        r.f(result);
        Mod mod = this.mod;
        // A null mod does nothing and still completes normally.
        if (mod != null) {
            MainDatabase database = Globals.database;
            // The shared database must be set before this runs; otherwise the coroutine throws.
            if (database == null) {
                g_2.b("mainDatabase");
                throw null;
            }
            ((FavouritesDaoImpl) database.dao()).insert(new FavouritesEntity(null, mod.hashCode(), System.currentTimeMillis(), this.mod));
        }
        return k.a;
    }

    @Override
    public final Object a(Object receiver, Object completion) {
        // Builds the instance and runs its body at once, with unit as the resumed value.
        return ((AddToFavCoroutine) (Object) a(receiver, (i.m.d) completion)).c(k.a);
    }
}
