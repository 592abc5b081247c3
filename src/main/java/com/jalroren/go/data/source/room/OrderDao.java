/*
 * Declares Room access to order_table. It provides a bulk insert that replaces clashing rows and a
 * delete by offlineUniqueID. It also reads orders sorted by clientCreatedDate: newest first as
 * LiveData, or oldest first as a plain list.
 */
package com.jalroren.go.data.source.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalroren.go.data.source.model.order_list.Order;

import java.util.List;

@Dao
public interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Order> orderList);

    @Query("DELETE FROM order_table WHERE offlineUniqueID == :id")
    void deleteOrderById(String id);

    @Query("SELECT * from order_table ORDER BY clientCreatedDate DESC")
    LiveData<List<Order>> getAll();

    /**
     * This is a blocking read, so Room needs it called off the main thread.
     */
    @Query("SELECT * from order_table ORDER BY clientCreatedDate ASC")
    List<Order> getAllOrdersASC();
}
