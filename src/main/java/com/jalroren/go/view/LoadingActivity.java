package com.jalroren.go.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.utils.FragmentUtil;
import com.jalroren.go.view.base.view.BaseActivity;
import com.jalroren.go.view.base.view.OnBackPressedInterface;
import com.jalroren.go.view.login.SplashFragment;

/**
 * Launcher. Hosts the splash and login screens in one container and hands over to MainActivity
 * once a user is logged in.
 */
public class LoadingActivity extends BaseActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        MyBaseApplication.getInstance().getDaggerComponent().inject(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // After a recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            replaceFragment(SplashFragment.newInstance(), null);
        }
    }

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideTitleBar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showTitleBar(String title) {
        toolbar.setTitle(title);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * A back arrow; tapping it goes back like the back key.
     */
    public void setNavigationIcon() {
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(this);
        arrow.setProgress(1f);
        toolbar.setNavigationIcon(arrow);
    }

    /**
     * A null name keeps the transaction off the back stack.
     */
    public void replaceFragment(Fragment fragment, String backStackName) {
        FragmentUtil.replaceFragment(this, getSupportFragmentManager(), R.id.container, fragment, backStackName);
    }

    public void navigateToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The current screen may consume back (returning true); otherwise the default handling runs.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentUtil.getCurrentFragment(getSupportFragmentManager(), R.id.container);
        if (fragment instanceof OnBackPressedInterface && ((OnBackPressedInterface) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
