package app.mods.ui;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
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
 * Deletes favourite rows that match the mod's hash code.
 */
@i.m.j.a.e(c = "com.galmerex.tntmods.ui.mods.ModsViewModel$removeFromFav$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: ModsViewModel.kt */
public final class RemoveFromFavCoroutine extends h_2 implements p {
    public s scope;
    public final Mod mod;

    public RemoveFromFavCoroutine(Mod mod, i.m.d completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override
    public final i.m.d<k> a(Object receiver, i.m.d<?> completion) {
        if (completion == null) {
            g_2.a("completion");
            throw null;
        }
        // Each run gets its own copy bound to the completion, with the receiver stored as its
        // scope.
        RemoveFromFavCoroutine coroutine = new RemoveFromFavCoroutine(this.mod, completion);
        coroutine.scope = (s) receiver;
        return (i.m.d<k>) (i.m.d) coroutine;
    }

    // Deletes the mod's favourite entry from the database.
    @Override
    public final Object c(Object result) {
        i.m.i.a suspended = i.m.i.a.COROUTINE_SUSPENDED;
        r.f(result);
        Mod mod = this.mod;
        // A null mod is skipped and the coroutine still completes normally.
        if (mod != null) {
            MainDatabase database = Globals.database;
            if (database == null) {
                g_2.b("mainDatabase");
                throw null;
            }
            ((FavouritesDaoImpl) database.dao()).deleteByHashcode(mod.hashCode());
        }
        return k.a;
    }

    @Override
    public final Object a(Object receiver, Object completion) {
        // Creates the instance and runs the body synchronously with unit as input.
        return ((RemoveFromFavCoroutine) (Object) a(receiver, (i.m.d) completion)).c(k.a);
    }
}
