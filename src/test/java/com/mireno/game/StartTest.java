package com.mireno.game;

import android.content.Intent;
import android.view.View;

import com.mireno.game.activity.StartPageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.mireno.game", StartPageActivity.class.getName());
    }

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
}
