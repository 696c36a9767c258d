package com.galmerex.tntmods.data.db;

import androidx.room.RoomDatabase;

import h.e.a.b.favourites.dao.FavouritesDao;

/**
 * The app's Room database: one table, favourites. Room finds its MainDatabase_Impl by name.
 */
public abstract class MainDatabase extends RoomDatabase {
    /**
     * The only DAO; MainDatabase_Impl creates it once and then hands back the same instance.
     */
    public abstract FavouritesDao dao();
}
