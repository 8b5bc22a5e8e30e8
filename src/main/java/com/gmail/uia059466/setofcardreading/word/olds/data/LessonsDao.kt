/*
 * Declares the Room queries on the Lesson table: inserts that replace rows, updates and deletes, a
 * favourite-flag update, reads of favourite card lists, and header queries that select four
 * columns into LessonHeader.
 */
package com.gmail.uia059466.setofcardreading.word.olds.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LessonsDao {
    /**
     * When the key clashes with an existing row, that row is replaced; returns the row id of the
     * new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Lesson): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<Lesson>)

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: Lesson): Int

    @Query("DELETE FROM Lesson")
    fun deleteAll()

    /**
     * Returns how many rows were deleted, which is 0 for an unknown id.
     */
    @Query("DELETE FROM Lesson WHERE id = :id")
    fun deleteById(id: Long): Int

    @Query("UPDATE Lesson SET isFavorite = :isFavorite WHERE id = :id")
    fun setIsFavorite(id: Long, isFavorite: Boolean)

    /**
     * Reads the card list of each favourite lesson as its stored string.
     */
    @Query("SELECT list FROM Lesson WHERE isFavorite")
    fun getAllFavorites(): List<String>

    /**
     * Same as the query above, but leaves out the lesson with this id.
     */
    @Query("SELECT list FROM Lesson WHERE isFavorite AND id != :notId")
    fun getAllFavorites(notId: Long): List<String>

    @Query("SELECT * FROM Lesson WHERE id = :id")
    fun getLessonById(id: Long): Lesson?

    //Type conversion + constructors parameters
    @Query("SELECT id, name, description, isFavorite FROM Lesson")
    fun getLessonHeader(): List<LessonHeader>

    //Type conversion + constructors parameters
    @Query("SELECT id, name, description, isFavorite FROM Lesson WHERE isFavorite = 1")
    fun getFavoriteAll(): List<LessonHeader>

    //Type conversion + constructors parameters
    @Query("SELECT id, name, description, isFavorite FROM Lesson WHERE isErrors = 1")
    fun getErrorsAll(): List<LessonHeader>

	//sets the same description on every lesson
	@Query("UPDATE Lesson SET description = :description")
	fun cleanDbNoRate(description: String)
	
	/**
	 * Returns the highest id among favourite lessons.
	 */
	@Query("SELECT MAX(id) FROM Lesson WHERE isFavorite")
	fun getMaxAllFavorites(): Int
}
