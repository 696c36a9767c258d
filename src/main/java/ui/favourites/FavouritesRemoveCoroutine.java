/*
 * Coroutine body that deletes the stored favourite whose hashcode matches the mod's hashCode(). A
 * null mod does nothing. Nothing is posted afterwards, so observers of the favourites list only
 * see the change on a later load.
 */
package ui.favourites;

import com.galmerex.tntmods.repository.models.Mod;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import app.state.Globals;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galmerex.tntmods.ui.favourites.FavouritesViewModel$removeFromFav$1", f = "FavouritesViewModel.kt", l = {}, m = "invokeSuspend")
public final class FavouritesRemoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final Mod mod;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        // The copy carries the same mod and records the launching scope.
        FavouritesRemoveCoroutine favouritesRemoveCoroutine = new FavouritesRemoveCoroutine(this.mod, completion);
        favouritesRemoveCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) favouritesRemoveCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Mod mod = this.mod;
        // Rows are matched by hash code, not by object identity, so any mod with an equal
        // hashCode() selects the same rows.
        if (mod != null) {
            ((FavouritesDaoImpl) Globals.database.dao()).deleteByHashcode(mod.hashCode());
        }
        return Unit.INSTANCE;
    }

    public FavouritesRemoveCoroutine(Mod mod, Continuation completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FavouritesRemoveCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
