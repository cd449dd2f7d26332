package com.mireno.game;

import android.view.View;

import com.mireno.game.activity.StartPageActivity;

import org.junit.Test;

import app.login.LoginUtils;
import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideThenMain() throws Exception {
        StartPageActivity start = AppTestCase.start(launcher());
        idle(1500);
        assertEquals(View.VISIBLE, start.findViewById(R.id.rl_guilde_page).getVisibility());
        click(start, R.id.guide_btn);
        idle(1500);
        MainActivity main = follow(start);
        assertTrue(start.isFinishing());
        assertTrue(main.findViewById(R.id.rb_home).isShown());
    }

    @Test
    public void laterRunSkipsTheGuideAndRestoresTheUser() throws Exception {
        cacheLoggedInUser();
        StartPageActivity start = AppTestCase.start(launcher());
        assertEquals(View.GONE, start.findViewById(R.id.rl_guilde_page).getVisibility());
        idle(2500);
        follow(start);
        assertTrue(LoginUtils.isLoggedIn());
        assertEquals(USER_ID, backend.state().userOfToken(UserSession.getInstance().getAccount()));
    }
}
