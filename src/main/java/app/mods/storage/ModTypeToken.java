/*
 * Subclassing TypeToken fixes Mod as the type Gson reads through getType().
 */
package app.mods.storage;

import com.galmerex.tntmods.repository.models.Mod;
import com.google.gson.reflect.TypeToken;

public final class ModTypeToken extends TypeToken<Mod> {
}
