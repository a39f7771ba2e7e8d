package com.dravitia.designforce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dravitia.designforce.activity.LoginActivity;
import com.dravitia.designforce.fragment.LandingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (the README's start command runs this class): App, then LaunchActivity from
 * the launcher, to the first screen that waits for the user, saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A first start, logged out, ends on the landing screen with sign-up and log-in. */
    @Test
    public void firstStartShowsTheLandingScreen() throws Exception {
        Activity top = AppDriver.launch(new Intent());

        assertTrue(top instanceof LoginActivity);
        Fragment shown = ((AppCompatActivity) top).getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(shown instanceof LandingFragment);
        Button signUp = top.findViewById(R.id.btnSignUp);
        assertEquals(View.VISIBLE, signUp.getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.btnExtra).getVisibility());

        AppDriver.picture(top, "start");
    }
}
