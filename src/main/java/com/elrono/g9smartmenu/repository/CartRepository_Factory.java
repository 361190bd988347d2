/*
 * Builds CartRepository instances for Dagger. The three stored providers are read on every get()
 * call, so each call yields a new CartRepository wired to whatever MenuApi, DinetteDao and
 * CategoryDao those providers return at that moment. Any reuse of these objects comes from how the
 * providers are scoped, not from this class.
 */
package com.elrono.g9smartmenu.repository;

import com.elrono.g9smartmenu.network.MenuApi;
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao;
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<MenuApi> apiProvider;

  private final Provider<DinetteDao> dinetteDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public CartRepository_Factory(Provider<MenuApi> apiProvider,
      Provider<DinetteDao> dinetteDaoProvider, Provider<CategoryDao> categoryDaoProvider) {
    this.apiProvider = apiProvider;
    this.dinetteDaoProvider = dinetteDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CartRepository get() {
    // Providers are queried in constructor order. newInstance is public and static, so code that
    // already holds the three dependencies can skip the providers.
    return newInstance(apiProvider.get(), dinetteDaoProvider.get(), categoryDaoProvider.get());
  }

  public static CartRepository_Factory create(Provider<MenuApi> apiProvider,
      Provider<DinetteDao> dinetteDaoProvider, Provider<CategoryDao> categoryDaoProvider) {
    return new CartRepository_Factory(apiProvider, dinetteDaoProvider, categoryDaoProvider);
  }

  public static CartRepository newInstance(MenuApi api, DinetteDao dinetteDao,
      CategoryDao categoryDao) {
    return new CartRepository(api, dinetteDao, categoryDao);
  }
}
