/*
 * Implements CategoryDao. An insertion adapter binds one CategoryModel into a REPLACE insert, a
 * shared statement empties the table, and getAll builds a LiveData that runs the select again
 * whenever category_table changes. The subcategory list passes through SubCategoryConverter both
 * when it is written and when it is read.
 */
package com.jalroren.go.data.source.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.data.source.model.product.SubCategoryConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for category_table (id, name, mSubCategory as JSON).
 */
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  /**
   * Holds one INSERT OR REPLACE statement that bind() fills for each entity.
   */
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  /**
   * One DELETE statement reused across calls; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_table` (`id`,`name`,`mSubCategory`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // id is bound as a long with no null check and is the key the replace works on: inserting
        // a second category with id 5 overwrites the stored row with id 5.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // When the converter returns null, mSubCategory is stored as NULL.
        final String _tmp = SubCategoryConverter.someObjectListToString(value.getmSubCategory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM category_table";
      }
    };
  }

  @Override
  public void insert(final CategoryModel categoryModel) {
    // Throws if called inside a suspending Room transaction; otherwise the insert runs in its own
    // transaction, which nests inside any transaction the caller already holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryModel.insert(categoryModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so even a failed
    // delete hands it back for reuse.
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
  public LiveData<List<CategoryModel>> getAll() {
    final String _sql = "SELECT * FROM category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; only writes to category_table make the
    // LiveData run it again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_table"}, false, new Callable<List<CategoryModel>>() {
      @Override
      public List<CategoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mSubCategory");
          // An empty table gives an empty list, not null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryModel _item = new CategoryModel();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            // A NULL column becomes an empty list, so callers can iterate it without a check.
            _item.setmSubCategory(SubCategoryConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMSubCategory)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, because the LiveData
        // may run it many times before then.
        _statement.release();
      }
    });
  }
}
