/*
 * Supplies ProgressBarDelegate through its no-argument constructor. create() returns a single
 * holder-initialized factory, but get() still builds a new delegate on every call.
 */
package com.elrono.g9smartmenu.screens.progressbar;

import dagger.internal.Factory;

public final class ProgressBarDelegate_Factory implements Factory<ProgressBarDelegate> {
  @Override
  public ProgressBarDelegate get() {
    return newInstance();
  }

  public static ProgressBarDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressBarDelegate newInstance() {
    return new ProgressBarDelegate();
  }

  private static final class InstanceHolder {
    private static final ProgressBarDelegate_Factory INSTANCE = new ProgressBarDelegate_Factory();
  }
}
