/*
 * Reads the bundled data.json asset off the main thread and parses it with AppState's Gson
 * instance into AppState.mods.
 */
package app.state

import com.google.gson.reflect.TypeToken
import com.galmerex.tntmods.App
import com.galmerex.tntmods.repository.models.Mod
import java.io.BufferedReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object JsonProviderInit {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val inStream  = App.instance.assets.open("data.json")
        val str = inStream.bufferedReader().use(BufferedReader::readText)
        // The anonymous TypeToken subclass keeps the generic List<Mod?> type at runtime, which a
        // plain class literal would lose to erasure.
        val type = object : TypeToken<List<Mod?>?>() {}.type
        AppState.mods = AppState.gson.fromJson(str, type)
    }

}
