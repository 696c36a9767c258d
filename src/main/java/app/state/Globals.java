/*
 * Holds the one static database handle that the favourites coroutines reach through dao().
 */
package app.state;

import com.galmerex.tntmods.data.db.MainDatabase;

public final class Globals {
    public static MainDatabase database;
}
