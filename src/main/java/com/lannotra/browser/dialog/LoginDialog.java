/*
 * Collects a server host URL and a carrier ID in a title-less dialog and passes them to the
 * hosting activity. When the dialog attaches, the activity becomes the callback only if it
 * implements LoginCallback. onViewCreated binds the fields and fills them from the application's
 * stored preferences. On the auth button, any empty field falls back to its default, the callback
 * gets the credentials and then the completion signal, and the dialog dismisses itself. Detaching
 * clears the callback.
 */
package com.lannotra.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannotra.browser.MainApp;
import com.lannotra.browser.R;

public class LoginDialog extends DialogFragment {
  @BindView(R.id.host_url_ed)
  public EditText hostUrlEditText;
  @BindView(R.id.carrier_id_ed)
  public EditText carrierIdEditText;
  /**
   * Set only when the attaching context implements LoginCallback, and reset to null in onDetach.
   */
  private LoginCallback listener;

  public static LoginDialog newInstance() {
    LoginDialog fragment = new LoginDialog();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof LoginCallback) {
      this.listener = (LoginCallback) context;
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // A window feature has to be requested before content is added to the window, so it is done as
    // soon as the dialog object exists.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_login, container);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.listener = null;
  }

  @OnClick(R.id.auth_btn)
  public void onLoginBtnClick(View v) {
    String host = hostUrlEditText.getText().toString();
    // An empty field uses the same default host that onViewCreated shows when nothing is stored,
    // so clearing the field and submitting gives the default.
    host = host.equals("") ? "https://d2isj403unfbyl.cloudfront.net" : host;
    String carrierId = carrierIdEditText.getText().toString();
    carrierId = carrierId.equals("") ? "your_carrier_id" : carrierId;
    // The callback receives the credentials first and the completion signal second, then the
    // dialog closes.
    listener.onCredentialsSubmitted(host, carrierId);
    listener.onLoginCompleted();
    dismiss();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The edit texts stay null until ButterKnife binds them, so this must come before the setText
    // calls below.
    ButterKnife.bind(this, view);
    SharedPreferences prefs = ((MainApp) getActivity().getApplication()).getPreferences();
    // A missing preference key yields the same defaults that the click handler substitutes for
    // empty input.
    hostUrlEditText.setText(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://d2isj403unfbyl.cloudfront.net"));
    carrierIdEditText.setText(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "your_carrier_id"));
    hostUrlEditText.requestFocus();
    // Together with the focus request, this opens the soft keyboard on the host field as soon as
    // the dialog appears.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  public interface LoginCallback {
    void onLoginCompleted();

    void onCredentialsSubmitted(String host, String carrierId);
  }
}
