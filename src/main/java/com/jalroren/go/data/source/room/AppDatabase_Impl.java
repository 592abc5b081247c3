/*
 * Supplies the Room database behind AppDatabase: it creates, drops, checks and clears the five app
 * tables, and builds each DAO the first time it is asked for. TABLE_NAMES and CREATE_TABLES are
 * parallel arrays read by index, so they must keep the same order and the same length.
 * AppDatabase's migrations also call createTables and dropTables. The delegate given to
 * RoomOpenHelper supplies createAllTables for a new file, onValidateSchema to check the tables
 * after a migration, and onOpen to start the invalidation tracker that drives LiveData queries.
 */
package com.jalroren.go.data.source.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Room implementation of AppDatabase, loaded by Room.databaseBuilder().build() by name. It
 * creates the tables, checks them on open and after a migration, and hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // createAllTables stores this value in room_master_table, and it is also passed to
  // RoomOpenHelper, which compares it with the stored value when a file is opened; the two must
  // match for an existing file to open.
  private static final String IDENTITY_HASH = "5b0c2f5e8d3a4f6e9c1b7a2d4e6f8a0c";

  /** Every table, in the order of CREATE_TABLES. Tables read through LiveData or Flowable must be here. */
  private static final String[] TABLE_NAMES = {"order_table", "product_category_table", "item_table",
      "category_table", "customer_table"};

  // Column lists follow the entity fields and the columns the DAOs bind and read.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `order_table` (`agentId` INTEGER, `authenticatedCode` TEXT, `businessDate` TEXT, `checkoutBy` INTEGER, `clientCreatedDate` TEXT, `comments` TEXT, `customerId` INTEGER, `deliveryAddress` TEXT, `desc` TEXT, `guestCount` INTEGER, `mode` INTEGER, `offlineUniqueID` TEXT NOT NULL, `orderCheckout` TEXT, `orderDetails` TEXT, `orderID` INTEGER, `orderNo` INTEGER, `orderReferenceId` TEXT, `orderState` INTEGER, `orderTakenBy` INTEGER, `orderTypeId` INTEGER, `payStatus` INTEGER, `processedOffline` INTEGER, `status` INTEGER, `subUserID` INTEGER, `tableId` INTEGER, `transactionNo` INTEGER, `isPinpad` INTEGER NOT NULL, `syncStatus` INTEGER, `amountWithoutVat` TEXT, `vat` TEXT, `synced` INTEGER NOT NULL, `location` TEXT, `hashKey` TEXT, `deviceTransactionNo` INTEGER NOT NULL, PRIMARY KEY(`offlineUniqueID`))",
      "CREATE TABLE IF NOT EXISTS `product_category_table` (`mAlternateName` TEXT, `mCategory` TEXT, `mCategoryId` INTEGER NOT NULL, `mDescription` TEXT, `mDisplayOrder` INTEGER, `mImageURL` TEXT, `mLastUpdatedDt` TEXT, `mLocationCode` INTEGER, `mName` TEXT, `mStatus` INTEGER NOT NULL, `mSubCategory` TEXT, `itemList` TEXT, `errorCode` TEXT, `error` TEXT, PRIMARY KEY(`mCategoryId`))",
      "CREATE TABLE IF NOT EXISTS `item_table` (`mAlternateName` TEXT, `mBarcode` TEXT, `mCategoryId` INTEGER, `mDescription` TEXT, `mDisplayOrder` INTEGER, `mImageURL` TEXT, `mItemId` INTEGER, `mItemType` TEXT, `mLastUpdateDt` TEXT, `mLocationCode` INTEGER, `mName` TEXT, `mPrice` REAL, `mPriceType` INTEGER NOT NULL, `mPriceWithVAT` REAL, `mStatus` INTEGER NOT NULL, `mSubCategoryId` INTEGER, `unit` TEXT, `groupModifiers` TEXT, `formattedPrice` TEXT, PRIMARY KEY(`mItemId`))",
      "CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `name` TEXT, `mSubCategory` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `customer_table` (`fullName` TEXT, `mobile` TEXT NOT NULL, `email` TEXT, `gender` TEXT, `address` TEXT, `city` TEXT, `country` TEXT, `area` TEXT, `carDetails` TEXT, `dOB` TEXT, `empCode` TEXT, `notes` TEXT, `telePhone` TEXT, `zipCode` TEXT, `customerID` INTEGER NOT NULL, `lastOrder` TEXT, `vatId` TEXT, PRIMARY KEY(`mobile`))"
  };

  /** Picks the column names out of a CREATE TABLE statement above. */
  private static final Pattern COLUMN = Pattern.compile("`(\\w+)` (?:TEXT|INTEGER|REAL)");

  // Each DAO field starts null and is filled once by its getter; volatile makes sure the unlocked
  // first check sees a fully built DAO.
  private volatile OrderDao _orderDao;

  private volatile ProductCategoryDao _productCategoryDao;

  private volatile ItemDao _itemDao;

  private volatile CategoryDao _categoryDao;

  private volatile CustomerDao _customerDao;

  // Every statement is CREATE TABLE IF NOT EXISTS, so if a file already has a table of that name,
  // the old table and its columns are kept as they are.
  static void createTables(SupportSQLiteDatabase _db) {
    for (String _sql : CREATE_TABLES) {
      _db.execSQL(_sql);
    }
  }

  // Drops tables by name only, so a table missing from TABLE_NAMES, such as room_master_table,
  // stays in place.
  static void dropTables(SupportSQLiteDatabase _db) {
    for (String _table : TABLE_NAMES) {
      _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // VERSION comes from AppDatabase; RoomOpenHelper compares it with the file's version to decide
    // whether to create, migrate or simply open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        createTables(_db);
        // The master row records IDENTITY_HASH under a fixed id; INSERT OR REPLACE keeps a single
        // row even if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this when no migration path exists and destructive migration is
        // allowed. After the drop, each registered callback is told through
        // onDestructiveMigration.
        dropTables(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in RoomDatabase and starts change tracking on it before any user
        // callback gets the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      /**
       * Simpler than Room's own check: every table must exist with exactly the columns named in
       * its CREATE statement. Types and keys are not compared.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Walks the two parallel arrays by index, checking TABLE_NAMES[i] against
        // CREATE_TABLES[i]; the check stops at the first table that does not match.
        for (int _i = 0; _i < TABLE_NAMES.length; _i++) {
          final Set<String> _expected = new HashSet<String>();
          // Example: for category_table the pattern matches `id` INTEGER, `name` TEXT and
          // `mSubCategory` TEXT, which gives {id, name, mSubCategory}. `PRIMARY KEY(`id`)` is
          // skipped, because its closing backtick is followed by ")" and not by a type.
          final Matcher _matcher = COLUMN.matcher(CREATE_TABLES[_i]);
          while (_matcher.find()) {
            _expected.add(_matcher.group(1));
          }
          // A table that does not exist reads back with no columns, so it fails the comparison
          // below.
          final TableInfo _existing = TableInfo.read(_db, TABLE_NAMES[_i]);
          // Set equality ignores order, so columns in a different order still pass, but an extra
          // or missing column fails, and Room then refuses to open the file and reports the
          // message built here.
          if (!_expected.equals(_existing.columns.keySet())) {
            return new RoomOpenHelper.ValidationResult(false, TABLE_NAMES[_i] + ".\n Expected columns:\n" + _expected
                + "\n Found:\n" + _existing.columns.keySet());
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // The file name and the open-helper factory both come from the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Runs inside RoomDatabase's constructor, before this class's fields are set, so it only uses
    // static data.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE_NAMES);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since this empties every table and then vacuums the
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String _table : TABLE_NAMES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended: the checkpoint moves write-ahead-log pages into the
      // main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    // This first check takes no lock. The synchronized block checks again, so two threads racing
    // here still create only one OrderDao; the other four DAO getters follow the same pattern.
    if (_orderDao != null) {
      return _orderDao;
    }
    synchronized (this) {
      if (_orderDao == null) {
        _orderDao = new OrderDao_Impl(this);
      }
      return _orderDao;
    }
  }

  @Override
  public ProductCategoryDao productCategoryDao() {
    if (_productCategoryDao != null) {
      return _productCategoryDao;
    }
    synchronized (this) {
      if (_productCategoryDao == null) {
        _productCategoryDao = new ProductCategoryDao_Impl(this);
      }
      return _productCategoryDao;
    }
  }

  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    }
    synchronized (this) {
      if (_itemDao == null) {
        _itemDao = new ItemDao_Impl(this);
      }
      return _itemDao;
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    }
    synchronized (this) {
      if (_categoryDao == null) {
        _categoryDao = new CategoryDao_Impl(this);
      }
      return _categoryDao;
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    }
    synchronized (this) {
      if (_customerDao == null) {
        _customerDao = new CustomerDao_Impl(this);
      }
      return _customerDao;
    }
  }
}
