package com.quaretro.aviationstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.LayerDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startsOnTheSplashThenRunsOnAppTheme() throws Exception {
    var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    var packages = activity.getPackageManager();
    assertEquals("Aviation Study", activity.getApplicationInfo().loadLabel(packages));
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
    assertEquals(R.style.Theme_App_SplashScreen, packages.getActivityInfo(activity.getComponentName(), 0).theme);
    var theme = activity.obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    assertFalse(theme.getDrawable(0) instanceof LayerDrawable);
    assertEquals(activity.getColor(R.color.colorPrimary), theme.getColor(1, 0));
  }
}
