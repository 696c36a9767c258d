/*
 * Keeps the favourites list as LiveData and starts loading it. favouritesData is the writable side
 * that the load coroutine posts to, and favourites is the same object exposed read-only.
 */
package ui.favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galmerex.tntmods.repository.models.Mod;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class FavouritesViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Mod>> favouritesData = new MutableLiveData<>();
    public final LiveData<ArrayList<Mod>> favourites = this.favouritesData;

    /** Starts a background read of every stored favourite, posted to favouritesData. */
    public final Job loadFavourites() {
        // GlobalScope with an empty context runs on Dispatchers.Default, and the job is not tied
        // to this view model's lifecycle.
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavouritesLoadCoroutine(this, null));
    }
}
