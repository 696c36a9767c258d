package app.mods.storage;

import com.galmerex.tntmods.repository.models.Mod;

/**
 * Carries the generic type Mod for deserialization at runtime.
 */
public final class ModTypeToken extends h.d.b.d0.a<Mod> {
}
