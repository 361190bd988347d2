/*
 * Declares the hook through which the activity component injects MainActivity.
 */
package com.elrono.g9smartmenu;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
