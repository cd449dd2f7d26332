/*
 * Drives the launch and home screens under Robolectric through the AppTestCase helpers. A first
 * run shows the guide page and leaves StartPageActivity for MainActivity once the guide button is
 * clicked. A run with a cached user skips the guide and restores a session whose token the backend
 * maps to USER_ID. The tab test checks that the rb_rechange tab opens WeChatloginActivity while
 * logged out and switches the pager once logged in.
 */
package com.mireno.game;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mireno.game.activity.StartPageActivity;
import com.mireno.game.fragment.PersonalCenterFragment;

import org.junit.Test;

import app.login.LoginUtils;
import fragments.FragmentFactory;
import com.mireno.game.login.activity.WeChatloginActivity;
import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // With a cached user the guide is already hidden before any idling.
        assertEquals(View.GONE, start.findViewById(R.id.rl_guilde_page).getVisibility());
        idle(2500);
        follow(start);
        assertTrue(LoginUtils.isLoggedIn());
        // The restored token must be one the backend state knows, and it must map to USER_ID.
        assertEquals(USER_ID, backend.state().userOfToken(UserSession.getInstance().getAccount()));
    }

    @Test
    public void tabsSwitchAndTheCityTabNeedsALogIn() throws Exception {
        MainActivity main = startApp();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewPager);
        click(main, R.id.rb_rechange);
        assertEquals(WeChatloginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The logged-out click leaves the pager on its first page.
        assertEquals(0, pager.getCurrentItem());
        newProcess();

        main = startLoggedIn();
        pager = (ViewPager) main.findViewById(R.id.main_viewPager);
        click(main, R.id.rb_rechange);
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab(1).getView().isShown());
        click(main, R.id.rb_exchange);
        idle(500);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab(2).getView().isShown());
        assertTrue(tab(2) instanceof PersonalCenterFragment);
    }

    /**
     * Reads the shared FragmentFactory.homeFragments list, whose positions match the pager's page
     * indices; the list is raw, hence the cast.
     */
    private static Fragment tab(int position) {
        return (Fragment) FragmentFactory.homeFragments.get(position);
    }
}
