package com.quaretro.aviationstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  @Test
  public void splashThemeLayersTheBackgroundAndResetsEditText() {
    var theme = RuntimeEnvironment.getApplication().getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var splash = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.editTextStyle});
    assertTrue(splash.getDrawable(0) instanceof LayerDrawable);
    assertEquals(R.style.ResetEditText, splash.getResourceId(1, 0));
    var editText = theme.obtainStyledAttributes(R.style.ResetEditText, new int[] {android.R.attr.background});
    assertTrue(editText.getDrawable(0) instanceof InsetDrawable);
  }
}
