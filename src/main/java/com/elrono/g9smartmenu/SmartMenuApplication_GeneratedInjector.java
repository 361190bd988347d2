/*
 * Declares the single hook the singleton component uses to inject the application.
 */
package com.elrono.g9smartmenu;

public interface SmartMenuApplication_GeneratedInjector {
  void injectSmartMenuApplication(SmartMenuApplication smartMenuApplication);
}
