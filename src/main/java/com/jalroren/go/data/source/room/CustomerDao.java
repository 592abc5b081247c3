package com.jalroren.go.data.source.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalroren.go.data.source.model.customer.Customer;

import java.util.List;

/**
 * Customers are keyed by mobile, so storing a customer again under the same mobile replaces it,
 * customerID included.
 */
@Dao
public interface CustomerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Customer> customers);

    @Query("SELECT * FROM customer_table")
    LiveData<List<Customer>> getAll();

    @Query("SELECT * FROM customer_table WHERE customerID = :customerID LIMIT 1")
    LiveData<Customer> getById(int customerID);

    @Query("SELECT * FROM customer_table WHERE customerID = :customerID LIMIT 1")
    Customer findById(int customerID);
}
