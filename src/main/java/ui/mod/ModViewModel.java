/*
 * Exposes whether a mod is a favourite as LiveData<Boolean>. checkFavourite launches a coroutine
 * that counts the favourites rows for a hash code through the DAO's Room database and posts
 * whether any exist. The add and remove favourite coroutines call it after their write, so
 * favouriteState follows each change. isFavourite is the same LiveData, exposed read-only.
 */
package ui.mod;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import app.state.Globals;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class ModViewModel extends ViewModel {
    public final MutableLiveData<Boolean> favouriteState = new MutableLiveData<>();
    public final LiveData<Boolean> isFavourite = this.favouriteState;

    /**
     * hashcode is captured by the local coroutine class and bound as the query's only argument.
     */
    public final Job checkFavourite(int hashcode) {
        @DebugMetadata(c = "com.galmerex.tntmods.ui.mod.ModViewModel$isInFav$1", f = "ModViewModel.kt", l = {}, m = "invokeSuspend")
        final class ModCheckFavouriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public CoroutineScope scope;

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                if (completion == null) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    throw null;
                }
                // Each copy captures the same outer view model and hashcode.
                ModCheckFavouriteCoroutine modCheckFavouriteCoroutine = new ModCheckFavouriteCoroutine(completion);
                modCheckFavouriteCoroutine.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) modCheckFavouriteCoroutine;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                FavouritesDaoImpl dao = (FavouritesDaoImpl) Globals.database.dao();
                // Counts the favourites rows with this hashcode and posts whether there is any
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favourites WHERE hashcode = ?", 1);
                query.bindLong(1, hashcode);
                // Room's check that this blocking query is not being run inside a suspending
                // transaction; it throws if it is.
                dao.database.assertNotSuspendingTransaction();
                // The rows are not copied first, and no cancellation signal is passed.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                int count;
                try {
                    // An empty cursor counts as 0; for example, two matching rows give 2, which
                    // posts true.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // The cursor is closed and the query released even when reading throws.
                    cursor.close();
                    query.release();
                }
                // postValue is needed because this runs off the main thread; observers get the
                // flag later, on the main thread.
                ModViewModel.this.favouriteState.postValue(Boolean.valueOf(count > 0));
                return Unit.INSTANCE;
            }

            ModCheckFavouriteCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((ModCheckFavouriteCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GlobalScope with an empty context runs the query on Dispatchers.Default, and the job is
        // not tied to this view model's lifecycle.
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModCheckFavouriteCoroutine(null));
    }
}
