/*
 * Hands out the MenuApi built by AppModule and throws if that method returns null. The factory has
 * no state, so a single instance held in a lazily loaded holder class serves every caller.
 */
package com.elrono.g9smartmenu.di;

import com.elrono.g9smartmenu.network.MenuApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMenuApiFactory implements Factory<MenuApi> {
  @Override
  public MenuApi get() {
    return provideMenuApi();
  }

  public static AppModule_ProvideMenuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuApi provideMenuApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMenuApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideMenuApiFactory INSTANCE = new AppModule_ProvideMenuApiFactory();
  }
}
