/*
 * Dagger factory for CategoryDao. Every get() asks databaseProvider for the database and takes a
 * DAO from DatabaseModule. checkNotNullFromProvides throws if the module returns null.
 */
package com.elrono.g9smartmenu.di;

import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao;
import com.elrono.g9smartmenu.persistance.room.db.MenuDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CategoryDao taken from the MenuDataBase that databaseProvider returns.
 */
public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final Provider<MenuDataBase> databaseProvider;

  public DatabaseModule_ProvideCategoryDaoFactory(Provider<MenuDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    // No caching here: each call goes back to databaseProvider and to the module.
    return provideCategoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCategoryDaoFactory create(Provider<MenuDataBase> databaseProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(databaseProvider);
  }

  public static CategoryDao provideCategoryDao(MenuDataBase database) {
    // The static form lets callers that already hold a database skip the Provider.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCategoryDao(database));
  }
}
