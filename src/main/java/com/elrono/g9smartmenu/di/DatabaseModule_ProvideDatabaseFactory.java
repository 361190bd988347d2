/*
 * Dagger factory for MenuDataBase. get() reads the Context from contextProvider and passes it to
 * DatabaseModule.provideDatabase. A null result throws instead of being handed on.
 */
package com.elrono.g9smartmenu.di;

import android.content.Context;

import com.elrono.g9smartmenu.persistance.room.db.MenuDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the MenuDataBase from the application context. Unscoped here; the component holds the
 * result as a singleton.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MenuDataBase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuDataBase get() {
    // Each call builds a database afresh unless the provider is wrapped, as it is with DoubleCheck
    // in SingletonCImpl.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static MenuDataBase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
