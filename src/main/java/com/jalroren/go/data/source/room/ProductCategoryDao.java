/*
 * Writes, updates and wipes Category rows, and reads them back three ways: once as a single
 * blocking result, as a Flowable row count and as LiveData.
 */
package com.jalroren.go.data.source.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jalroren.go.data.source.model.product.Category;

import io.reactivex.Flowable;

/**
 * The catalogue is kept as one root Category row whose mCategory column holds the whole tree.
 */
@Dao
public interface ProductCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Category... categories);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Category... categories);

    @Query("DELETE FROM product_category_table")
    void deleteAll();

    /**
     * Returns one Category. With several rows, Room maps only the first; with none, it returns
     * null.
     */
    @Transaction
    @Query("SELECT * from product_category_table")
    Category getAllCategorise();

    /**
     * The Flowable emits the count again whenever the table changes, for example 0 after deleteAll
     * and 1 after inserting a single category.
     */
    @Transaction
    @Query("SELECT COUNT(*) from product_category_table")
    Flowable<Long> getCategoryCount();

    @Transaction
    @Query("SELECT * from product_category_table")
    LiveData<Category> getAllCategoriseAsLiveData();
}
