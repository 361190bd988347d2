/*
 * Registers app-wide Hilt bindings in the singleton component: the Retrofit menu API, a progress
 * bar delegate, the application Context and the menu repository. Every provider here is
 * @Singleton, so each value is built once and shared for the app's lifetime. The repository
 * provider combines the API from this module with DAOs supplied by the database module.
 */
package com.elrono.g9smartmenu.di

import Constants
import android.content.Context

import com.elrono.g9smartmenu.network.MenuApi
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao
import com.elrono.g9smartmenu.repository.MenuRepository
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideMenuApi(): MenuApi {
        // Retrofit rejects a base URL without a trailing slash, so keep the final "/". The system
        // property "g9smartmenu.base_url" points a run at another address of the same service.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("g9smartmenu.base_url", Constants.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MenuApi::class.java)
    }

    /**
     * One delegate is shared by every injection point, so all of them see the same progress state.
     */
    @Provides
    @Singleton
    fun providesProgressBarDelegate(): ProgressBarDelegate {
        return ProgressBarDelegate()
    }

    /**
     * Exposes the application context as a plain Context binding.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(@ApplicationContext context: Context): Context {
        return context
    }

    /**
     * The repository takes the singleton API and the DAOs built from the singleton database.
     */
    @Provides
    @Singleton
    fun provideMenuRepository(
        dinetteDao: DinetteDao,
        categoryDao: CategoryDao,
        api: MenuApi
    ): MenuRepository {
        return MenuRepository(api = api, dinetteDao = dinetteDao, categoryDao = categoryDao)
    }
}
