/*
 * Assigns the paid fragment's recycler field from a root view and releases it on unbind. Only one
 * unbind is allowed, because the stored target is nulled and a repeat call throws
 * IllegalStateException.
 */
package com.lannotra.browser.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannotra.browser.R;

import butterknife.internal.Utils;

public class ServerPaidFragment_ViewBinding implements Unbinder {
  private ServerPaidFragment target;

  @UiThread
  public ServerPaidFragment_ViewBinding(ServerPaidFragment target, View source) {
    this.target = target;
    // If the view is absent or not a RecyclerView, ButterKnife throws an exception naming this
    // field.
    target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'regionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerPaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before releasing the view is what makes a repeated unbind detectable.
    this.target = null;

    target.regionsRecyclerView = null;
  }
}
