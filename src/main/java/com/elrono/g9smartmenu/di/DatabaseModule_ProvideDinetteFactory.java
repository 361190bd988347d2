/*
 * Turns a MenuDataBase into its DinetteDao by passing it to DatabaseModule's provider method. The
 * database comes from a provider given at construction.
 */
package com.elrono.g9smartmenu.di;

import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao;
import com.elrono.g9smartmenu.persistance.room.db.MenuDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDinetteFactory implements Factory<DinetteDao> {
  private final Provider<MenuDataBase> databaseProvider;

  public DatabaseModule_ProvideDinetteFactory(Provider<MenuDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DinetteDao get() {
    // The database is fetched from its provider on every get, so any caching of the database or
    // the DAO is left to that provider and to the module.
    return provideDinette(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDinetteFactory create(Provider<MenuDataBase> databaseProvider) {
    return new DatabaseModule_ProvideDinetteFactory(databaseProvider);
  }

  /**
   * Throws if the module returns null instead of a DAO.
   */
  public static DinetteDao provideDinette(MenuDataBase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDinette(database));
  }
}
