/*
 * Declares the Room database at schema version 1 over seven entity tables and exposes three DAOs.
 * Room generates the concrete subclass, and each abstract method returns the matching generated
 * DAO.
 */
package com.gmail.uia059466.setofcardreading.word.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.gmail.uia059466.setofcardreading.word.data.core.Favorite
import com.gmail.uia059466.setofcardreading.word.data.core.FavoriteDao
import com.gmail.uia059466.setofcardreading.word.data.dao.ChildDao
import com.gmail.uia059466.setofcardreading.word.data.dao.ProductsDao
import com.gmail.uia059466.setofcardreading.word.data.entity.*

@Database(entities = [ Product::class, ProductGroup::class, Profile::class, Child::class, DictionaryWord::class, Statistics::class, Favorite::class], version = 1) //entities: массив используемых типов данных в БД
abstract class AppDatabaseNew : RoomDatabase() {
    abstract fun productsDao(): ProductsDao
    abstract fun childDao(): ChildDao
    // FavoriteDao reads both the favorite and product tables, so both entities must stay listed
    // here.
    abstract fun favoriteDao(): FavoriteDao
}
