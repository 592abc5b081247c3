/*
 * Maps Category objects to and from rows of product_category_table in the Room database passed to
 * the constructor. The constructor prepares three reusable statements against that database: an
 * INSERT OR REPLACE, an UPDATE OR REPLACE that both bind fourteen columns in the same order, and a
 * DELETE of every row. insertAll, update and deleteAll run these statements inside a transaction.
 * Reads work the other way: getAllCategorise maps the first row of a SELECT * into a Category, and
 * getCategoryCount and getAllCategoriseAsLiveData wrap a query in a Flowable or LiveData that
 * reruns when product_category_table changes. List-valued fields are stored as single strings
 * through CategoryConverter, SubCategoryConverter and ItemConverter on write and parsed back on
 * read.
 */
package com.jalroren.go.data.source.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.CategoryConverter;
import com.jalroren.go.data.source.model.product.ItemConverter;
import com.jalroren.go.data.source.model.product.SubCategoryConverter;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Implements ProductCategoryDao on top of one database instance, so every method here uses the
 * same transactions and the same change tracking.
 */
@SuppressWarnings("unchecked")
public final class ProductCategoryDao_Impl implements ProductCategoryDao {
  /**
   * Database given to the constructor; every adapter and statement below is built against it, and
   * each method opens and ends its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a Category through the INSERT OR REPLACE from its createQuery, so a conflicting
   * existing row is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Writes a Category through the UPDATE statement; its fifteenth parameter picks the target row
   * by mCategoryId.
   */
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  /**
   * Shared DELETE statement; deleteAll must acquire it and then release it after every use so it
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Placeholders are 1-based and follow the column order in createQuery. Each nullable field
        // binds an explicit SQL NULL, because bindString and bindLong take no null value.
        if (value.getAlternateName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlternateName());
        }
        final String _tmp;
        // The category list is turned into one string by the converter; a null result is stored as
        // NULL.
        _tmp = CategoryConverter.someObjectListToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Category id and status are bound with no null check, unlike the boxed fields around
        // them, and are read back with getInt.
        stmt.bindLong(3, value.getCategoryId());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Display order and location code are nullable numbers; the read paths turn a NULL column
        // back into a null Long.
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDisplayOrder());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageURL());
        }
        if (value.getLastUpdatedDt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastUpdatedDt());
        }
        if (value.getLocationCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLocationCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        stmt.bindLong(10, value.getStatus());
        final String _tmp_1;
        // Sub-categories and items are flattened the same way as the category list, through their
        // own converters, into columns 11 and 12.
        _tmp_1 = SubCategoryConverter.someObjectListToString(value.getSubCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ItemConverter.someObjectListToString(value.getItemList());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getError() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getError());
        }
      }

      @Override
      public String createQuery() {
        // Column order must match the bind indexes above. For example, mStatus is the tenth column
        // and is bound at index 10.
        return "INSERT OR REPLACE INTO `product_category_table` (`mAlternateName`,`mCategory`,`mCategoryId`,`mDescription`,`mDisplayOrder`,`mImageURL`,`mLastUpdatedDt`,`mLocationCode`,`mName`,`mStatus`,`mSubCategory`,`itemList`,`errorCode`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Binds the same fourteen SET values at the same indexes as the insertion adapter. A
        // column change in one binder needs the same change in the other binder and in both
        // queries.
        if (value.getAlternateName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlternateName());
        }
        final String _tmp;
        _tmp = CategoryConverter.someObjectListToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getCategoryId());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDisplayOrder());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageURL());
        }
        if (value.getLastUpdatedDt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastUpdatedDt());
        }
        if (value.getLocationCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLocationCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        stmt.bindLong(10, value.getStatus());
        final String _tmp_1;
        _tmp_1 = SubCategoryConverter.someObjectListToString(value.getSubCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ItemConverter.someObjectListToString(value.getItemList());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorCode());
        }
        if (value.getError() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getError());
        }
        // Index 15 fills the WHERE clause with the object's own id. Because SET also writes
        // mCategoryId at index 3 with that same value, the row keeps its id and only its other
        // columns change.
        stmt.bindLong(15, value.getCategoryId());
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes another row whose unique constraint would collide with
        // the new values instead of aborting the update.
        return "UPDATE OR REPLACE `product_category_table` SET `mAlternateName` = ?,`mCategory` = ?,`mCategoryId` = ?,`mDescription` = ?,`mDisplayOrder` = ?,`mImageURL` = ?,`mLastUpdatedDt` = ?,`mLocationCode` = ?,`mName` = ?,`mStatus` = ?,`mSubCategory` = ?,`itemList` = ?,`errorCode` = ?,`error` = ? WHERE `mCategoryId` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM product_category_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Category... categories) {
    // Room's guard against running this blocking call on a thread that holds a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The whole batch is written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Category... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element. An element whose id matches no row
      // changes nothing, and the batch still commits.
      __updateAdapterOfCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Category getAllCategorise() {
    final String _sql = "SELECT * from product_category_table";
    // The query has no bind arguments, hence the 0 passed to acquire.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, like the observable reads below. The transaction is
    // marked successful only after the row is fully mapped.
    __db.beginTransaction();
    try {
      // false means the cursor is read directly rather than copied first, and null means no
      // cancellation signal is used.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indexes are looked up by name once before reading; getColumnIndexOrThrow throws if the
        // table lacks a column, so a schema change fails here rather than reading wrong data.
        final int _cursorIndexOfMAlternateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlternateName");
        final int _cursorIndexOfMCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategory");
        final int _cursorIndexOfMCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategoryId");
        final int _cursorIndexOfMDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescription");
        final int _cursorIndexOfMDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayOrder");
        final int _cursorIndexOfMImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mImageURL");
        final int _cursorIndexOfMLastUpdatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastUpdatedDt");
        final int _cursorIndexOfMLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mLocationCode");
        final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
        final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
        final int _cursorIndexOfMSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mSubCategory");
        final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
        final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
        final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
        final Category _result;
        // Only the first row is mapped, and an empty table yields null. With three categories
        // stored, the caller gets just the first row the query returns.
        if(_cursor.moveToFirst()) {
          _result = new Category();
          _result.setAlternateName(_cursor.getString(_cursorIndexOfMAlternateName));
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfMCategory);
          // The stored string goes back through the same converter that wrote it, so the two
          // directions must stay in step.
          _result.setCategory(CategoryConverter.stringToSomeObjectList(_tmp));
          _result.setCategoryId(_cursor.getInt(_cursorIndexOfMCategoryId));
          _result.setDescription(_cursor.getString(_cursorIndexOfMDescription));
          final Long _tmp_1;
          // isNull is checked first because getLong on a NULL column does not give null. A missing
          // display order must come back as null, matching how the binder stored it.
          if (_cursor.isNull(_cursorIndexOfMDisplayOrder)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfMDisplayOrder);
          }
          _result.setDisplayOrder(_tmp_1);
          _result.setImageURL(_cursor.getString(_cursorIndexOfMImageURL));
          _result.setLastUpdatedDt(_cursor.getString(_cursorIndexOfMLastUpdatedDt));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfMLocationCode)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfMLocationCode);
          }
          _result.setLocationCode(_tmp_2);
          _result.setName(_cursor.getString(_cursorIndexOfMName));
          _result.setStatus(_cursor.getInt(_cursorIndexOfMStatus));
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfMSubCategory);
          _result.setSubCategory(SubCategoryConverter.stringToSomeObjectList(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfItemList);
          _result.setItemList(ItemConverter.stringToSomeObjectList(_tmp_4));
          _result.setErrorCode(_cursor.getString(_cursorIndexOfErrorCode));
          _result.setError(_cursor.getString(_cursorIndexOfError));
        } else {
          _result = null;
        }
        // Marked successful before returning. The finally blocks then close the cursor, release
        // the query and end the transaction, in that order.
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

  @Override
  public Flowable<Long> getCategoryCount() {
    // COUNT(*) returns a single row holding the number of rows in the table.
    final String _sql = "SELECT COUNT(*) from product_category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each query in a transaction. The Flowable reruns the callable whenever Room
    // reports a change to product_category_table and emits the new count each time.
    return RxRoom.createFlowable(__db, true, new String[]{"product_category_table"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = null;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // _result stays null if the cursor has no row or the value is NULL; otherwise it is
            // the count from column 0.
            if(_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getLong(0);
              }
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Every run of the callable reuses the same query object, so it is released only when the
      // callable itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Category> getAllCategoriseAsLiveData() {
    final String _sql = "SELECT * from product_category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable when product_category_table changes while the LiveData is
    // observed, and posts the new first row or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"product_category_table"}, true, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        __db.beginTransaction();
        try {
          // Same column mapping as getAllCategorise; a change to one mapping must be copied to the
          // other.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMAlternateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlternateName");
            final int _cursorIndexOfMCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategory");
            final int _cursorIndexOfMCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategoryId");
            final int _cursorIndexOfMDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescription");
            final int _cursorIndexOfMDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayOrder");
            final int _cursorIndexOfMImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mImageURL");
            final int _cursorIndexOfMLastUpdatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastUpdatedDt");
            final int _cursorIndexOfMLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mLocationCode");
            final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
            final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
            final int _cursorIndexOfMSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mSubCategory");
            final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final Category _result;
            // An empty table posts null to observers; otherwise they receive only the first row.
            if(_cursor.moveToFirst()) {
              _result = new Category();
              _result.setAlternateName(_cursor.getString(_cursorIndexOfMAlternateName));
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfMCategory);
              _result.setCategory(CategoryConverter.stringToSomeObjectList(_tmp));
              _result.setCategoryId(_cursor.getInt(_cursorIndexOfMCategoryId));
              _result.setDescription(_cursor.getString(_cursorIndexOfMDescription));
              final Long _tmp_1;
              // NULL is checked before getLong so that a missing display order stays null instead
              // of becoming a number.
              if (_cursor.isNull(_cursorIndexOfMDisplayOrder)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfMDisplayOrder);
              }
              _result.setDisplayOrder(_tmp_1);
              _result.setImageURL(_cursor.getString(_cursorIndexOfMImageURL));
              _result.setLastUpdatedDt(_cursor.getString(_cursorIndexOfMLastUpdatedDt));
              final Long _tmp_2;
              // Location code gets the same NULL check, for the same reason as display order.
              if (_cursor.isNull(_cursorIndexOfMLocationCode)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfMLocationCode);
              }
              _result.setLocationCode(_tmp_2);
              _result.setName(_cursor.getString(_cursorIndexOfMName));
              _result.setStatus(_cursor.getInt(_cursorIndexOfMStatus));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfMSubCategory);
              _result.setSubCategory(SubCategoryConverter.stringToSomeObjectList(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfItemList);
              _result.setItemList(ItemConverter.stringToSomeObjectList(_tmp_4));
              _result.setErrorCode(_cursor.getString(_cursorIndexOfErrorCode));
              _result.setError(_cursor.getString(_cursorIndexOfError));
            } else {
              _result = null;
            }
            // Committed after mapping so that endTransaction in the outer finally ends the read
            // cleanly; the cursor is closed first.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query when the callable is finalized, the same as for the count
        // Flowable.
        _statement.release();
      }
    });
  }
}
