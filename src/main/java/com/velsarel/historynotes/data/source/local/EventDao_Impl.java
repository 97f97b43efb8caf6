/*
 * Implements EventDao's reads and writes of events, tags and the EventTagCrossRef junction on
 * Room. Every suspend write goes through __write, which runs one adapter statement in its own
 * transaction. Each list query builds a RoomSQLiteQuery and hands it to __queryEventIds or
 * __queryEventsWithTags, which run on Room's executors with a cancellation signal. Event reads go
 * through __readEventsWithTags, which scans the cursor twice: first to collect event ids, then,
 * after the relationship fetch has filled each id's tag list, to build the EventWithTags objects.
 * Each statement acquired inside a query callable is released in a finally block after its cursor
 * closes.
 */
package com.velsarel.historynotes.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsarel.historynotes.data.source.local.entities.Event;
import com.velsarel.historynotes.data.source.local.entities.Tag;
import com.velsarel.historynotes.data.source.local.entities.relations.EventTagCrossRef;
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Every adapter, query and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Each adapter compiles its SQL once and binds one value per call. The INSERT OR ABORT adapters
  // fail on a duplicate primary key instead of replacing the existing row.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityInsertionAdapter<EventTagCrossRef> __insertionAdapterOfEventTagCrossRef;

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<EventTagCrossRef> __deletionAdapterOfEventTagCrossRef;

  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters are bound in the column order of createQuery: 1 eventId, 2 eventName, 3
    // eventDate, 4 eventDescription.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Event` (`eventId`,`eventName`,`eventDate`,`eventDescription`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.getEventId());
        // A null name is bound as NULL, and the NOT NULL eventName column then fails the insert
        // with a constraint error.
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        stmt.bindLong(3, value.getEventDate());
        if (value.getEventDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventDescription());
        }
      }
    };
    // Parameters are bound in the order tagName then eventId. The deletion adapter below binds
    // eventId first.
    this.__insertionAdapterOfEventTagCrossRef = new EntityInsertionAdapter<EventTagCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `EventTagCrossRef` (`tagName`,`eventId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTagCrossRef value) {
        if (value.getTagName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTagName());
        }
        stmt.bindLong(2, value.getEventId());
      }
    };
    // Matches on the primary key only, so the other fields of the passed Event have no effect on
    // which row is deleted.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Event` WHERE `eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.getEventId());
      }
    };
    // Deletes at most one junction row, matched by both parts of the composite key.
    this.__deletionAdapterOfEventTagCrossRef = new EntityDeletionOrUpdateAdapter<EventTagCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EventTagCrossRef` WHERE `eventId` = ? AND `tagName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventTagCrossRef value) {
        stmt.bindLong(1, value.getEventId());
        if (value.getTagName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagName());
        }
      }
    };
    // The fifth parameter repeats eventId for the WHERE clause, so the row is found by its current
    // id. If no row has that id, no row changes and no error is raised.
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Event` SET `eventId` = ?,`eventName` = ?,`eventDate` = ?,`eventDescription` = ? WHERE `eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.getEventId());
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        stmt.bindLong(3, value.getEventDate());
        if (value.getEventDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventDescription());
        }
        stmt.bindLong(5, value.getEventId());
      }
    };
  }

  // All five writes hand their adapter call to __write, so each one commits as its own
  // transaction. A duplicate key aborts the insert, and the exception reaches the suspended
  // caller.
  @Override
  public Object addEvent(final Event event, Continuation<? super Unit> continuation) {
    return __write(() -> __insertionAdapterOfEvent.insert(event), continuation);
  }

  @Override
  public Object addEventTagCrossRef(final EventTagCrossRef eventTagCrossRef,
      Continuation<? super Unit> continuation) {
    return __write(() -> __insertionAdapterOfEventTagCrossRef.insert(eventTagCrossRef), continuation);
  }

  @Override
  public Object deleteNote(final Event event, Continuation<? super Unit> continuation) {
    return __write(() -> __deletionAdapterOfEvent.handle(event), continuation);
  }

  @Override
  public Object deleteEventTagCrossRef(final EventTagCrossRef eventTagCrossRef,
      Continuation<? super Unit> continuation) {
    return __write(() -> __deletionAdapterOfEventTagCrossRef.handle(eventTagCrossRef), continuation);
  }

  @Override
  public Object updateEvent(final Event event, Continuation<? super Unit> continuation) {
    return __write(() -> __updateAdapterOfEvent.handle(event), continuation);
  }

  // Runs a caller-supplied raw query on the calling thread. It returns the first column of the
  // first row as an int, or 0 when there are no rows. For example, a result row of (0, 5, 5)
  // yields 0.
  @Override
  public int checkpoint(final SupportSQLiteQuery supportSQLiteQuery) {
    // Throws when called inside a suspending transaction, because a blocking read there could
    // deadlock against that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns one event's junction rows, or an empty list when it has none. It runs outside a
  // transaction because it reads a single table with a single query.
  @Override
  public Object getEventTagCrossRefById(final long eventId,
      Continuation<? super List<EventTagCrossRef>> continuation) {
    final String _sql = "SELECT * FROM EventTagCrossRef WHERE eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventTagCrossRef>>() {
      @Override
      public List<EventTagCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          // Sized from the cursor's row count, so the rows are appended without the list growing.
          final List<EventTagCrossRef> _result = new ArrayList<EventTagCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventTagCrossRef _item;
            final String _tmpTagName;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTagName = null;
            } else {
              _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            }
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            _item = new EventTagCrossRef(_tmpTagName,_tmpEventId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads every event with its tags. The statement has no arguments and is released by
  // __queryEventsWithTags.
  @Override
  public Object getAllEvents(Continuation<? super List<EventWithTags>> continuation) {
    final String _sql = "SELECT * FROM Event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryEventsWithTags(_statement, continuation);
  }

  // Resolves to null when no event has the id, because _rows is then empty. Otherwise it returns
  // the first row, which is the only one since eventId is the primary key.
  @Override
  public Object getEventById(final long eventId, Continuation<? super EventWithTags> continuation) {
    final String _sql = "SELECT * FROM Event WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<EventWithTags>() {
      @Override
      public EventWithTags call() throws Exception {
        // The transaction keeps the Event read and the tag lookup inside __readEventsWithTags
        // consistent with each other.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<EventWithTags> _rows = __readEventsWithTags(_cursor);
            final EventWithTags _result = _rows.isEmpty() ? null : _rows.get(0);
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

  // Adds one placeholder per list element, so three ids give IN (?,?,?) with three bound
  // arguments. An empty list gives no placeholders and binds nothing.
  @Override
  public Object getAllEventsById(final List<Long> eventsList,
      Continuation<? super List<EventWithTags>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Event WHERE eventId IN (");
    final int _inputSize = eventsList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : eventsList) {
      // A null id is bound as NULL, and NULL never equals any eventId under IN, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __queryEventsWithTags(_statement, continuation);
  }

  // Returns ids of events that carry any of the given tags, not only events that carry all of
  // them. DISTINCT collapses repeats: with tags [a, b] and event 7 tagged both a and b, the result
  // is [7].
  @Override
  public Object getAllEventsByTags(final List<String> tags,
      Continuation<? super List<Long>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT eventId FROM EventTagCrossRef WHERE tagName IN (");
    final int _inputSize = tags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : tags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __queryEventIds(_statement, continuation);
  }

  // Single-tag form of getAllEventsByTags. A null tagName is bound as NULL, and tagName=NULL
  // matches no row.
  @Override
  public Object getAllEventsByTag(final String tagName,
      Continuation<? super List<Long>> continuation) {
    final String _sql = "SELECT DISTINCT eventId FROM EventTagCrossRef WHERE tagName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagName);
    }
    return __queryEventIds(_statement, continuation);
  }

  // Returns an empty list: every column here reads as a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs one adapter write in its own transaction on Room's transaction executor.
  private Object __write(final Runnable write, Continuation<? super Unit> continuation) {
    // The true flag runs the write on Room's transaction executor. If the write throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception propagates
    // to the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          write.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads the single eventId column of a DISTINCT eventId query into a list.
  private Object __queryEventIds(final RoomSQLiteQuery _statement,
      Continuation<? super List<Long>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this single-query read off the transaction executor. The cancellation
    // signal lets a cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Reads column 0 by position because the query selects only eventId. A NULL would
            // become a null element, but eventId is NOT NULL in the junction table.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the statement to RoomSQLiteQuery's shared pool, so it must not be
          // used after this point.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs an Event query and loads each event's tags in one transaction.
  private Object __queryEventsWithTags(final RoomSQLiteQuery _statement,
      Continuation<? super List<EventWithTags>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction executor and opens a transaction, so the Event rows and the separate
    // tag query see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EventWithTags>>() {
      @Override
      public List<EventWithTags> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<EventWithTags> _result = __readEventsWithTags(_cursor);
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

  // Reads every Event row of the cursor with its tags, loaded through the junction inside the
  // caller's transaction; an event with no tags gets an empty list.
  private List<EventWithTags> __readEventsWithTags(final Cursor _cursor) {
    // Looks up the column indexes by name once. A missing column throws here instead of reading
    // the wrong field.
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
    final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
    final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
    final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
    // Keyed by eventId, so the relationship fetch and the second pass share each event's tag list.
    // Duplicate ids in the cursor share one list.
    final LongSparseArray<ArrayList<Tag>> _collectionTags = new LongSparseArray<ArrayList<Tag>>();
    while (_cursor.moveToNext()) {
      final long _tmpKey;
      _tmpKey = _cursor.getLong(_cursorIndexOfEventId);
      if (!_collectionTags.containsKey(_tmpKey)) {
        _collectionTags.put(_tmpKey, new ArrayList<Tag>());
      }
    }
    // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0.
    _cursor.moveToPosition(-1);
    // Fills every list in _collectionTags in place. It must run before the second pass reads those
    // lists.
    __fetchRelationshipTagAscomVelsarelHistorynotesDataSourceLocalEntitiesTag(_collectionTags);
    final List<EventWithTags> _result = new ArrayList<EventWithTags>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final EventWithTags _item;
      final Event _tmpEvent;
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
      _tmpEvent = new Event(_tmpEventId,_tmpEventName,_tmpEventDate,_tmpEventDescription);
      final ArrayList<Tag> _tmpTagsCollection;
      final long _tmpKey_1;
      _tmpKey_1 = _cursor.getLong(_cursorIndexOfEventId);
      _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
      // Falls back to an empty list, so EventWithTags never receives null for its tags.
      _item = new EventWithTags(_tmpEvent,_tmpTagsCollection != null ? _tmpTagsCollection : new ArrayList<Tag>());
      _result.add(_item);
    }
    return _result;
  }

  // Loads the tags for every event id in _map and appends each Tag to that id's list. When there
  // are more ids than the bind-parameter limit, they are split into chunks, and each chunk is
  // handled by a recursive call. With the limit at 999 and 2,100 ids, the calls cover 999, 999 and
  // 102 ids.
  private void __fetchRelationshipTagAscomVelsarelHistorynotesDataSourceLocalEntitiesTag(
      final LongSparseArray<ArrayList<Tag>> _map) {
    // An empty map means no events were read, so no query is sent.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Tag>> _tmpInnerMap = new LongSparseArray<ArrayList<Tag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunks hold the same list objects as _map, so tags added by the recursive calls land
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTagAscomVelsarelHistorynotesDataSourceLocalEntitiesTag(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Tag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. This step is skipped when the ids divide evenly into full
      // chunks.
      if (_tmpIndex > 0) {
        __fetchRelationshipTagAscomVelsarelHistorynotesDataSourceLocalEntitiesTag(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner join drops junction rows whose tag has no row in Tag, so those tags never appear
    // in the result.
    _stringBuilder.append("SELECT `Tag`.`tagName` AS `tagName`,_junction.`eventId` FROM `EventTagCrossRef` AS _junction INNER JOIN `Tag` ON (_junction.`tagName` = `Tag`.`tagName`) WHERE _junction.`eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.eventId
      final int _itemKeyIndex = 1;
      // Column positions are fixed by the SELECT list: tagName is first and eventId is second.
      final int _cursorIndexOfTagName = 0;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Tag> _tmpRelation = _map.get(_tmpKey);
        // Skips rows whose eventId has no list in _map. The WHERE clause binds only keys of _map,
        // so the check only guards the lookup.
        if (_tmpRelation != null) {
          final Tag _item_1;
          final String _tmpTagName;
          if (_cursor.isNull(_cursorIndexOfTagName)) {
            _tmpTagName = null;
          } else {
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
          }
          _item_1 = new Tag(_tmpTagName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
