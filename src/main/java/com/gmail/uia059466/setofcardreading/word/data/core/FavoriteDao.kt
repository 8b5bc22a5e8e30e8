/*
 * Keeps one favorite row per product id and joins the favorite table to product to return whole
 * favorite products.
 */
package com.gmail.uia059466.setofcardreading.word.data.core

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gmail.uia059466.setofcardreading.word.data.entity.Product

@Dao
interface FavoriteDao {
    /**
     * This is an inner join, so a favorite whose productId matches no product.uuid is left out.
     */
    @Query("SELECT product.* FROM favorite join product on favorite.productId = product.uuid")
    fun getFavoriteProducts(): List<Product>

    /**
     * With REPLACE, adding an id that is already a favorite overwrites its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavorite(obj: Favorite)

    @Delete
    suspend fun removeFavorite(obj: Favorite)

    @Query("SELECT productId FROM favorite")
    fun getFavorites(): List<String>
}
