/*
 * Coroutine body that deletes a mod's favourite row and then refreshes the view model's favourite
 * flag. invokeSuspend deletes rows by the mod's hashCode() through the DAO, then calls
 * checkFavourite with the same hash code, which launches a separate count query that posts the
 * flag. A null mod skips both steps.
 */
package ui.mod;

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

@DebugMetadata(c = "com.galmerex.tntmods.ui.mod.ModViewModel$removeFromFav$1", f = "ModViewModel.kt", l = {}, m = "invokeSuspend")
public final class ModRemoveFavouriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ModRemoveFavouriteCoroutine modRemoveFavouriteCoroutine = new ModRemoveFavouriteCoroutine(this.viewModel, this.mod, completion);
        modRemoveFavouriteCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) modRemoveFavouriteCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the value it is resumed with is a failure.
        ResultKt.throwOnFailure(result);
        Mod mod = this.mod;
        if (mod != null) {
            ((FavouritesDaoImpl) Globals.database.dao()).deleteByHashcode(mod.hashCode());
            // Checked after the delete, so the flag turns false only when no row with that hash
            // code remains.
            this.viewModel.checkFavourite(this.mod.hashCode());
        }
        return Unit.INSTANCE;
    }

    public ModRemoveFavouriteCoroutine(ModViewModel modViewModel, Mod mod, Continuation completion) {
        super(2, completion);
        this.viewModel = modViewModel;
        this.mod = mod;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModRemoveFavouriteCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
