package com.mh.es;

/** Generated Hilt interface for {@link App}. */
public interface App_GeneratedInjector {
  /**
   * Assigns the App instance's injected fields. SingletonC implements this, so the
   * application-level component performs the injection.
   */
  void injectApp(App app);
}
