/*
 * Handles a tap on a mod card's heart: after haptic feedback, it flips the mod between favourite
 * and not. Whether mod.hashCode() is in the fragment's favIds decides the branch. favIds and the
 * icon are updated at once, while the database write runs in a coroutine on GlobalScope, so the
 * screen does not wait for the write to finish.
 */
package app.mods.ui;

import android.view.HapticFeedbackConstants;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmerex.tntmods.R;
import com.galmerex.tntmods.repository.models.Mod;

import h.c.a.a.h_2;
import h.c.a.a.m;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class FavClickListener implements h_2 {
    public final m finder;
    public final Mod mod;
    public final ModCardBinder binder;

    public FavClickListener(ModCardBinder binder, m finder, Mod mod) {
        this.binder = binder;
        this.finder = finder;
        this.mod = mod;
    }

    // Toggles the mod's favourite state and swaps the heart icon.
    @Override
    public final void a() {
        ((AppCompatImageView) this.finder.a(R.id.fav)).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // Both branches require the fragment's modsViewModel to be set; if it is not, an
        // UninitializedPropertyAccessException is thrown after the haptic feedback but before any
        // change is made.
        if (this.binder.fragment.favIds.contains(this.mod.hashCode())) {
            if (this.binder.fragment.modsViewModel != null) {
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFromFavCoroutine(this.mod, null));
                // remove gets an Integer object, so the value is removed rather than a position.
                this.binder.fragment.favIds.remove(Integer.valueOf(this.mod.hashCode()));
                this.finder.a(R.id.fav, R.drawable.heart2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("modsViewModel");
            throw null;
        } else if (this.binder.fragment.modsViewModel != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToFavCoroutine(this.mod, null));
            this.binder.fragment.favIds.add(Integer.valueOf(this.mod.hashCode()));
            this.finder.a(R.id.fav, R.drawable.heart);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("modsViewModel");
            throw null;
        }
    }
}
