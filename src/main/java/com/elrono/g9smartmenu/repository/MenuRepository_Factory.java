/*
 * Supplies MenuRepository objects to Dagger by pulling a MenuApi, DinetteDao and CategoryDao from
 * the stored providers and passing them to the MenuRepository constructor. Nothing is cached, so
 * every get() produces a fresh repository, and any reuse depends on how those providers are
 * scoped.
 */
package com.elrono.g9smartmenu.repository;

import com.elrono.g9smartmenu.network.MenuApi;
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao;
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<MenuApi> apiProvider;

  private final Provider<DinetteDao> dinetteDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public MenuRepository_Factory(Provider<MenuApi> apiProvider,
      Provider<DinetteDao> dinetteDaoProvider, Provider<CategoryDao> categoryDaoProvider) {
    this.apiProvider = apiProvider;
    this.dinetteDaoProvider = dinetteDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public MenuRepository get() {
    // Each provider is asked once per call, in argument order. The results go straight to
    // newInstance, which callers holding the three dependencies may also call directly.
    return newInstance(apiProvider.get(), dinetteDaoProvider.get(), categoryDaoProvider.get());
  }

  public static MenuRepository_Factory create(Provider<MenuApi> apiProvider,
      Provider<DinetteDao> dinetteDaoProvider, Provider<CategoryDao> categoryDaoProvider) {
    return new MenuRepository_Factory(apiProvider, dinetteDaoProvider, categoryDaoProvider);
  }

  public static MenuRepository newInstance(MenuApi api, DinetteDao dinetteDao,
      CategoryDao categoryDao) {
    return new MenuRepository(api, dinetteDao, categoryDao);
  }
}
