/*
 * Deletes the favourite row whose hash code equals mod.hashCode(), as the coroutine body
 * FavClickListener launches when a favourite is tapped again. create makes a fresh instance with
 * the same mod and stores the receiver scope; invoke runs create and then invokeSuspend, which
 * completes in one call. Launched on GlobalScope with an empty context, it runs on the default
 * dispatcher, away from the main thread.
 */
package app.mods.ui;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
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

@DebugMetadata(c = "com.galmerex.tntmods.ui.mods.ModsViewModel$removeFromFav$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveFromFavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final Mod mod;

    public RemoveFromFavCoroutine(Mod mod, Continuation completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        RemoveFromFavCoroutine coroutine = new RemoveFromFavCoroutine(this.mod, completion);
        coroutine.scope = (CoroutineScope) receiver;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Deletes the mod's favourite entry from the database.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if resumed with a failure, which invoke never passes.
        ResultKt.throwOnFailure(result);
        Mod mod = this.mod;
        // With a null mod nothing is deleted and Unit is still returned.
        if (mod != null) {
            MainDatabase database = Globals.database;
            // Requires Globals.database to be initialized; otherwise an
            // UninitializedPropertyAccessException naming mainDatabase is thrown.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainDatabase");
                throw null;
            }
            ((FavouritesDaoImpl) database.dao()).deleteByHashcode(mod.hashCode());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RemoveFromFavCoroutine) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
