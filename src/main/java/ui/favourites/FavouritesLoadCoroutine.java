/*
 * Coroutine body that loads every stored favourite and publishes it as a list of Mods.
 * invokeSuspend reads all FavouritesEntity rows through the global database's DAO, takes the Mod
 * held in each row, and posts the list to the view model's favouritesData. It has no suspension
 * point, so one call runs the whole body. create makes a fresh instance bound to the same view
 * model, and invoke runs create and then invokeSuspend with Unit as the first result.
 */
package ui.favourites;

import com.galmerex.tntmods.repository.models.Mod;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;
import app.state.Globals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galmerex.tntmods.ui.favourites.FavouritesViewModel$getFavourites$1", f = "FavouritesViewModel.kt", l = {}, m = "invokeSuspend")
public final class FavouritesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the scope the coroutine was launched in; the body never reads it.
    public CoroutineScope scope;
    public final FavouritesViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        FavouritesLoadCoroutine favouritesLoadCoroutine = new FavouritesLoadCoroutine(this.viewModel, completion);
        favouritesLoadCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) favouritesLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the value it is resumed with is a failure.
        ResultKt.throwOnFailure(result);
        // Globals.database must already be set, or this throws NullPointerException, and dao()
        // must return a FavouritesDaoImpl, or the cast fails.
        List<FavouritesEntity> all = ((FavouritesDaoImpl) Globals.database.dao()).getAll();
        MutableLiveData<ArrayList<Mod>> liveData = this.viewModel.favouritesData;
        // The list is presized to the row count; collectionSizeOrDefault falls back to 10 only for
        // iterables that are not collections.
        ArrayList<Mod> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
        for (FavouritesEntity favouritesEntity : all) {
            arrayList.add(favouritesEntity.item);
        }
        // postValue allows this to run off the main thread, and observers get the list, in the
        // order getAll returned it, on the main thread.
        liveData.postValue(arrayList);
        return Unit.INSTANCE;
    }

    public FavouritesLoadCoroutine(FavouritesViewModel favouritesViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = favouritesViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FavouritesLoadCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
