package app.state;

import com.galmerex.tntmods.repository.models.Mod;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Process-wide state shared across screens: one Gson, one coroutine scope and the loaded mod list.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();
    public static final Gson gson = new Gson();
    public static final CoroutineScope scope;
    public static ArrayList<Mod> mods;

    static {
        CoroutineContext context = Dispatchers.getMain();
        // The scope gets its own job unless the context already carries one
        scope = new ContextScope(context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context);
        // Starts empty, so readers see an empty list rather than null before mods are loaded.
        mods = new ArrayList<>();
    }
}
