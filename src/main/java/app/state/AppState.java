package app.state;

import com.galmerex.tntmods.repository.models.Mod;

import f.a.b0;

import h.d.b.j;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Process-wide state shared across screens: one lock, one coroutine scope and the loaded mod list.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();
    public static final j lock = new j();
    public static final CoroutineScope scope;
    public static ArrayList<Mod> mods;

    static {
        CoroutineContext context = b0.a();
        // The scope gets its own job unless the context already carries one
        scope = new ContextScope(context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context);
        // Starts empty, so readers see an empty list rather than null before mods are loaded.
        mods = new ArrayList<>();
    }
}
