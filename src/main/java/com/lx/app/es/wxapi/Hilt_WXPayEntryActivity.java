package com.lx.app.es.wxapi;

import dagger.hilt.internal.UnsafeCasts;
import com.api.common.ui.activity.WexinBaseActivity;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_WXPayEntryActivity extends WexinBaseActivity {
  private boolean injected = false;

  Hilt_WXPayEntryActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WXPayEntryActivity_GeneratedInjector) this.generatedComponent()).injectWXPayEntryActivity(UnsafeCasts.<WXPayEntryActivity>unsafeCast(this));
    }
  }
}
