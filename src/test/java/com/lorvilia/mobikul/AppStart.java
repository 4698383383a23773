package com.lorvilia.mobikul;

import android.app.Activity;

import androidx.core.view.GravityCompat;

import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ShopServer;

/**
 * The app's start (README): runs the app from its launcher against the stand-in shop server as a
 * new user would, through on-boarding to the home page, prints the texts on each screen and writes
 * target/home.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            Activity activity = AppDriver.next(AppDriver.launch());
            if (activity instanceof OnBoardingActivity) {
                OnBoardingActivity onBoarding = (OnBoardingActivity) activity;
                AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
                print(onBoarding);
                onBoarding.mContentViewBinding.titleView.performClick();
                activity = AppDriver.next(onBoarding);
            }
            HomeActivity home = (HomeActivity) activity;
            print(home);
            AppDriver.screenshot(home, "target/home.png");
            System.out.println("screenshot: target/home.png");
            home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppDriver.waitFor(() -> home.mContentViewBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
            print(home);
            AppDriver.screenshot(home, "target/drawer.png");
            System.out.println("screenshot: target/drawer.png");
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(activity)) {
            System.out.println(text);
        }
    }
}
