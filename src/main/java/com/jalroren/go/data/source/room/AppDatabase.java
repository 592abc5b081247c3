package com.jalroren.go.data.source.room;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's Room database, version 32. AppDatabase_Impl holds the tables: order_table,
 * product_category_table, item_table, category_table and customer_table.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final int VERSION = 32;

    public static final Migration MIGRATION_22_32 = new RebuildMigration(22);
    public static final Migration MIGRATION_24_32 = new RebuildMigration(24);
    public static final Migration MIGRATION_30_32 = new RebuildMigration(30);

    public abstract ItemDao itemDao();

    public abstract CategoryDao categoryDao();

    public abstract ProductCategoryDao productCategoryDao();

    public abstract OrderDao orderDao();

    public abstract CustomerDao customerDao();

    /**
     * Brings an older file to version 32 by dropping the app's tables and creating them again in
     * the current form. Rows stored before are lost, as with a destructive migration.
     */
    private static class RebuildMigration extends Migration {

        RebuildMigration(int startVersion) {
            super(startVersion, VERSION);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppDatabase_Impl.dropTables(database);
            AppDatabase_Impl.createTables(database);
        }
    }
}
