/*
 * Gives Hilt the application's component manager and injects the application before the platform's
 * onCreate runs.
 */
package com.elrono.g9smartmenu;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * SmartMenuApplication's base: it holds the singleton component, built on first use with the
 * application as its context, and injects the application in onCreate.
 */
public abstract class Hilt_SmartMenuApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself is the context module's Context, which SingletonCImpl later hands
      // to the database and PreferenceManager.
      return DaggerSmartMenuApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SmartMenuApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected state is ready by the time
    // Application.onCreate and the subclass's own code run.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes a second call a no-op.
    if (!injected) {
      injected = true;
      ((SmartMenuApplication_GeneratedInjector) generatedComponent()).injectSmartMenuApplication(UnsafeCasts.<SmartMenuApplication>unsafeCast(this));
    }
  }
}
