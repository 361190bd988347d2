/*
 * Supplies the ProgressBarDelegate created by AppModule and fails with an exception if that method
 * returns null.
 */
package com.elrono.g9smartmenu.di;

import com.elrono.g9smartmenu.screens.progressbar.ProgressBarDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesProgressBarDelegateFactory implements Factory<ProgressBarDelegate> {
  @Override
  public ProgressBarDelegate get() {
    return providesProgressBarDelegate();
  }

  /**
   * The factory keeps no fields, so every call returns the same instance. The holder class that
   * creates it loads only on first use.
   */
  public static AppModule_ProvidesProgressBarDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressBarDelegate providesProgressBarDelegate() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesProgressBarDelegate());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesProgressBarDelegateFactory INSTANCE = new AppModule_ProvidesProgressBarDelegateFactory();
  }
}
