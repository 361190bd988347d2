/*
 * Builds a MenuRepository from a dinette DAO, a category DAO and a MenuApi. One provider is stored
 * for each dependency. Each get pulls all three and passes them, in that order, to AppModule's
 * provider method. Dagger's null check rejects a null result from that method.
 */
package com.elrono.g9smartmenu.di;

import com.elrono.g9smartmenu.network.MenuApi;
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao;
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao;
import com.elrono.g9smartmenu.repository.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMenuRepositoryFactory implements Factory<MenuRepository> {
  private final Provider<DinetteDao> dinetteDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<MenuApi> apiProvider;

  public AppModule_ProvideMenuRepositoryFactory(Provider<DinetteDao> dinetteDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<MenuApi> apiProvider) {
    this.dinetteDaoProvider = dinetteDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MenuRepository get() {
    // Each call asks every provider for a value. Whether these values are shared instances is
    // decided by how the providers are scoped, not here.
    return provideMenuRepository(dinetteDaoProvider.get(), categoryDaoProvider.get(), apiProvider.get());
  }

  /**
   * Unlike the stateless factories, this one builds a new factory on every call, because each call
   * can carry different providers.
   */
  public static AppModule_ProvideMenuRepositoryFactory create(Provider<DinetteDao> dinetteDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<MenuApi> apiProvider) {
    return new AppModule_ProvideMenuRepositoryFactory(dinetteDaoProvider, categoryDaoProvider, apiProvider);
  }

  public static MenuRepository provideMenuRepository(DinetteDao dinetteDao, CategoryDao categoryDao,
      MenuApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMenuRepository(dinetteDao, categoryDao, api));
  }
}
