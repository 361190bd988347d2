/*
 * Produces SmartMenuViewModel instances for Dagger from a MenuRepository, PreferenceManager and
 * ProgressBarDelegate. The constructor and create() only store the three providers. They are read
 * when get() runs, and every get() call constructs a new view model with the dependencies the
 * providers return then.
 */
package com.elrono.g9smartmenu.screens;

import com.elrono.g9smartmenu.persistance.PreferenceManager;
import com.elrono.g9smartmenu.repository.MenuRepository;
import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMenuViewModel_Factory implements Factory<SmartMenuViewModel> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ProgressBarDelegate> progressBarDelegateProvider;

  public SmartMenuViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProgressBarDelegate> progressBarDelegateProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.progressBarDelegateProvider = progressBarDelegateProvider;
  }

  @Override
  public SmartMenuViewModel get() {
    // Arguments are fetched in constructor order. Nothing is cached here, so whether two view
    // models share a repository or delegate depends only on the providers' scoping.
    return newInstance(menuRepositoryProvider.get(), preferenceManagerProvider.get(), progressBarDelegateProvider.get());
  }

  public static SmartMenuViewModel_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProgressBarDelegate> progressBarDelegateProvider) {
    return new SmartMenuViewModel_Factory(menuRepositoryProvider, preferenceManagerProvider, progressBarDelegateProvider);
  }

  /**
   * Static path that bypasses the providers, for callers already holding the dependencies.
   */
  public static SmartMenuViewModel newInstance(MenuRepository menuRepository,
      PreferenceManager preferenceManager, ProgressBarDelegate progressBarDelegate) {
    return new SmartMenuViewModel(menuRepository, preferenceManager, progressBarDelegate);
  }
}
