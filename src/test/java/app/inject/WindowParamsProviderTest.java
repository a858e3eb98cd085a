/*
 * Checks the window presets that WindowParamsProvider builds from supplied DisplayMetrics for
 * kinds 0 and 3. For kind 4, it checks that the provider returns the DisplayMetrics of the
 * application it is given.
 */
package app.inject;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.DisplayMetrics;
import com.google.android.gms.internal.measurement.o0_2;
import layout.WindowParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowParamsProviderTest {

  private static WindowParams preset(int kind, DisplayMetrics metrics) {
    return (WindowParams) new WindowParamsProvider(new o0_2(), () -> metrics, kind).get();
  }

  @Test
  public void presetsFollowDisplayMetrics() {
    DisplayMetrics metrics = new DisplayMetrics();
    metrics.widthPixels = 1080;
    metrics.heightPixels = 1920;

    WindowParams banner = preset(0, metrics);
    // The expected values repeat the provider's expressions, so float rounding matches: 960 high
    // and 972 wide for a 1080 by 1920 display.
    assertEquals((int) (1920 * 0.5f), (int) banner.maxHeight);
    assertEquals((int) (1080 * 0.9f), (int) banner.maxWidth);
    assertEquals(48, (int) banner.gravity);
    assertEquals(65824, (int) banner.windowFlags);
    assertEquals(-1, (int) banner.windowWidth);
    assertEquals(0.3f, banner.widthWeight, 0f);
    assertEquals(true, banner.autoDismiss);

    WindowParams card = preset(3, metrics);
    // The card uses a double factor for height, giving 1536, and a float factor for width, giving
    // 756.
    assertEquals((int) (1920 * 0.8), (int) card.maxHeight);
    assertEquals((int) (1080 * 0.7f), (int) card.maxWidth);
    assertEquals(0.6f, card.widthWeight, 0f);
    assertEquals(1.0f, card.heightWeight, 0f);
    assertEquals(327970, (int) card.windowFlags);
    assertEquals(false, card.backgroundEnabled);

    // Kind 4 measures the application's default display.
    Application app = RuntimeEnvironment.getApplication();
    // For kind 4 the supplier yields the application instead of metrics, and the result is
    // compared with that application's own display metrics.
    DisplayMetrics measured = (DisplayMetrics) new WindowParamsProvider(new o0_2(), () -> app, 4).get();
    assertEquals(app.getResources().getDisplayMetrics().widthPixels, measured.widthPixels);
    assertEquals(app.getResources().getDisplayMetrics().heightPixels, measured.heightPixels);
  }
}
