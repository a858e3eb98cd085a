/*
 * Tests how the details screen handles native ads through StandInAdNetwork, which tearDown resets
 * after each test. The first test opens and fully tears down one DetailActivity, then opens a
 * second and expects its TemplateView to hold an ad and styles and to be visible. The second test
 * keeps a destroyed screen's fragment and passes a late result to a NativeAdLoadedCallback for it.
 * The late object must then end up destroyed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.StandInAdNetwork;
import com.google.android.gms.internal.ads.bo;
import com.ixnoza.sparkvpn.Controllers.DetailActivity;
import com.ixnoza.sparkvpn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdScreenTest {
  @After public void tearDown() {
    StandInAdNetwork.reset();
  }

  /** onStart clears the view's callback, so the first visit preloads the ad the next one shows. */
  @Test public void nativeAdReachesTheDetailsScreen() {
    // The first visit runs the whole lifecycle through destroy, and the idle runs its posted work
    // before the second visit.
    Robolectric.buildActivity(DetailActivity.class).setup().pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idle();
    DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();

    TemplateView template = activity.findViewById(R.id.native_ad_placeholder);
    // Both nativeAd and styles must be set on the template before it is shown.
    assertNotNull(template.nativeAd);
    assertNotNull(template.styles);
    assertEquals(View.VISIBLE, template.getVisibility());
  }

  @Test public void nativeAdForAClosedDetailsScreenIsDestroyed() {
    ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class).setup();
    // The fragment is taken before destroy, so a reference survives the closed screen.
    DetailsFragment fragment =
        (DetailsFragment) screen.get().m().findFragmentById(R.id.fragment_container);
    screen.pause().stop().destroy();

    bo late = new bo("late");
    // A load that completes after the screen was destroyed must not be kept. The callback must
    // mark the passed object's a.destroyed.
    new NativeAdLoadedCallback(0, fragment).onLoaded(late);
    assertTrue(late.a.destroyed);
  }
}
