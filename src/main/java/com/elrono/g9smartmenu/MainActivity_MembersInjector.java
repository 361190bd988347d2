/*
 * Sets the progressBarDelegate field of a MainActivity from a Provider of ProgressBarDelegate. The
 * constructor and create only store the Provider. injectMembers asks it for a delegate on each
 * call and passes that to the static setter, which callers can also use directly with a ready
 * delegate.
 */
package com.elrono.g9smartmenu;

import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ProgressBarDelegate> progressBarDelegateProvider;

  public MainActivity_MembersInjector(Provider<ProgressBarDelegate> progressBarDelegateProvider) {
    this.progressBarDelegateProvider = progressBarDelegateProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ProgressBarDelegate> progressBarDelegateProvider) {
    return new MainActivity_MembersInjector(progressBarDelegateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs once per injection, so whether activities share one delegate depends on how the
    // Provider is bound.
    injectProgressBarDelegate(instance, progressBarDelegateProvider.get());
  }

  public static void injectProgressBarDelegate(MainActivity instance,
      ProgressBarDelegate progressBarDelegate) {
    // Direct field write, so progressBarDelegate cannot be private in MainActivity; a null
    // delegate is stored as is.
    instance.progressBarDelegate = progressBarDelegate;
  }
}
