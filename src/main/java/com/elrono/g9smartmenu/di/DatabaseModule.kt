/*
 * Builds the Room database once for the app and hands out its DAOs from it. The DAO providers lack
 * @Singleton, so each injection asks the shared database for its DAO again.
 */
package com.elrono.g9smartmenu.di

import android.content.Context

import androidx.room.Room

import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao
import com.elrono.g9smartmenu.persistance.room.db.MenuDataBase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): MenuDataBase {
        // "menu_database" is the file name on the device, so renaming it opens a different, empty
        // database.
        return Room.databaseBuilder(
            context,
            MenuDataBase::class.java,
            "menu_database"
        ).build()
    }

    @Provides
    fun provideDinette(database: MenuDataBase): DinetteDao = database.dinetteDao()
    @Provides
    fun provideCategoryDao(database: MenuDataBase): CategoryDao = database.categoryDao()
}
