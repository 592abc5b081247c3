/*
 * Stores and loads Order records in the SQLite table order_table through Room. Writes go through
 * one insertion adapter, which binds each Order property to a numbered placeholder, and through
 * one reusable delete statement keyed on offlineUniqueID. Both are built once in the constructor
 * and share the same database handle. Reads come in two forms: an observable LiveData list sorted
 * newest first and a blocking list sorted oldest first. Both rebuild each Order column by column
 * with the same rules: nullable numbers map to NULL, booleans to 0 or 1, and the checkout and
 * detail lists travel as text through their converters, so the write and read mappings must stay
 * in step.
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

import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderCheckoutConverter;
import com.jalroren.go.data.source.model.order_list.OrderDetailConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OrderDao against a RoomDatabase passed in by the caller; instances hold no row data,
 * only prepared SQL helpers tied to that database.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database used for every transaction, query and invalidation subscription in this class; both
   * helper statements are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and reuses it for every Order written by insertAll, binding fresh values
   * each time.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * One DELETE statement shared across calls; each use acquires it and then releases it so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderById;

  /**
   * Builds both write helpers against the given database, so later calls only bind values and run
   * them.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives the nth column in this list, and bind below uses the same
        // numbers, so adding, removing or reordering a column means changing both together; there
        // are 34 of each. When a new row conflicts with an existing row on a key or unique
        // constraint, OR REPLACE deletes the old row and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `order_table` (`agentId`,`authenticatedCode`,`businessDate`,`checkoutBy`,`clientCreatedDate`,`comments`,`customerId`,`deliveryAddress`,`desc`,`guestCount`,`mode`,`offlineUniqueID`,`orderCheckout`,`orderDetails`,`orderID`,`orderNo`,`orderReferenceId`,`orderState`,`orderTakenBy`,`orderTypeId`,`payStatus`,`processedOffline`,`status`,`subUserID`,`tableId`,`transactionNo`,`isPinpad`,`syncStatus`,`amountWithoutVat`,`vat`,`synced`,`location`,`hashKey`,`deviceTransactionNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per Order and fills all 34 placeholders, so no value from the previous Order
      // can remain bound for this one.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Each wrapper number is written as SQL NULL when absent and otherwise widened to a long.
        // For example, agentId 7 is stored as the integer 7 in column 1, while a null agentId
        // leaves column 1 NULL rather than 0.
        if (value.getAgentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAgentId());
        }
        // Text fields follow the same pattern: NULL when absent, bindString when present.
        if (value.getAuthenticatedCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthenticatedCode());
        }
        if (value.getBusinessDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessDate());
        }
        if (value.getCheckoutBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCheckoutBy());
        }
        if (value.getClientCreatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientCreatedDate());
        }
        if (value.getComments() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComments());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCustomerId());
        }
        if (value.getDeliveryAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryAddress());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        if (value.getGuestCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGuestCount());
        }
        if (value.getMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMode());
        }
        if (value.getOfflineUniqueID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOfflineUniqueID());
        }
        // The checkout list is stored as one text value produced by OrderCheckoutConverter, and a
        // null result becomes SQL NULL. Both readers pass this same text back to the converter's
        // reverse method, so the two directions must agree on the format.
        final String _tmp = OrderCheckoutConverter.someObjectListToString(value.getOrderCheckout());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // Order details use their own converter in the same way and land in column 14.
        final String _tmp_1 = OrderDetailConverter.someObjectListToString(value.getOrderDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getOrderID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOrderID());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOrderNo());
        }
        if (value.getOrderReferenceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOrderReferenceId());
        }
        if (value.getOrderState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getOrderState());
        }
        if (value.getOrderTakenBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getOrderTakenBy());
        }
        if (value.getOrderTypeId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getOrderTypeId());
        }
        if (value.getPayStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPayStatus());
        }
        // processedOffline keeps three states. Null is stored as NULL, true as 1 and false as 0,
        // so readers can still tell an unknown value from false.
        final Integer _tmp_2 = value.getProcessedOffline() == null ? null : (value.getProcessedOffline() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStatus());
        }
        if (value.getSubUserID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSubUserID());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTableId());
        }
        if (value.getTransactionNo() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTransactionNo());
        }
        // isPinpad is a primitive flag, so it has no null branch and column 27 always holds 1 or
        // 0.
        final int _tmp_3 = value.isPinpad() ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
        if (value.getSyncStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getSyncStatus());
        }
        // amountWithoutVat and vat are bound as text values, not as numbers.
        if (value.getAmountWithoutVat() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAmountWithoutVat());
        }
        if (value.getVat() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVat());
        }
        // synced is handled like isPinpad and always puts 1 or 0 in column 31.
        final int _tmp_4 = value.isSynced() ? 1 : 0;
        stmt.bindLong(31, _tmp_4);
        if (value.getLocation() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLocation());
        }
        if (value.getHashKey() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getHashKey());
        }
        // deviceTransactionNo is bound with no null branch, and both readers take it back with
        // getInt into a primitive int.
        stmt.bindLong(34, value.getDeviceTransactionNo());
      }
    };
    // Wraps the delete SQL in a shared statement, so repeated deletes reuse one compiled statement
    // instead of preparing the SQL again each time.
    this.__preparedStmtOfDeleteOrderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == is the same equality test as =. Every row whose offlineUniqueID equals the
        // bound string is removed, so several rows sharing that value all go. If none match, the
        // call changes nothing.
        final String _query = "DELETE FROM order_table WHERE offlineUniqueID == ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction, so either every Order is stored or, if any
   * insert throws, none are. An empty list commits without changing any rows.
   */
  @Override
  public void insertAll(final List<Order> orderList) {
    // Room's guard that throws when this blocking method is called while a suspending transaction
    // is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per element in list order. With OR REPLACE, a later element
      // that conflicts with an earlier one in the same list overwrites it.
      __insertionAdapterOfOrder.insert(orderList);
      // Marks the work for commit. This line is only reached if every insert succeeded, because an
      // exception jumps straight to the finally block.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It sits in
      // finally so that a failed insert never leaves the transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by offlineUniqueID, not by the orderID column, inside its own transaction.
   */
  @Override
  public void deleteOrderById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it is handed back in the finally block whatever happens, so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. Since a comparison with NULL is never true in SQL, that call
    // deletes no rows, not even rows whose offlineUniqueID is NULL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Runs the delete; the count of removed rows that this returns is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse only after the transaction has ended, so another call
      // never receives it while this one is still using it.
      __preparedStmtOfDeleteOrderById.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that reruns the query and emits a fresh list whenever order_table changes
   * through this database while the LiveData is observed. The method itself returns at once and
   * runs no query on the calling thread.
   */
  @Override
  public LiveData<List<Order>> getAll() {
    // The order depends on how the stored clientCreatedDate strings compare, so newest first holds
    // only if their format sorts in time order.
    final String _sql = "SELECT * from order_table ORDER BY clientCreatedDate DESC";
    // The SQL has no placeholders, so the query takes zero arguments. It is kept for every rerun
    // and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Subscribes to invalidations of order_table; false means the query is not wrapped in a
    // transaction. The Callable runs on Room's query executor each time the table changes while
    // the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"order_table"}, false, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        // false skips copying the cursor and null means no cancellation signal; the cursor is read
        // in place and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the column layout of SELECT * does not
          // matter. A missing column makes getColumnIndexOrThrow throw rather than read the wrong
          // data.
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentId");
          final int _cursorIndexOfAuthenticatedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticatedCode");
          final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
          final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
          final int _cursorIndexOfClientCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCreatedDate");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOfflineUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineUniqueID");
          final int _cursorIndexOfOrderCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCheckout");
          final int _cursorIndexOfOrderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetails");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfOrderReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReferenceId");
          final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
          final int _cursorIndexOfOrderTakenBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTakenBy");
          final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeId");
          final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
          final int _cursorIndexOfProcessedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "processedOffline");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "subUserID");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final int _cursorIndexOfTransactionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNo");
          final int _cursorIndexOfIsPinpad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinpad");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfAmountWithoutVat = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithoutVat");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
          final int _cursorIndexOfDeviceTransactionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTransactionNo");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Order _item;
            // A new Order is filled for each row through setters, one column at a time, in the
            // same order the insert uses.
            _item = new Order();
            final Integer _tmpAgentId;
            // getInt reads NULL as 0, so the isNull test comes first to keep a missing agentId
            // null instead of turning it into 0.
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getInt(_cursorIndexOfAgentId);
            }
            _item.setAgentId(_tmpAgentId);
            final String _tmpAuthenticatedCode;
            // getString already returns null for a NULL column, so text fields need no isNull
            // test.
            _tmpAuthenticatedCode = _cursor.getString(_cursorIndexOfAuthenticatedCode);
            _item.setAuthenticatedCode(_tmpAuthenticatedCode);
            final String _tmpBusinessDate;
            _tmpBusinessDate = _cursor.getString(_cursorIndexOfBusinessDate);
            _item.setBusinessDate(_tmpBusinessDate);
            final Integer _tmpCheckoutBy;
            if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
              _tmpCheckoutBy = null;
            } else {
              _tmpCheckoutBy = _cursor.getInt(_cursorIndexOfCheckoutBy);
            }
            _item.setCheckoutBy(_tmpCheckoutBy);
            final String _tmpClientCreatedDate;
            _tmpClientCreatedDate = _cursor.getString(_cursorIndexOfClientCreatedDate);
            _item.setClientCreatedDate(_tmpClientCreatedDate);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item.setComments(_tmpComments);
            final Integer _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            }
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpDeliveryAddress;
            _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
            _item.setDeliveryAddress(_tmpDeliveryAddress);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            final Integer _tmpGuestCount;
            if (_cursor.isNull(_cursorIndexOfGuestCount)) {
              _tmpGuestCount = null;
            } else {
              _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
            }
            _item.setGuestCount(_tmpGuestCount);
            final Integer _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getInt(_cursorIndexOfMode);
            }
            _item.setMode(_tmpMode);
            final String _tmpOfflineUniqueID;
            _tmpOfflineUniqueID = _cursor.getString(_cursorIndexOfOfflineUniqueID);
            _item.setOfflineUniqueID(_tmpOfflineUniqueID);
            final String _tmpOrderCheckout;
            _tmpOrderCheckout = _cursor.getString(_cursorIndexOfOrderCheckout);
            // The stored text goes back through the checkout converter's reverse method to rebuild
            // the list; what a NULL column turns into is decided by that converter.
            _item.setOrderCheckout(OrderCheckoutConverter.stringToSomeObjectList(_tmpOrderCheckout));
            // Order details are rebuilt the same way with their own converter.
            final String _tmpOrderDetails;
            _tmpOrderDetails = _cursor.getString(_cursorIndexOfOrderDetails);
            _item.setOrderDetails(OrderDetailConverter.stringToSomeObjectList(_tmpOrderDetails));
            final Integer _tmpOrderID;
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID);
            }
            _item.setOrderID(_tmpOrderID);
            final Integer _tmpOrderNo;
            if (_cursor.isNull(_cursorIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
            }
            _item.setOrderNo(_tmpOrderNo);
            final String _tmpOrderReferenceId;
            _tmpOrderReferenceId = _cursor.getString(_cursorIndexOfOrderReferenceId);
            _item.setOrderReferenceId(_tmpOrderReferenceId);
            final Integer _tmpOrderState;
            if (_cursor.isNull(_cursorIndexOfOrderState)) {
              _tmpOrderState = null;
            } else {
              _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
            }
            _item.setOrderState(_tmpOrderState);
            final Integer _tmpOrderTakenBy;
            if (_cursor.isNull(_cursorIndexOfOrderTakenBy)) {
              _tmpOrderTakenBy = null;
            } else {
              _tmpOrderTakenBy = _cursor.getInt(_cursorIndexOfOrderTakenBy);
            }
            _item.setOrderTakenBy(_tmpOrderTakenBy);
            final Integer _tmpOrderTypeId;
            if (_cursor.isNull(_cursorIndexOfOrderTypeId)) {
              _tmpOrderTypeId = null;
            } else {
              _tmpOrderTypeId = _cursor.getInt(_cursorIndexOfOrderTypeId);
            }
            _item.setOrderTypeId(_tmpOrderTypeId);
            final Integer _tmpPayStatus;
            if (_cursor.isNull(_cursorIndexOfPayStatus)) {
              _tmpPayStatus = null;
            } else {
              _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
            }
            _item.setPayStatus(_tmpPayStatus);
            // processedOffline is read in two steps to keep its three states. NULL stays null, and
            // any stored integer other than 0 becomes true, so 1 and even 2 both read back as
            // true.
            final Integer _tmpProcessedOffline;
            if (_cursor.isNull(_cursorIndexOfProcessedOffline)) {
              _tmpProcessedOffline = null;
            } else {
              _tmpProcessedOffline = _cursor.getInt(_cursorIndexOfProcessedOffline);
            }
            final Boolean _tmpProcessedOffline_1;
            if (_tmpProcessedOffline == null) {
              _tmpProcessedOffline_1 = null;
            } else {
              _tmpProcessedOffline_1 = _tmpProcessedOffline != 0;
            }
            _item.setProcessedOffline(_tmpProcessedOffline_1);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final Integer _tmpSubUserID;
            if (_cursor.isNull(_cursorIndexOfSubUserID)) {
              _tmpSubUserID = null;
            } else {
              _tmpSubUserID = _cursor.getInt(_cursorIndexOfSubUserID);
            }
            _item.setSubUserID(_tmpSubUserID);
            final Integer _tmpTableId;
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null;
            } else {
              _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
            }
            _item.setTableId(_tmpTableId);
            final Integer _tmpTransactionNo;
            if (_cursor.isNull(_cursorIndexOfTransactionNo)) {
              _tmpTransactionNo = null;
            } else {
              _tmpTransactionNo = _cursor.getInt(_cursorIndexOfTransactionNo);
            }
            _item.setTransactionNo(_tmpTransactionNo);
            final boolean _tmpIsPinpad;
            final int _tmp;
            // isPinpad has no isNull test, so a NULL here reads as 0 and becomes false, while any
            // nonzero value reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsPinpad);
            _tmpIsPinpad = _tmp != 0;
            _item.setPinpad(_tmpIsPinpad);
            final Integer _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            }
            _item.setSyncStatus(_tmpSyncStatus);
            final String _tmpAmountWithoutVat;
            _tmpAmountWithoutVat = _cursor.getString(_cursorIndexOfAmountWithoutVat);
            _item.setAmountWithoutVat(_tmpAmountWithoutVat);
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            _item.setVat(_tmpVat);
            final boolean _tmpSynced;
            final int _tmp_1;
            // synced follows the same rule as isPinpad.
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            final String _tmpHashKey;
            _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
            _item.setHashKey(_tmpHashKey);
            final int _tmpDeviceTransactionNo;
            // deviceTransactionNo is read straight into an int, so a NULL would come back as 0.
            _tmpDeviceTransactionNo = _cursor.getInt(_cursorIndexOfDeviceTransactionNo);
            _item.setDeviceTransactionNo(_tmpDeviceTransactionNo);
            // Rows are appended in cursor order, which is the ORDER BY order above.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, but the query object stays open for the next rerun.
          _cursor.close();
        }
      }

      // The query object cannot be released after one run, because the LiveData may rerun it on
      // every change. It goes back to Room's pool only when the garbage collector finalizes this
      // Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getAll. It runs once on the calling thread and returns a plain list,
   * oldest first under the same string ordering of clientCreatedDate. The per-row mapping matches
   * getAll exactly, so any change to one must be copied to the other and to bind.
   */
  @Override
  public List<Order> getAllOrdersASC() {
    final String _sql = "SELECT * from order_table ORDER BY clientCreatedDate ASC";
    // One-shot query with no arguments; unlike in getAll, it is released in the finally block
    // right after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as insertAll: this blocking read throws if a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on the calling thread; Room rejects queries on the main thread
    // unless the database was built to allow them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups by name, as in getAll, throwing if any expected column is missing.
      final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentId");
      final int _cursorIndexOfAuthenticatedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticatedCode");
      final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfClientCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCreatedDate");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfGuestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCount");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfOfflineUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineUniqueID");
      final int _cursorIndexOfOrderCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCheckout");
      final int _cursorIndexOfOrderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetails");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfOrderReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderReferenceId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfOrderTakenBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTakenBy");
      final int _cursorIndexOfOrderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeId");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfProcessedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "processedOffline");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "subUserID");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTransactionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNo");
      final int _cursorIndexOfIsPinpad = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinpad");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfAmountWithoutVat = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithoutVat");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      final int _cursorIndexOfDeviceTransactionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTransactionNo");
      // Presized from the row count; an empty table gives an empty list.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final Integer _tmpAgentId;
        // Same rule as getAll: test for NULL before getInt so that a missing number stays null
        // rather than 0.
        if (_cursor.isNull(_cursorIndexOfAgentId)) {
          _tmpAgentId = null;
        } else {
          _tmpAgentId = _cursor.getInt(_cursorIndexOfAgentId);
        }
        _item.setAgentId(_tmpAgentId);
        final String _tmpAuthenticatedCode;
        _tmpAuthenticatedCode = _cursor.getString(_cursorIndexOfAuthenticatedCode);
        _item.setAuthenticatedCode(_tmpAuthenticatedCode);
        final String _tmpBusinessDate;
        _tmpBusinessDate = _cursor.getString(_cursorIndexOfBusinessDate);
        _item.setBusinessDate(_tmpBusinessDate);
        final Integer _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getInt(_cursorIndexOfCheckoutBy);
        }
        _item.setCheckoutBy(_tmpCheckoutBy);
        final String _tmpClientCreatedDate;
        _tmpClientCreatedDate = _cursor.getString(_cursorIndexOfClientCreatedDate);
        _item.setClientCreatedDate(_tmpClientCreatedDate);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final Integer _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        }
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _item.setDeliveryAddress(_tmpDeliveryAddress);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final Integer _tmpGuestCount;
        if (_cursor.isNull(_cursorIndexOfGuestCount)) {
          _tmpGuestCount = null;
        } else {
          _tmpGuestCount = _cursor.getInt(_cursorIndexOfGuestCount);
        }
        _item.setGuestCount(_tmpGuestCount);
        final Integer _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpOfflineUniqueID;
        _tmpOfflineUniqueID = _cursor.getString(_cursorIndexOfOfflineUniqueID);
        _item.setOfflineUniqueID(_tmpOfflineUniqueID);
        final String _tmpOrderCheckout;
        _tmpOrderCheckout = _cursor.getString(_cursorIndexOfOrderCheckout);
        // The stored checkout text is rebuilt into a list by its converter, matching how bind
        // wrote it.
        _item.setOrderCheckout(OrderCheckoutConverter.stringToSomeObjectList(_tmpOrderCheckout));
        final String _tmpOrderDetails;
        _tmpOrderDetails = _cursor.getString(_cursorIndexOfOrderDetails);
        _item.setOrderDetails(OrderDetailConverter.stringToSomeObjectList(_tmpOrderDetails));
        final Integer _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID);
        }
        _item.setOrderID(_tmpOrderID);
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpOrderReferenceId;
        _tmpOrderReferenceId = _cursor.getString(_cursorIndexOfOrderReferenceId);
        _item.setOrderReferenceId(_tmpOrderReferenceId);
        final Integer _tmpOrderState;
        if (_cursor.isNull(_cursorIndexOfOrderState)) {
          _tmpOrderState = null;
        } else {
          _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        }
        _item.setOrderState(_tmpOrderState);
        final Integer _tmpOrderTakenBy;
        if (_cursor.isNull(_cursorIndexOfOrderTakenBy)) {
          _tmpOrderTakenBy = null;
        } else {
          _tmpOrderTakenBy = _cursor.getInt(_cursorIndexOfOrderTakenBy);
        }
        _item.setOrderTakenBy(_tmpOrderTakenBy);
        final Integer _tmpOrderTypeId;
        if (_cursor.isNull(_cursorIndexOfOrderTypeId)) {
          _tmpOrderTypeId = null;
        } else {
          _tmpOrderTypeId = _cursor.getInt(_cursorIndexOfOrderTypeId);
        }
        _item.setOrderTypeId(_tmpOrderTypeId);
        final Integer _tmpPayStatus;
        if (_cursor.isNull(_cursorIndexOfPayStatus)) {
          _tmpPayStatus = null;
        } else {
          _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        }
        _item.setPayStatus(_tmpPayStatus);
        // Same three-state read as getAll: NULL stays null, 0 becomes false and anything else
        // becomes true.
        final Integer _tmpProcessedOffline;
        if (_cursor.isNull(_cursorIndexOfProcessedOffline)) {
          _tmpProcessedOffline = null;
        } else {
          _tmpProcessedOffline = _cursor.getInt(_cursorIndexOfProcessedOffline);
        }
        final Boolean _tmpProcessedOffline_1;
        if (_tmpProcessedOffline == null) {
          _tmpProcessedOffline_1 = null;
        } else {
          _tmpProcessedOffline_1 = _tmpProcessedOffline != 0;
        }
        _item.setProcessedOffline(_tmpProcessedOffline_1);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpSubUserID;
        if (_cursor.isNull(_cursorIndexOfSubUserID)) {
          _tmpSubUserID = null;
        } else {
          _tmpSubUserID = _cursor.getInt(_cursorIndexOfSubUserID);
        }
        _item.setSubUserID(_tmpSubUserID);
        final Integer _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        }
        _item.setTableId(_tmpTableId);
        final Integer _tmpTransactionNo;
        if (_cursor.isNull(_cursorIndexOfTransactionNo)) {
          _tmpTransactionNo = null;
        } else {
          _tmpTransactionNo = _cursor.getInt(_cursorIndexOfTransactionNo);
        }
        _item.setTransactionNo(_tmpTransactionNo);
        final boolean _tmpIsPinpad;
        final int _tmp;
        // No isNull test for the primitive flag, so a NULL reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPinpad);
        _tmpIsPinpad = _tmp != 0;
        _item.setPinpad(_tmpIsPinpad);
        final Integer _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpAmountWithoutVat;
        _tmpAmountWithoutVat = _cursor.getString(_cursorIndexOfAmountWithoutVat);
        _item.setAmountWithoutVat(_tmpAmountWithoutVat);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        _item.setSynced(_tmpSynced);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpHashKey;
        _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        _item.setHashKey(_tmpHashKey);
        final int _tmpDeviceTransactionNo;
        // Primitive int read, so a NULL column becomes 0.
        _tmpDeviceTransactionNo = _cursor.getInt(_cursorIndexOfDeviceTransactionNo);
        _item.setDeviceTransactionNo(_tmpDeviceTransactionNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping a row
      // throws.
      _cursor.close();
      // Returns the query object to Room's pool now, since nothing reruns it after this method
      // returns.
      _statement.release();
    }
  }
}
