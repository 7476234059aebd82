package com.bribevel.gdcd;

import com.bribevel.base_lib.common.Config;
import com.bribevel.gdcd.home.activity.GuideActivity;
import com.bribevel.gdcd.home.activity.MainActivity;
import com.bribevel.gdcd.home.activity.WelcomeActivity;
import com.bribevel.gdcd.intercity.fragment.InterCityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3: the splash, the first-run guide and the main screen's tabs. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenLaterLaunchOpensMainOnIntercityTab() {
        Config.citycode = 0;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        GuideActivity guide = awaitNext(GuideActivity.class);
        assertEquals(440100, Config.citycode);
        guide.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(MainActivity.class);
        assertTrue(guide.isFinishing());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        main = awaitNext(MainActivity.class);
        InterCityFragment intercity = (InterCityFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.INTERCITY);
        assertTrue(intercity.isVisible());
        assertTrue(main.findViewById(R.id.img_intercity).isSelected());
    }
}
