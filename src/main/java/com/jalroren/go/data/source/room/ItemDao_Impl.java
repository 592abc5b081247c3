/*
 * Stores Item rows in item_table and reads them back. insert binds the nineteen Item fields to one
 * INSERT OR REPLACE statement inside a transaction. getAll returns a LiveData that reruns a SELECT
 * * whenever Room marks item_table changed, and it maps each cursor row into a new Item. Group
 * modifiers go through GroupModifierConverter as text in both directions, so both directions must
 * keep the same column set.
 */
package com.jalroren.go.data.source.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalroren.go.data.source.model.product.GroupModifierConverter;
import com.jalroren.go.data.source.model.product.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for item_table. A missing price is stored as 0.00, as the price getters report
 * it.
 */
public final class ItemDao_Impl implements ItemDao {
  /**
   * Every statement, transaction and invalidation tracker in this class belongs to this database,
   * which the constructor receives.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it compiles the statement from
   * createQuery and fills it through bind.
   */
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers in bind: placeholder 1 is
        // mAlternateName and 19 is formattedPrice. A row that clashes on a unique key of
        // item_table is deleted, and this row is written in its place.
        return "INSERT OR REPLACE INTO `item_table` (`mAlternateName`,`mBarcode`,`mCategoryId`,`mDescription`,`mDisplayOrder`,`mImageURL`,`mItemId`,`mItemType`,`mLastUpdateDt`,`mLocationCode`,`mName`,`mPrice`,`mPriceType`,`mPriceWithVAT`,`mStatus`,`mSubCategoryId`,`unit`,`groupModifiers`,`formattedPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        bindString(stmt, 1, value.getAlternateName());
        bindString(stmt, 2, value.getBarcode());
        bindLong(stmt, 3, value.getCategoryId());
        bindString(stmt, 4, value.getDescription());
        bindLong(stmt, 5, value.getDisplayOrder());
        bindString(stmt, 6, value.getImageURL());
        bindLong(stmt, 7, value.getItemId());
        bindString(stmt, 8, value.getItemType());
        bindString(stmt, 9, value.getLastUpdateDt());
        bindLong(stmt, 10, value.getLocationCode());
        bindString(stmt, 11, value.getName());
        stmt.bindDouble(12, value.getPrice());
        stmt.bindLong(13, value.getPriceType());
        stmt.bindDouble(14, value.getPriceWithVAT());
        stmt.bindLong(15, value.getStatus());
        bindLong(stmt, 16, value.getSubCategoryId());
        bindString(stmt, 17, value.getUnit());
        // The group modifiers are stored as one text column, and getAll turns that text back with
        // the matching GroupModifierConverter method.
        bindString(stmt, 18, GroupModifierConverter.someObjectListToString(value.getGroupModifiers()));
        bindString(stmt, 19, value.getFormattedPrice());
      }
    };
  }

  /**
   * A null string is written as SQL NULL; any other value is bound as text.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Integer fields follow the same rule. A non-null value is unboxed and widened to long, so
   * categoryId 7 binds as 7L.
   */
  private static void bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * Reads a nullable int column: NULL gives null instead of a number, so an unset id or order
   * stays unset through a write and a read.
   */
  private static Integer getInteger(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  @Override
  public void insert(final Item item) {
    // Room rejects this blocking call inside a suspending transaction, and the check throws before
    // any work starts.
    __db.assertNotSuspendingTransaction();
    // The row is committed only if setTransactionSuccessful runs before endTransaction. An
    // exception in bind skips that step, and the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Item>> getAll() {
    final String _sql = "SELECT * FROM item_table";
    // The query has no arguments. The pooled query object is kept for the life of the LiveData and
    // is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only item_table. Each time the table changes while the LiveData is active, Room runs
    // call again off the main thread and posts the new list. The false flag runs the query without
    // wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"item_table"}, false, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order in which SELECT * returns them does not
          // matter. A column missing from the table throws IllegalArgumentException before any row
          // is read.
          final int _cursorIndexOfMAlternateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlternateName");
          final int _cursorIndexOfMBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "mBarcode");
          final int _cursorIndexOfMCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategoryId");
          final int _cursorIndexOfMDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescription");
          final int _cursorIndexOfMDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayOrder");
          final int _cursorIndexOfMImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mImageURL");
          final int _cursorIndexOfMItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mItemId");
          final int _cursorIndexOfMItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mItemType");
          final int _cursorIndexOfMLastUpdateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastUpdateDt");
          final int _cursorIndexOfMLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mLocationCode");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
          final int _cursorIndexOfMPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrice");
          final int _cursorIndexOfMPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mPriceType");
          final int _cursorIndexOfMPriceWithVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "mPriceWithVAT");
          final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
          final int _cursorIndexOfMSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSubCategoryId");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfGroupModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupModifiers");
          final int _cursorIndexOfFormattedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedPrice");
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row gets a new Item filled through setters, so Item needs a no-argument
            // constructor.
            final Item _item = new Item();
            _item.setAlternateName(_cursor.getString(_cursorIndexOfMAlternateName));
            _item.setBarcode(_cursor.getString(_cursorIndexOfMBarcode));
            _item.setCategoryId(getInteger(_cursor, _cursorIndexOfMCategoryId));
            _item.setDescription(_cursor.getString(_cursorIndexOfMDescription));
            _item.setDisplayOrder(getInteger(_cursor, _cursorIndexOfMDisplayOrder));
            _item.setImageURL(_cursor.getString(_cursorIndexOfMImageURL));
            _item.setItemId(getInteger(_cursor, _cursorIndexOfMItemId));
            _item.setItemType(_cursor.getString(_cursorIndexOfMItemType));
            _item.setLastUpdateDt(_cursor.getString(_cursorIndexOfMLastUpdateDt));
            _item.setLocationCode(getInteger(_cursor, _cursorIndexOfMLocationCode));
            _item.setName(_cursor.getString(_cursorIndexOfMName));
            // Both price columns turn NULL into null rather than into a number.
            _item.setPrice(_cursor.isNull(_cursorIndexOfMPrice) ? null : _cursor.getDouble(_cursorIndexOfMPrice));
            _item.setPriceType(_cursor.getInt(_cursorIndexOfMPriceType));
            _item.setPriceWithVAT(_cursor.isNull(_cursorIndexOfMPriceWithVAT) ? null : _cursor.getDouble(_cursorIndexOfMPriceWithVAT));
            _item.setStatus(_cursor.getInt(_cursorIndexOfMStatus));
            _item.setSubCategoryId(getInteger(_cursor, _cursorIndexOfMSubCategoryId));
            _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
            // This reverses the conversion done in bind, turning the stored text back into the
            // modifier list.
            _item.setGroupModifiers(GroupModifierConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfGroupModifiers)));
            _item.setFormattedPrice(_cursor.getString(_cursorIndexOfFormattedPrice));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
