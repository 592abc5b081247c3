/*
 * Shows a splash screen inside LoadingActivity and, after two seconds, routes according to what
 * SharedPreferencesManager has stored. Without an authenticated terminal code it opens the first
 * terminal login. With a code but no logged-in user it opens the second terminal login, and with
 * both it goes to the main activity.
 */
package com.jalroren.go.view.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.base.view.BaseFragment;

public class SplashFragment extends BaseFragment {

  public static Fragment newInstance() {
    return new SplashFragment();
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_splash;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both bars are hidden only when the host is a LoadingActivity; any other host keeps them.
    if (getActivity() != null && getActivity() instanceof LoadingActivity) {
      ((LoadingActivity) getActivity()).hideStatusBar();
      ((LoadingActivity) getActivity()).hideTitleBar();
    }
    // Created on the thread running onCreate, the main thread, so the delayed Runnable also runs
    // there; the delay is 2000 milliseconds.
    Handler handler=new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        AuthenticatedTerminalResponseModel authenticatedTerminalResponseModel=SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
        // A missing model, a missing terminal or an empty code all count as not authenticated,
        // since TextUtils.isEmpty treats null and empty alike.
        if (authenticatedTerminalResponseModel==null||authenticatedTerminalResponseModel.getTerminal()==null|| TextUtils.isEmpty(authenticatedTerminalResponseModel.getTerminal().getAuthenticatedCode())){

          // The activity is checked again at run time because the fragment may have been detached
          // during the delay, and then getActivity() returns null.
          if (getActivity() != null && getActivity() instanceof LoadingActivity) {
            ((LoadingActivity) getActivity()).replaceFragment(LoginFirstTerminalFragment.Companion.newInstance(),null);
          }
        }
        else {
          LoginTerminalResponseModel loginTerminalResponseModel=SharedPreferencesManager.getInstance().getLoginTerminalResponseModel();
          if (loginTerminalResponseModel==null||loginTerminalResponseModel.getUser()==null){
            if (getActivity() != null && getActivity() instanceof LoadingActivity) {
              ((LoadingActivity) getActivity()).replaceFragment(LoginSecondTerminalFragment.Companion.newInstance(),null);
            }
          }else {
            if (getActivity() != null && getActivity() instanceof LoadingActivity) {
              ((LoadingActivity) getActivity()).navigateToMainActivity();
            }
          }

        }

      }
    },2000);
  }
}
