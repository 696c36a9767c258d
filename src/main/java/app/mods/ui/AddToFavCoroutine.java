/*
 * Inserts a favourite row for one mod as the coroutine body that FavClickListener launches. create
 * copies the mod into a fresh instance and stores the receiver scope, invoke chains create with
 * invokeSuspend, and invokeSuspend does the whole insert in one call without suspending. The row
 * is keyed by mod.hashCode(), the same number kept in the fragment's favIds and later matched by
 * RemoveFromFavCoroutine. Launched on GlobalScope with an empty context, it runs on the default
 * dispatcher, away from the main thread.
 */
package app.mods.ui;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;
import app.state.Globals;

import com.galmerex.tntmods.data.db.MainDatabase;
import com.galmerex.tntmods.repository.models.Mod;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galmerex.tntmods.ui.mods.ModsViewModel$addToFav$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddToFavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final Mod mod;

    public AddToFavCoroutine(Mod mod, Continuation completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        AddToFavCoroutine coroutine = new AddToFavCoroutine(this.mod, completion);
        coroutine.scope = (CoroutineScope) receiver;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Stores the mod as a favourite in the database.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if resumed with a failure; invoke passes Unit, so this passes through.
        ResultKt.throwOnFailure(result);
        Mod mod = this.mod;
        // A null mod makes the body a no-op that still returns Unit.
        if (mod != null) {
            MainDatabase database = Globals.database;
            // Globals.database must be set before this runs; otherwise an
            // UninitializedPropertyAccessException naming mainDatabase is thrown and control never
            // reaches throw null.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainDatabase");
                throw null;
            }
            ((FavouritesDaoImpl) database.dao()).insert(new FavouritesEntity(null, mod.hashCode(), System.currentTimeMillis(), this.mod));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((AddToFavCoroutine) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
