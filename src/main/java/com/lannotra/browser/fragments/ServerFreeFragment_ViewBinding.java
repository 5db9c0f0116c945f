/*
 * Binds the fragment's recycler field from a root view and clears it on unbind. A second unbind
 * throws IllegalStateException because the target has already been nulled.
 */
package com.lannotra.browser.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannotra.browser.R;

import butterknife.internal.Utils;

public class ServerFreeFragment_ViewBinding implements Unbinder {
  private ServerFreeFragment target;

  @UiThread
  public ServerFreeFragment_ViewBinding(ServerFreeFragment target, View source) {
    this.target = target;
    // The quoted field name appears in the exception that ButterKnife throws when the view is
    // missing or has the wrong type.
    target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'regionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerFreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail fast.
    this.target = null;

    target.regionsRecyclerView = null;
  }
}
