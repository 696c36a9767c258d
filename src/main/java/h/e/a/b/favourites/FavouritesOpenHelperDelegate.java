package h.e.a.b.favourites;

import android.database.Cursor;

import com.galmerex.tntmods.data.db.MainDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public class FavouritesOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * Receives the onCreated and onOpened callbacks forwarded from this delegate.
   */
  public final MainDatabase_Impl database;

  public FavouritesOpenHelperDelegate(MainDatabase_Impl database, int version) {
    // Room compares this version with the one stored in the file to decide whether migrations run.
    super(version);
    this.database = database;
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // Only the entity table is dropped; room_master_table is left in place.
    db.execSQL("DROP TABLE IF EXISTS `favourites`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase db) {
    database.onCreated(db);
  }

  @Override
  protected void onOpen(SupportSQLiteDatabase db) {
    database.onOpened(db);
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, so the DAO's ORDER BY id DESC
    // always lists the newest inserts first.
    db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hashcode` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Keeps a single row at fixed id 42, replaced on each create. Room checks the stored hash
    // against the one it expects on open.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e19b1a24f54e518246e60deb6e88cf70')");
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Expected columns; the arguments are name, type, notNull, primary key position, default value
    // and origin, where 1 marks a column taken from the entity.
    HashMap<String, TableInfo.Column> _columnsFavourites = new HashMap<>(4);
    // id is primary key position 1 and nullable, matching `INTEGER PRIMARY KEY` without NOT NULL;
    // the other columns have position 0.
    _columnsFavourites.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
    _columnsFavourites.put("hashcode", new TableInfo.Column("hashcode", "INTEGER", true, 0, null, 1));
    _columnsFavourites.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
    _columnsFavourites.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, 1));
    // The entity declares no foreign keys or indices, so the disk must have none either for the
    // two infos to be equal.
    HashSet<TableInfo.ForeignKey> _foreignKeysFavourites = new HashSet<>(0);
    HashSet<TableInfo.Index> _indicesFavourites = new HashSet<>(0);
    TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);

    // columns that the table has on disk
    Cursor _columnsCursor = db.query("PRAGMA table_info(`favourites`)");
    HashMap<String, TableInfo.Column> _existingColumns = new HashMap<>();
    try {
      if (_columnsCursor.getColumnCount() > 0) {
        int _nameIndex = _columnsCursor.getColumnIndex("name");
        int _typeIndex = _columnsCursor.getColumnIndex("type");
        int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
        int _pkIndex = _columnsCursor.getColumnIndex("pk");
        int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
        while (_columnsCursor.moveToNext()) {
          String _name = _columnsCursor.getString(_nameIndex);
          String _type = _columnsCursor.getString(_typeIndex);
          boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
          int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
          String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
          // Origin 2 marks the column as read from the database, as against 1 in the expected set.
          _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
        }
      }
    } finally {
      _columnsCursor.close();
    }

    // foreign keys that the table has on disk
    HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<>();
    Cursor _foreignKeysCursor = db.query("PRAGMA foreign_key_list(`favourites`)");
    try {
      int _idIndex = _foreignKeysCursor.getColumnIndex("id");
      int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
      int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
      int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
      int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
      // Reading the mappings moves the cursor past its end, which is why the loop below positions
      // it explicitly with moveToPosition.
      List<ForeignKeyWithSequence> _ordered = readForeignKeyFieldMappings(_foreignKeysCursor);
      int _count = _foreignKeysCursor.getCount();
      for (int _position = 0; _position < _count; _position++) {
        _foreignKeysCursor.moveToPosition(_position);
        // A key over several columns has one row per column with seq 0, 1, …; only the seq 0 row
        // starts a key, so each key is added once. For example, key id 0 over two columns gives
        // rows seq 0 and 1: the seq 1 row is skipped, and both column pairs are taken from
        // _ordered.
        if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
          continue;
        }
        int _id = _foreignKeysCursor.getInt(_idIndex);
        ArrayList<String> _myColumns = new ArrayList<>();
        ArrayList<String> _refColumns = new ArrayList<>();
        // _ordered is sorted by id and then by seq, so both column lists come out in the key's
        // column order.
        for (ForeignKeyWithSequence _key : _ordered) {
          if (_key.mId == _id) {
            _myColumns.add(_key.mFrom);
            _refColumns.add(_key.mTo);
          }
        }
        _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                _myColumns, _refColumns));
      }
    } finally {
      _foreignKeysCursor.close();
    }

    // indices that the table has on disk; null when they cannot be read
    Cursor _indicesCursor = db.query("PRAGMA index_list(`favourites`)");
    // Null stands for indices that could not be read; Room's TableInfo comparison leaves them
    // unchecked.
    HashSet<TableInfo.Index> _existingIndices;
    try {
      int _nameIndex = _indicesCursor.getColumnIndex("name");
      int _originIndex = _indicesCursor.getColumnIndex("origin");
      int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
      if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
        _existingIndices = null;
      } else {
        _existingIndices = new HashSet<>();
        while (_indicesCursor.moveToNext()) {
          // Only indices with origin "c", made by CREATE INDEX, count; those SQLite makes for
          // UNIQUE or PRIMARY KEY constraints are skipped.
          if (!"c".equals(_indicesCursor.getString(_originIndex))) {
            continue;
          }
          TableInfo.Index _index = readIndex(db, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
          // One unreadable index drops the whole set to null, so a partial set is never compared.
          if (_index == null) {
            _existingIndices = null;
            break;
          }
          _existingIndices.add(_index);
        }
      }
    } finally {
      _indicesCursor.close();
    }

    TableInfo _existingFavourites = new TableInfo("favourites", _existingColumns, _existingForeignKeys, _existingIndices);
    // Equality covers the table name, the columns, the foreign keys and, when both sides have
    // them, the indices.
    if (!_infoFavourites.equals(_existingFavourites)) {
      // Room reports the schema as invalid with this text, which names the entity class and shows
      // both descriptions.
      return new RoomOpenHelper.ValidationResult(false, "favourites(com.galmerex.tntmods.data.db.favourites.FavouritesEntity).\n"
              + " Expected:\n" + _infoFavourites + "\n"
              + " Found:\n" + _existingFavourites);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /** One column pair of a foreign key, as PRAGMA foreign_key_list gives it. */
  private static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
    /**
     * mId groups the rows of one key; mSequence is the column's position within that key.
     */
    final int mId;
    final int mSequence;
    final String mFrom;
    final String mTo;

    ForeignKeyWithSequence(int id, int sequence, String from, String to) {
      mId = id;
      mSequence = sequence;
      mFrom = from;
      mTo = to;
    }

    @Override
    public int compareTo(ForeignKeyWithSequence other) {
      // Orders by key id and then by sequence, e.g. (1,0) before (1,1) before (2,0).
      int byId = Integer.compare(mId, other.mId);
      return byId != 0 ? byId : Integer.compare(mSequence, other.mSequence);
    }
  }

  /** Every row of a PRAGMA foreign_key_list cursor, ordered by key id and then by sequence. */
  private static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
    int idIndex = cursor.getColumnIndex("id");
    int seqIndex = cursor.getColumnIndex("seq");
    int fromIndex = cursor.getColumnIndex("from");
    int toIndex = cursor.getColumnIndex("to");
    List<ForeignKeyWithSequence> result = new ArrayList<>();
    // Consumes the cursor from its current position to its end; the caller passes a fresh cursor.
    while (cursor.moveToNext()) {
      result.add(new ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
              cursor.getString(fromIndex), cursor.getString(toIndex)));
    }
    Collections.sort(result);
    return result;
  }

  /** The named index with its columns in order, or null when SQLite does not describe it. */
  private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
    Cursor cursor = db.query("SELECT seqno, cid, name FROM pragma_index_xinfo(?)", new Object[]{name});
    try {
      int seqnoIndex = cursor.getColumnIndex("seqno");
      int cidIndex = cursor.getColumnIndex("cid");
      int nameIndex = cursor.getColumnIndex("name");
      if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
        return null;
      }
      // Keying by seqno puts the columns in index order whatever order the rows arrive in; e.g. an
      // index on (b, a) gives seqno 0→b and 1→a, so the list is [b, a].
      TreeMap<Integer, String> columns = new TreeMap<>();
      while (cursor.moveToNext()) {
        // a negative cid stands for the rowid, which is no column of the index
        if (cursor.getInt(cidIndex) >= 0) {
          columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
        }
      }
      return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()));
    } finally {
      cursor.close();
    }
  }
}
