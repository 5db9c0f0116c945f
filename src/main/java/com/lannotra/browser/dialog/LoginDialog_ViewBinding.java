/*
 * Connects LoginDialog's views. The constructor looks up the host and carrier fields and the auth
 * button, then routes the button's clicks to onLoginBtnClick. unbind clears all of them again, and
 * it works only once after the bind.
 */
package com.lannotra.browser.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotra.browser.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View authButton;

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    target.hostUrlEditText = Utils.findRequiredViewAsType(source, R.id.host_url_ed, "field 'hostUrlEditText'", EditText.class);
    target.carrierIdEditText = Utils.findRequiredViewAsType(source, R.id.carrier_id_ed, "field 'carrierIdEditText'", EditText.class);
    // The description is used only in the error raised when the view is missing.
    authButton = Utils.findRequiredView(source, R.id.auth_btn, "method 'onLoginBtnClick'");
    // Debounced: after a click it ignores further clicks until a re-enable it posts to the main
    // thread has run, so onLoginBtnClick runs once per burst.
    authButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a second unbind hits the check above and throws.
    this.target = null;

    target.hostUrlEditText = null;
    target.carrierIdEditText = null;

    authButton.setOnClickListener(null);
    authButton = null;
  }
}
