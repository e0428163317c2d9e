package com.lx.app.es.wxapi;

import dagger.hilt.internal.UnsafeCasts;
import com.api.common.ui.activity.WexinBaseActivity;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_WXEntryActivity extends WexinBaseActivity {
  private boolean injected = false;

  Hilt_WXEntryActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WXEntryActivity_GeneratedInjector) this.generatedComponent()).injectWXEntryActivity(UnsafeCasts.<WXEntryActivity>unsafeCast(this));
    }
  }
}
