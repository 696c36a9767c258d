/*
 * Reads every stored favourite and publishes their mod hash codes through the view model's
 * mutableFavIds, which ModsViewModel exposes as favIds. It runs as a coroutine: create binds a
 * fresh copy to the view model and the scope, and invoke then runs invokeSuspend, which finishes
 * without suspending. The list holds hash codes only, matching how FavClickListener and
 * ModCardBinder test membership with mod.hashCode().
 */
package app.mods.ui;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;
import app.state.Globals;

import com.galmerex.tntmods.data.db.MainDatabase;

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

@DebugMetadata(c = "com.galmerex.tntmods.ui.mods.ModsViewModel$getFavs$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFavsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    // Owner of the LiveData that receives the result.
    public final ModsViewModel viewModel;

    public LoadFavsCoroutine(ModsViewModel modsViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = modsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        LoadFavsCoroutine coroutine = new LoadFavsCoroutine(this.viewModel, completion);
        coroutine.scope = (CoroutineScope) receiver;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Publishes the hash codes of all stored favourites.
    @Override
    public final Object invokeSuspend(Object result) {
        // invoke resumes with Unit, so no failure is rethrown here.
        ResultKt.throwOnFailure(result);
        MutableLiveData<ArrayList<Integer>> favIdsData = this.viewModel.mutableFavIds;
        MainDatabase database = Globals.database;
        // A null Globals.database throws an UninitializedPropertyAccessException naming
        // mainDatabase, and nothing is posted.
        if (database != null) {
            List<FavouritesEntity> favourites = ((FavouritesDaoImpl) database.dao()).getAll();
            // The capacity equals the list's size, because a List is a collection; for example,
            // three rows allocate three slots, and an empty table posts an empty list.
            ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favourites, 10));
            for (FavouritesEntity favouritesEntity : favourites) {
                arrayList.add(favouritesEntity.hashcode);
            }
            // Posts the value, so this may run on a background thread.
            favIdsData.postValue(arrayList);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainDatabase");
        throw null;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((LoadFavsCoroutine) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
