/*
 * Builds the SQLite schema behind AppDatabase and hands out its two DAOs. createOpenHelper wires a
 * RoomOpenHelper callback into the configured open-helper factory, so table creation, schema
 * validation and open-time setup run when the database is first opened, not when this object is
 * built. The three tables Event, Tag and EventTagCrossRef appear in creation, dropping,
 * validation, invalidation tracking and clearing, and the same list is used in each. A change to
 * one of these places has to be copied to the others, or validation fails on open. Each DAO is
 * created lazily, once per database instance, and then shared by every caller.
 */
package com.velsarel.historynotes.data.source;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velsarel.historynotes.data.source.local.EventDao;
import com.velsarel.historynotes.data.source.local.EventDao_Impl;
import com.velsarel.historynotes.data.source.local.TagDao;
import com.velsarel.historynotes.data.source.local.TagDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on the first call to eventDao(). It is volatile so the unlocked null check there sees
  // a fully built instance that another thread published.
  private volatile EventDao _eventDao;

  private volatile TagDao _tagDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The first hash string passed after this delegate must equal the value inserted into
    // room_master_table below. RoomOpenHelper compares the stored value against it when it opens
    // an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Event is keyed on eventId alone. eventDescription is its only nullable column, which
        // matches the false notNull flag that onValidateSchema expects for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`eventId` INTEGER NOT NULL, `eventName` TEXT NOT NULL, `eventDate` INTEGER NOT NULL, `eventDescription` TEXT, PRIMARY KEY(`eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tagName` TEXT NOT NULL, PRIMARY KEY(`tagName`))");
        // The junction table declares no foreign keys, so removing an Event or Tag row does not
        // touch its EventTagCrossRef rows. The composite key (eventId, tagName) stops the same
        // pair from being stored twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventTagCrossRef` (`tagName` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`, `tagName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id keeps a single identity record. INSERT OR REPLACE overwrites that row
        // instead of adding a second one when the tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c3e9a41d2b85f06e1a4c7d93b2f5e80')");
      }

      // Drops only the three entity tables. room_master_table survives, and its row is overwritten
      // the next time createAllTables runs.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Event`");
        db.execSQL("DROP TABLE IF EXISTS `Tag`");
        db.execSQL("DROP TABLE IF EXISTS `EventTagCrossRef`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Assigns mDatabase before internalInitInvalidationTracker, so the tracker is set up against
      // this open connection.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Removes any full-text-search sync triggers before a migration changes the schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table read back from the file with its expected shape and stops at the first
      // mismatch, returning both forms in the message. The key position in each Column (0 for a
      // column outside the key) must follow the PRIMARY KEY order in createAllTables. For
      // EventTagCrossRef, eventId is position 1 and tagName is position 2, which mirrors PRIMARY
      // KEY(eventId, tagName).
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsEvent.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventDescription", new TableInfo.Column("eventDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(db, "Event");
        // TableInfo.equals compares columns, foreign keys and indices. An extra index or a
        // different nullability on disk therefore also fails here.
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.velsarel.historynotes.data.source.local.entities.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(1);
        _columnsTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.velsarel.historynotes.data.source.local.entities.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, TableInfo.Column> _columnsEventTagCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsEventTagCrossRef.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTagCrossRef.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventTagCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventTagCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventTagCrossRef = new TableInfo("EventTagCrossRef", _columnsEventTagCrossRef, _foreignKeysEventTagCrossRef, _indicesEventTagCrossRef);
        final TableInfo _existingEventTagCrossRef = TableInfo.read(db, "EventTagCrossRef");
        if (!_infoEventTagCrossRef.equals(_existingEventTagCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "EventTagCrossRef(com.velsarel.historynotes.data.source.local.entities.relations.EventTagCrossRef).\n"
                  + " Expected:\n" + _infoEventTagCrossRef + "\n"
                  + " Found:\n" + _existingEventTagCrossRef);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c3e9a41d2b85f06e1a4c7d93b2f5e80", "b94d1f2c6a8e30757d1c4e9a0f3b6d21");
    // The callback is attached to the helper that the configured factory builds, so the delegate
    // above runs only when the database is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and change notifications track
    // only the three real tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event","Tag","EventTagCrossRef");
  }

  // Deletes every row of all three tables in one transaction, then checkpoints the write-ahead log
  // and vacuums to shrink the file.
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `EventTagCrossRef`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves the write-ahead log into the main file before VACUUM. VACUUM
      // runs only when no outer transaction is still open, because SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both DAOs report their converter lists here. EventDao_Impl's list is empty.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Nothing is registered at schema version 1, so this set and the migration list below are both
  // returned empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked lazy creation. The first read skips the lock once _eventDao is set. The
  // second check inside synchronized stops two threads that both saw null from building two DAOs.
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Uses the same double-checked creation as eventDao(), under the same lock on this database
  // object.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }
}
