/*
 * Opens ModActivity for the tapped mod card, passing the Mod under the extra key "item".
 */
package app.mods.ui;

import android.content.Intent;

import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.mod.ModActivity;

import h.c.a.a.h_2;

public final class OpenModClickListener implements h_2 {
    public final ModCardBinder binder;
    public final Mod mod;

    public OpenModClickListener(ModCardBinder binder, Mod mod) {
        this.binder = binder;
        this.mod = mod;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(this.binder.fragment.requireContext(), ModActivity.class);
        intent.putExtra("item", this.mod);
        // The result comes back to the fragment's onActivityResult with request code 22.
        this.binder.fragment.startActivityForResult(intent, 22);
    }
}
