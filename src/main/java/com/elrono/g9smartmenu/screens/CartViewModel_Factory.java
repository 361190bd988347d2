/*
 * Creates CartViewModel for Dagger from a CartRepository, PreferenceManager and
 * ProgressBarDelegate taken from three providers. The providers are stored at construction and
 * read lazily, so creating the factory resolves nothing. Each get() then resolves the three
 * dependencies and returns a new CartViewModel.
 */
package com.elrono.g9smartmenu.screens;

import com.elrono.g9smartmenu.persistance.PreferenceManager;
import com.elrono.g9smartmenu.repository.CartRepository;
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ProgressBarDelegate> progressBarDelegateProvider;

  public CartViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProgressBarDelegate> progressBarDelegateProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.progressBarDelegateProvider = progressBarDelegateProvider;
  }

  @Override
  public CartViewModel get() {
    // If the progress-bar provider is an unscoped ProgressBarDelegate_Factory, every view model
    // built here receives its own delegate instance.
    return newInstance(cartRepositoryProvider.get(), preferenceManagerProvider.get(), progressBarDelegateProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProgressBarDelegate> progressBarDelegateProvider) {
    // Only wraps the providers; no dependency is resolved until get().
    return new CartViewModel_Factory(cartRepositoryProvider, preferenceManagerProvider, progressBarDelegateProvider);
  }

  public static CartViewModel newInstance(CartRepository cartRepository,
      PreferenceManager preferenceManager, ProgressBarDelegate progressBarDelegate) {
    return new CartViewModel(cartRepository, preferenceManager, progressBarDelegate);
  }
}
