/*
 * Implements CustomerDao by binding the seventeen customer columns by hand and reading them back
 * through the Kotlin Customer constructor. Every write goes through one INSERT OR REPLACE adapter
 * inside a transaction. All three reads share readAll, which turns a cursor into a list, and
 * getById and findById take its first row. getAll and getById return LiveData that runs the query
 * again when customer_table changes, while findById runs once, on the caller's thread.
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

import com.jalroren.go.data.source.model.customer.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for customer_table, keyed by mobile. Customers that came from JSON may hold null
 * in properties Kotlin declares non-null; such values are stored as NULL and read back as "".
 */
public final class CustomerDao_Impl implements CustomerDao {
  private final RoomDatabase __db;

  /**
   * Holds one statement; bind() fills its seventeen placeholders in the column order of the
   * INSERT.
   */
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `customer_table` (`fullName`,`mobile`,`email`,`gender`,`address`,`city`,`country`,`area`,`carDetails`,`dOB`,`empCode`,`notes`,`telePhone`,`zipCode`,`customerID`,`lastOrder`,`vatId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // These fourteen text values match placeholders 1 to 14 in order, so array position i
        // binds to index i + 1; reordering either the array or the INSERT shifts every column.
        final String[] _texts = {value.getFullName(), value.getMobile(), value.getEmail(), value.getGender(),
            value.getAddress(), value.getCity(), value.getCountry(), value.getArea(), value.getCarDetails(),
            value.getDOB(), value.getEmpCode(), value.getNotes(), value.getTelePhone(), value.getZipCode()};
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _texts[_i]);
          }
        }
        // customerID is bound with no null check. It is not the key, so two mobiles may share one
        // customerID and both rows are kept.
        stmt.bindLong(15, value.getCustomerID());
        if (value.getLastOrder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastOrder());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVatId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Customer> customers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row fails, for example one with a
      // null mobile against the NOT NULL key, none of the list is stored.
      __insertionAdapterOfCustomer.insert(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Customer>> getAll() {
    // Acquired once for each LiveData and reused on every re-query until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM customer_table", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"customer_table"}, false, new Callable<List<Customer>>() {
      @Override
      public List<Customer> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Customer> getById(final int customerID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM customer_table WHERE customerID = ? LIMIT 1", 1);
    // The id is bound only once, here, so this LiveData always watches the same customer.
    _statement.bindLong(1, customerID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"customer_table"}, false, new Callable<Customer>() {
      @Override
      public Customer call() throws Exception {
        // Emits null when no customer has this id.
        final List<Customer> _rows = readAll(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Customer findById(final int customerID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM customer_table WHERE customerID = ? LIMIT 1", 1);
    _statement.bindLong(1, customerID);
    // Runs the query on the calling thread and releases the statement in finally; it returns null
    // when no row matches.
    __db.assertNotSuspendingTransaction();
    try {
      final List<Customer> _rows = readAll(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  /**
   * Shared by all three reads; a query with no matching rows gives an empty list. Example: a row
   * stored with email as NULL comes back with email "", but a NULL vatId stays null, because vatId
   * is read with getString directly.
   */
  private List<Customer> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfCarDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "carDetails");
      final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "dOB");
      final int _cursorIndexOfEmpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "empCode");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTelePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "telePhone");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfLastOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOrder");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vatId");
      // Sized in advance to the cursor's row count.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments must follow the order of the Customer constructor's parameters; only
        // customerID and vatId are read without text().
        _result.add(new Customer(
            text(_cursor, _cursorIndexOfFullName),
            text(_cursor, _cursorIndexOfMobile),
            text(_cursor, _cursorIndexOfEmail),
            text(_cursor, _cursorIndexOfGender),
            text(_cursor, _cursorIndexOfAddress),
            text(_cursor, _cursorIndexOfCity),
            text(_cursor, _cursorIndexOfCountry),
            text(_cursor, _cursorIndexOfArea),
            text(_cursor, _cursorIndexOfCarDetails),
            text(_cursor, _cursorIndexOfDOB),
            text(_cursor, _cursorIndexOfEmpCode),
            text(_cursor, _cursorIndexOfNotes),
            text(_cursor, _cursorIndexOfTelePhone),
            text(_cursor, _cursorIndexOfZipCode),
            _cursor.getInt(_cursorIndexOfCustomerID),
            text(_cursor, _cursorIndexOfLastOrder),
            _cursor.getString(_cursorIndexOfVatId)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Turns SQL NULL into "", so the constructor's non-null parameters never receive null; any other
   * value is returned unchanged.
   */
  private static String text(Cursor cursor, int index) {
    return cursor.isNull(index) ? "" : cursor.getString(index);
  }
}
