/*
 * Stores and reads Tag rows in a Room database and pairs each tag with the events linked to it.
 * Writes go through two statement adapters built in the constructor, each binding the tag name as
 * its only parameter. The suspending methods wrap their work in a Callable for
 * CoroutinesRoom.execute and resume the given continuation with the result, while deleteTag runs
 * on the calling thread. getAllTagsWithEvents reads every tag, collects the names as keys of an
 * ArrayMap, lets the private fetch method fill each key's event list through the EventTagCrossRef
 * join, then rewinds the cursor to build the results, all in one transaction.
 */
package com.velsarel.historynotes.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsarel.historynotes.data.source.local.entities.Event;
import com.velsarel.historynotes.data.source.local.entities.Tag;
import com.velsarel.historynotes.data.source.local.entities.relations.TagWithEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  private final RoomDatabase __db;

  // Reused for every insert; with OR ABORT a constraint violation aborts the statement and insert
  // throws instead of replacing or skipping the row.
  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  // Deletes match on tagName alone, so every row with that name is removed.
  private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Tag` (`tagName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        if (value.getTagName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTagName());
        }
      }
    };
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Tag` WHERE `tagName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        // A null name binds SQL NULL, and `tagName = NULL` is never true in SQL, so such a Tag
        // deletes no rows.
        if (value.getTagName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTagName());
        }
      }
    };
  }

  @Override
  public Object addTag(final Tag tag, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTag.insert(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteTag(final Tag tag) {
    // Rejects calls made from inside a suspending Room transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards, so deleting an
      // absent tag is silent.
      __deletionAdapterOfTag.handle(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAllTags(Continuation<? super List<Tag>> continuation) {
    // No ORDER BY, so rows come back in whatever order SQLite chooses, unlike
    // getAllTagsWithEvents.
    final String _sql = "SELECT * FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tag>>() {
      @Override
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tag _item;
            final String _tmpTagName;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTagName = null;
            } else {
              _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            }
            _item = new Tag(_tmpTagName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the query object to Room's shared pool, so it must not be used after
          // this point.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllTagsWithEvents(Continuation<? super List<TagWithEvents>> continuation) {
    final String _sql = "SELECT * FROM tag ORDER BY tagName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TagWithEvents>>() {
      @Override
      public List<TagWithEvents> call() throws Exception {
        // The tag read and the event lookups run in one transaction so both see the same rows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
            // Keys are tag names; duplicate names collapse into one entry, and each value starts
            // as an empty list that the fetch call fills in place.
            final ArrayMap<String, ArrayList<Event>> _collectionEvents = new ArrayMap<String, ArrayList<Event>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfTagName);
              if (_collectionEvents.get(_tmpKey) == null) {
                _collectionEvents.put(_tmpKey, new ArrayList<Event>());
              }
            }
            // Rewinds to before the first row so the second loop walks every tag again after the
            // relation fetch.
            _cursor.moveToPosition(-1);
            __fetchRelationshipEventAscomVelsarelHistorynotesDataSourceLocalEntitiesEvent(_collectionEvents);
            final List<TagWithEvents> _result = new ArrayList<TagWithEvents>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TagWithEvents _item;
              final Tag _tmpTag;
              final String _tmpTagName;
              if (_cursor.isNull(_cursorIndexOfTagName)) {
                _tmpTagName = null;
              } else {
                _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
              }
              _tmpTag = new Tag(_tmpTagName);
              final ArrayList<Event> _tmpEventsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfTagName);
              // Every TagWithEvents whose tag has the same name receives this same list instance.
              _tmpEventsCollection = _collectionEvents.get(_tmpKey_1);
              // Falls back to a fresh empty list when the name has no entry, so the events list is
              // never null.
              _item = new TagWithEvents(_tmpTag,_tmpEventsCollection != null ? _tmpEventsCollection : new ArrayList<Event>());
              _result.add(_item);
            }
            // Marked successful only after all results are built; an exception before this makes
            // endTransaction roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the lists already stored in _map with events linked to each key through
  // EventTagCrossRef, mutating them in place rather than returning anything.
  private void __fetchRelationshipEventAscomVelsarelHistorynotesDataSourceLocalEntitiesEvent(
      final ArrayMap<String, ArrayList<Event>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bind parameters per statement, so a larger map is split into chunks of
    // MAX_BIND_PARAMETER_CNT keys, each queried recursively; with a limit of 999 and 2500 tags the
    // chunks hold 999, 999 and 502 keys. Chunks hold the same list objects as _map, so filling a
    // chunk fills the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Event>> _tmpInnerMap = new ArrayMap<String, ArrayList<Event>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipEventAscomVelsarelHistorynotesDataSourceLocalEntitiesEvent(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Event>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipEventAscomVelsarelHistorynotesDataSourceLocalEntitiesEvent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Event`.`eventId` AS `eventId`,`Event`.`eventName` AS `eventName`,`Event`.`eventDate` AS `eventDate`,`Event`.`eventDescription` AS `eventDescription`,_junction.`tagName` FROM `EventTagCrossRef` AS _junction INNER JOIN `Event` ON (_junction.`eventId` = `Event`.`eventId`) WHERE _junction.`tagName` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, so three tags give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order starting at index 1, matching the placeholders; a null key binds
    // NULL, which IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.tagName
      final int _itemKeyIndex = 4;
      // Column indexes are fixed to the SELECT list: eventId 0, eventName 1, eventDate 2,
      // eventDescription 3 and the junction tagName 4, so changing the SELECT means changing
      // these.
      final int _cursorIndexOfEventId = 0;
      final int _cursorIndexOfEventName = 1;
      final int _cursorIndexOfEventDate = 2;
      final int _cursorIndexOfEventDescription = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Event> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Event _item_1;
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          final long _tmpEventDate;
          _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
          final String _tmpEventDescription;
          if (_cursor.isNull(_cursorIndexOfEventDescription)) {
            _tmpEventDescription = null;
          } else {
            _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
          }
          _item_1 = new Event(_tmpEventId,_tmpEventName,_tmpEventDate,_tmpEventDescription);
          // An event linked to several requested tags is added to each tag's list as a separate
          // Event object.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
