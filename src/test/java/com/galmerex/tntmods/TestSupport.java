package com.galmerex.tntmods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.galmerex.tntmods.repository.models.Mod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.state.Globals;
import h.e.a.b.favourites.dao.FavouritesDaoImpl;
import h.e.a.b.favourites.dao.FavouritesEntity;

/** Waits for the app's background work, and reads what the app ships. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (coroutines post their results there). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // There are 500 rounds, each advancing the looper 10 ms and sleeping 10 ms so other
        // threads can run. That gives about 5 s of sleep before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** Gives background work time to end and its results to arrive, where no state tells when. */
    static void settle() throws InterruptedException {
        // A fixed 30 rounds, about 300 ms of sleep. Slower background work would not finish in
        // this time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Room refuses the main thread, which is the test's own under Robolectric. */
    static <T> T background(Callable<T> call) throws Exception {
        // get() blocks until the call ends and rethrows its failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The drawable resource that an image view shows, 0 for none. */
    static int shownResource(ImageView view) {
        // Relies on Robolectric's shadow recording the resource id that a drawable was loaded
        // from.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static FavouritesDaoImpl dao() {
        return (FavouritesDaoImpl) Globals.database.dao();
    }

    static List<FavouritesEntity> rows() {
        try {
            return background(() -> dao().getAll());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void store(Mod... mods) throws Exception {
        background(() -> {
            for (Mod mod : mods) {
                // The id is the mod's hashCode, which matches the id that the mod screen's result
                // carries.
                dao().insert(new FavouritesEntity(null, mod.hashCode(), System.currentTimeMillis(), mod));
            }
            return null;
        });
    }

    static List<Mod> shippedMods() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(App.instance.getAssets().open("data.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Mod>>() { }.getType());
        }
    }
}
