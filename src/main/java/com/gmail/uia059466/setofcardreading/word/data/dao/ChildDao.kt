/*
 * Room data access for Child rows. It lists all children with the highest order first, fetches or
 * watches one child by uuid as a plain value, a Flow or a LiveData, and deletes, inserts or
 * replaces rows.
 */
package com.gmail.uia059466.setofcardreading.word.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChildDao {
  /**
   * Sorted by order descending, so the Child with the largest order comes first, and the LiveData
   * emits again whenever Room sees the Child table change.
   */
  @Query("SELECT * FROM Child ORDER BY `order` DESC")
  abstract fun selectAllLiveData(): LiveData<List<Child>>

  @Query("SELECT * FROM Child ORDER BY `order` DESC")
  abstract fun selectAll(): List<Child>

  @Query("SELECT * FROM Child WHERE uuid = :uuid")
  abstract fun getByUuid(uuid: String): Child
  @Query("SELECT * FROM Child WHERE uuid = :uuid")
  abstract fun getByUuidFlow(uuid: String): Flow<Child>

  @Query("SELECT * FROM Child WHERE uuid = :uuid")
  abstract fun observeByUuid(uuid: String): LiveData<Child>

  @Query("DELETE FROM Child WHERE uuid = :uuid")
  abstract fun deleteByUuid(uuid: String)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(child: Child)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  abstract fun update(child: Child)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(productAndAgent: List<Child>)

}
