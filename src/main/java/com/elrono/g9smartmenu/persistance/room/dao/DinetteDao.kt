/*
 * Room data access for the dinettes table, storing the Data entity. It mirrors the category
 * access: read-all, count, upserting inserts, update and deletes.
 */
package com.elrono.g9smartmenu.persistance.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrono.g9smartmenu.model.dinettes.Data

@Dao
interface DinetteDao {

    @Query("SELECT * FROM dinettes")
    suspend fun getAllDinettesFromDB() : List<Data>

    /**
     * Returns 0 for an empty table, because a count query always produces a row.
     */
    @Query("SELECT COUNT(*) FROM dinettes")
    suspend fun getDinettesCountFromDB(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dinette: Data)

    /**
     * Replaces rows whose primary key matches, so reloading the same dinettes does not add
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dinettes: List<Data>)

    @Update
    suspend fun update(dinette: Data)

    @Delete
    suspend fun delete(dinette: Data)

    @Query("DELETE FROM dinettes")
    suspend fun deleteAllDinettes()
}
