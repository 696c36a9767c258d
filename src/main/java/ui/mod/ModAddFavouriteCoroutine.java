/*
 * Coroutine body that stores a Mod as a favourite and then refreshes the view model's favourite
 * flag. invokeSuspend inserts a FavouritesEntity built from null, the mod's hashCode(), the
 * current time in milliseconds and the mod itself. It then calls checkFavourite with the same hash
 * code, which launches a separate query that posts the new flag. A null mod skips both steps.
 */
package ui.mod;

import com.galmerex.tntmods.repository.models.Mod;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;
import app.state.Globals;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galmerex.tntmods.ui.mod.ModViewModel$addToFav$1", f = "ModViewModel.kt", l = {}, m = "invokeSuspend")
public final class ModAddFavouriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Mod mod;
    public CoroutineScope scope;
    public final ModViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        // The copy keeps the same view model and mod and records the launching scope.
        ModAddFavouriteCoroutine modAddFavouriteCoroutine = new ModAddFavouriteCoroutine(this.viewModel, this.mod, completion);
        modAddFavouriteCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) modAddFavouriteCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the value it is resumed with is a failure.
        ResultKt.throwOnFailure(result);
        Mod mod = this.mod;
        if (mod != null) {
            ((FavouritesDaoImpl) Globals.database.dao()).insert(new FavouritesEntity(null, mod.hashCode(), System.currentTimeMillis(), this.mod));
            // The check comes after the insert, so its COUNT query sees the new row; it runs as
            // its own job, and this body returns before the flag is posted.
            this.viewModel.checkFavourite(this.mod.hashCode());
        }
        return Unit.INSTANCE;
    }

    public ModAddFavouriteCoroutine(ModViewModel modViewModel, Mod mod, Continuation completion) {
        super(2, completion);
        this.viewModel = modViewModel;
        this.mod = mod;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModAddFavouriteCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
