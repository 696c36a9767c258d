/*
 * Room-style data access for the favourites table: insert a row, delete rows by hashcode, and list
 * all rows. The Mod in each row is kept as JSON text in the item column, written with Gson in the
 * insert adapter's bind and parsed again in getAll. Each write runs in its own transaction, and
 * both writes reuse statements that Room shares between calls.
 */
package h.e.a.b.favourites.dao;

import android.database.Cursor;

import com.galmerex.tntmods.repository.models.Mod;

import app.mods.storage.FileStorage;
import app.mods.storage.ModTypeToken;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FavouritesDaoImpl implements FavouritesDao {
  public final FileStorage converter;
  public final RoomDatabase database;
  /**
   * Compiled insert reused across calls; its bind turns an entity into the four column values.
   */
  public final EntityInsertionAdapter<FavouritesEntity> insertionAdapter;
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Deletes every row whose hashcode matches; the column is not unique, so several rows may go,
   * and no match is no error.
   */
  public void deleteByHashcode(int hashcode) {
    database.assertNotSuspendingTransaction();
    // Binding happens before the transaction; the statement goes back to the pool in finally,
    // after the transaction ends, even when the update throws.
    SupportSQLiteStatement stmt = deleteStatement.acquire();
    stmt.bindLong(1, hashcode);
    // Room's beginTransaction syncs the triggers first, so observers of the table learn of the change.
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  /**
   * Returns rows newest-inserted first, since ids grow with AUTOINCREMENT; an empty table gives an
   * empty list.
   */
  public List<FavouritesEntity> getAll() {
    String _sql = "SELECT * FROM favourites ORDER BY id DESC";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfHashcode = CursorUtil.getColumnIndexOrThrow(_cursor, "hashcode");
      int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "item");
      // The row count sizes the list up front.
      List<FavouritesEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavouritesEntity _item;
        final Integer _tmpId;
        // The id is read as a nullable Integer to match the entity, though a stored row always has
        // one.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpHashcode;
        _tmpHashcode = _cursor.getInt(_cursorIndexOfHashcode);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Mod _tmpItem;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItem);
        if (converter == null) {
          throw null;
        }
        if (_tmp == null) {
          Intrinsics.checkNotNullParameter(_tmp, "item");
          throw null;
        }
        // the item column holds the mod as JSON
        Type _itemType = new ModTypeToken().getType();
        // The JSON is parsed as the type given by ModTypeToken; malformed text makes Gson throw
        // out of getAll, after the cursor is closed in finally.
        Object _parsed = new Gson().fromJson(_tmp, _itemType);
        Intrinsics.checkNotNullExpressionValue(_parsed, "Gson().fromJson<Mod>(item, notesType)");
        _tmpItem = (Mod) _parsed;
        _item = new FavouritesEntity(_tmpId, _tmpHashcode, _tmpTimestamp, _tmpItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Without setTransactionSuccessful, as when the insert throws, endTransaction rolls the insert
   * back.
   */
  public void insert(FavouritesEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Binds, inserts and releases the shared statement, also when the insert fails.
      insertionAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public FavouritesDaoImpl(RoomDatabase database) {
    this.converter = new FileStorage();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FavouritesEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert with an id already in use fail with a constraint error rather
        // than replace the row.
        return "INSERT OR ABORT INTO `favourites` (`id`,`hashcode`,`timestamp`,`item`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavouritesEntity value) {
        // A null id lets SQLite assign the next id; the passed entity keeps its null id.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.hashcode);
        stmt.bindLong(3, value.timestamp);
        final FileStorage _tmpConverter = converter;
        final Mod _tmp = value.item;
        if (_tmpConverter == null) {
          throw null;
        }
        if (_tmp == null) {
          Intrinsics.checkNotNullParameter(_tmp, "item");
          throw null;
        }
        // the mod is stored as JSON
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
          // Serializes with Mod as the declared type.
          gson.toJson(_tmp, Mod.class, gson.newJsonWriter(writer));
        } catch (IOException e) {
          throw new JsonIOException(e);
        }
        final String _json = writer.toString();
        Intrinsics.checkNotNullExpressionValue(_json, "Gson().toJson(item)");
        stmt.bindString(4, _json);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The single argument is the hashcode bound in deleteByHashcode.
        return "DELETE FROM favourites WHERE hashcode = ?";
      }
    };
  }
}
