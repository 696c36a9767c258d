/*
 * Checks the favourites table through the database App builds in Globals. Room refuses queries on
 * the main thread, so every DAO call here goes through TestSupport.background. The tests cover the
 * order and deletion of rows, the delegate's schema check against its own table and a stricter
 * one, and the mod view model posting whether a mod is stored.
 */
package com.galmerex.tntmods;

import static com.galmerex.tntmods.TestSupport.await;
import static com.galmerex.tntmods.TestSupport.background;
import static com.galmerex.tntmods.TestSupport.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.galmerex.tntmods.data.db.MainDatabase_Impl;
import com.galmerex.tntmods.repository.models.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.state.Globals;
import h.e.a.b.favourites.FavouritesOpenHelperDelegate;
import h.e.a.b.favourites.dao.FavouritesEntity;
import ui.mod.ModViewModel;

/** The favourites table, through the database that App builds. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesDatabaseTest {

    @Test
    public void rowsComeBackNewestFirstAndDeleteRemovesEveryMatch() throws Exception {
        List<Mod> mods = TestSupport.shippedMods();
        List<FavouritesEntity> rows = background(() -> {
            // The null id lets the table assign one. Inserting mod 0 twice shows that duplicate
            // hashcodes are kept as separate rows.
            dao().insert(new FavouritesEntity(null, mods.get(0).hashCode(), 1L, mods.get(0)));
            dao().insert(new FavouritesEntity(null, mods.get(1).hashCode(), 2L, mods.get(1)));
            dao().insert(new FavouritesEntity(null, mods.get(0).hashCode(), 3L, mods.get(0)));
            return dao().getAll();
        });
        // Rows come back newest first, with timestamps 3, 2, 1. Mod 0's later insert is therefore
        // first, mod 1 second and mod 0's earlier insert last.
        assertEquals(3, rows.size());
        assertEquals(3L, rows.get(0).timestamp);
        assertEquals(mods.get(0), rows.get(0).item);
        assertEquals(mods.get(1), rows.get(1).item);
        assertEquals(mods.get(0).hashCode(), rows.get(2).hashcode);

        List<FavouritesEntity> left = background(() -> {
            // A single delete by hashcode takes both of mod 0's rows, leaving mod 1 alone.
            dao().deleteByHashcode(mods.get(0).hashCode());
            return dao().getAll();
        });
        assertEquals(1, left.size());
        assertEquals(mods.get(1), left.get(0).item);
    }

    @Test
    public void schemaCheckAcceptsItsOwnTableAndReportsAnother() throws Exception {
        // This cast holds because Room's builder in App instantiates the generated
        // MainDatabase_Impl.
        MainDatabase_Impl database = (MainDatabase_Impl) Globals.database;
        FavouritesOpenHelperDelegate delegate = new FavouritesOpenHelperDelegate(database, 1);
        // The check queries the database, so it also runs off the main thread.
        assertTrue(background(() -> delegate.onValidateSchema(database.getOpenHelper().getWritableDatabase())).isValid);

        // The same columns, with a foreign key and an index that the app's table does not have.
        SupportSQLiteDatabase other = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE parents (id INTEGER PRIMARY KEY)");
                                db.execSQL("CREATE TABLE `favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hashcode` INTEGER NOT NULL, "
                                        + "`timestamp` INTEGER NOT NULL, `item` TEXT NOT NULL, FOREIGN KEY(`hashcode`) REFERENCES parents(id))");
                                db.execSQL("CREATE INDEX by_time ON favourites (timestamp, hashcode)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
        RoomOpenHelper.ValidationResult result = delegate.onValidateSchema(other);
        assertFalse(result.isValid);
        // Only the text after "Found:" is searched, so the matches must come from the table that
        // was read, not from the expected schema.
        String found = result.expectedFoundMsg.substring(result.expectedFoundMsg.indexOf("Found:"));
        assertTrue(found, found.contains("referenceTable='parents'") && found.contains("columnNames=[hashcode]"));
        assertTrue(found, found.contains("name='by_time'") && found.contains("columns=[timestamp, hashcode]"));
    }

    @Test
    public void checkFavouritePostsTheStoredState() throws Exception {
        Mod mod = TestSupport.shippedMods().get(0);
        ModViewModel model = new ModViewModel();
        background(() -> {
            dao().insert(new FavouritesEntity(null, mod.hashCode(), 1L, mod));
            return null;
        });
        // checkFavourite posts its answer later, so each state is awaited rather than read at
        // once.
        model.checkFavourite(mod.hashCode());
        await(() -> Boolean.TRUE.equals(model.isFavourite.getValue()));
        background(() -> {
            dao().deleteByHashcode(mod.hashCode());
            return null;
        });
        // Checking again after the delete shows the posted value follows the table, not the
        // previous post.
        model.checkFavourite(mod.hashCode());
        await(() -> Boolean.FALSE.equals(model.isFavourite.getValue()));
    }
}
