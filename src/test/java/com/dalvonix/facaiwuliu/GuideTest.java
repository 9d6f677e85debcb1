/*
 * Checks the launch guide under Robolectric: on a first launch the pager shows, and its enter
 * button leads to login and clears the first-launch flag. A second launch goes straight to login,
 * and a signed-in user lands on MainActivity.
 */
package com.dalvonix.facaiwuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dalvonix.facaiwuliu.Activity.GuideActivity;
import com.dalvonix.facaiwuliu.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest extends BackendTest {

    @Test
    public void firstLaunchShowsTheGuideThenLoginThenHome() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The first page's background image arrives asynchronously, so the wait is for its
        // drawable.
        await(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.iv_bg)).getDrawable() != null);

        pager.setCurrentItem(1);
        // The enter button is looked up only after switching to the second page.
        await(() -> guide.findViewById(R.id.btn_enter) != null);
        guide.findViewById(R.id.btn_enter).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // App.getFirst is false after entering, which is why the next launch skips the pager.
        assertFalse(App.getFirst(context()));

        GuideActivity again = Robolectric.setupActivity(GuideActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        signIn(newUser("1"));
        GuideActivity loggedIn = Robolectric.setupActivity(GuideActivity.class);
        Intent home = shadowOf(loggedIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
