/*
 * Room data access for the categories table, with reads, a row count, single and bulk upserts, an
 * update and deletes. Both insert methods replace an existing row that has the same primary key.
 */
package com.elrono.g9smartmenu.persistance.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrono.g9smartmenu.model.catetories.Category

@Dao
interface CategoryDao {

    @Query("SELECT * FROM categories")
    suspend fun getAllCategoriesFromDB() : List<Category>

    /**
     * COUNT(*) always yields one row, so an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM categories")
    suspend fun getCategoryCountFromDB(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: Category)

    /**
     * Writes the whole list in one call, replacing each entry whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Category>)

    @Update
    suspend fun update(category: Category)

    @Delete
    suspend fun delete(category: Category)

    /**
     * Empties the table in one statement, unlike delete, which matches a single entity by its key.
     */
    @Query("DELETE FROM categories")
    suspend fun deleteAllCategories()
}
