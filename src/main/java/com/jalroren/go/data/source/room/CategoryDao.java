/*
 * Room data access for category_table: a replacing insert of one category, a live list of every
 * row, and a delete of all rows.
 */
package com.jalroren.go.data.source.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalroren.go.data.source.model.category.CategoryModel;

import java.util.List;

@Dao
public interface CategoryDao {

    /**
     * A category whose id is already stored replaces that stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CategoryModel categoryModel);

    @Query("SELECT * FROM category_table")
    LiveData<List<CategoryModel>> getAll();

    @Query("DELETE FROM category_table")
    void deleteAll();
}
