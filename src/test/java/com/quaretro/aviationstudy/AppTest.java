/*
 * Robolectric tests that check the built app's startup theming and resources: the manifest label,
 * icon and splash theme, and the switch to AppTheme at runtime. They also check the splash theme's
 * layered background and EditText reset style, the generated R identifiers, the configuration
 * values, and the bundled image and font. Each test reads resources through the Robolectric
 * application or a launched MainActivity and shares no state with the others.
 */
package com.quaretro.aviationstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void startsOnTheSplashThenRunsOnAppTheme() throws Exception {
    var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    var packages = activity.getPackageManager();
    assertEquals("Aviation Study", activity.getApplicationInfo().loadLabel(packages));
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
    // The manifest still declares the splash theme even though onCreate switches to AppTheme, so
    // the next assertions confirm the swap through a window background that is no longer layered.
    assertEquals(R.style.Theme_App_SplashScreen, packages.getActivityInfo(activity.getComponentName(), 0).theme);
    var theme = activity.obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    assertFalse(theme.getDrawable(0) instanceof LayerDrawable);
    assertEquals(activity.getColor(R.color.colorPrimary), theme.getColor(1, 0));
  }

  @Test
  public void splashThemeLayersTheBackgroundAndResetsEditText() {
    var theme = app.getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var splash = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.editTextStyle});
    assertTrue(splash.getDrawable(0) instanceof LayerDrawable);
    // editTextStyle points at ResetEditText, whose background the next lines resolve as an inset
    // drawable.
    assertEquals(R.style.ResetEditText, splash.getResourceId(1, 0));
    var editText = theme.obtainStyledAttributes(R.style.ResetEditText, new int[] {android.R.attr.background});
    assertTrue(editText.getDrawable(0) instanceof InsetDrawable);
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    // Walks every nested R class, such as drawable or string, and checks each static id field it
    // declares.
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        var name = type.getSimpleName() + "/" + field.getName();
        // Resource names write style names with dots, so the field style/Theme_App_SplashScreen
        // maps to style/Theme.App.SplashScreen, while other types keep their underscores.
        assertEquals("com.quaretro.aviationstudy:" + (name.startsWith("style") ? name.replace('_', '.') : name),
            app.getResources().getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void settingsReadBack() {
    assertEquals("contain", app.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", app.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("light", app.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void bundledImageAndFontLoad() throws Exception {
    assertTrue(app.getDrawable(R.drawable.assets_images_aviation_study) instanceof BitmapDrawable);
    // Opening and closing the raw stream proves the font resource resolves; a missing one makes
    // openRawResource throw.
    app.getResources().openRawResource(R.raw.assets_fonts_poppinsbold).close();
  }
}
