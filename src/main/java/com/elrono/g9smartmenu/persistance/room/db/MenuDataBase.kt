/*
 * Defines the Room database holding the dinette and category tables and exposes one data access
 * object for each.
 */
package com.elrono.g9smartmenu.persistance.room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.elrono.g9smartmenu.model.catetories.Category
import com.elrono.g9smartmenu.model.dinettes.Data
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao

/**
 * With version 1 and no exported schema, any change to these entities needs a higher version and a
 * migration, or Room fails when it opens the database.
 */
@Database(
    entities = [Data::class, Category::class],
    version = 1,
    exportSchema = false
)
/**
 * Registers the converter Room uses for column types it cannot store directly.
 */
@TypeConverters(CategoryTypeConverter::class)
abstract class MenuDataBase : RoomDatabase() {
    abstract fun dinetteDao(): DinetteDao
    abstract fun categoryDao(): CategoryDao
}
