/*
 * Declares Room access to item_table: insert writes one Item and replaces any row it clashes with,
 * and getAll observes every row as LiveData.
 */
package com.jalroren.go.data.source.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalroren.go.data.source.model.product.Item;

import java.util.List;

@Dao
public interface ItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Item item);

    @Query("SELECT * FROM item_table")
    LiveData<List<Item>> getAll();
}
