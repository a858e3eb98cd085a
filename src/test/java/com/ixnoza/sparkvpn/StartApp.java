/*
 * Drives the app end to end under Robolectric. LocalRun serves a three-server list, a /links
 * document pointing back at that list, and a 204 answer. SplashActivity is built, and the main
 * looper is stepped until the splash starts an activity with a component; permission requests met
 * on the way are granted. That activity is then built from the captured Intent and run for a
 * second. Each call to show() prints the screen's texts and saves a numbered PNG, using Canvas
 * under native graphics or draw() walking the view tree under legacy graphics.
 */
package com.ixnoza.sparkvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app from its launcher, SplashActivity, against a server on 127.0.0.1 that serves a
 * server list, follows it to the main screen, prints each screen's texts and writes a PNG of each
 * under target/start-app/. Run it with: mvn -q -o -B test -Dtest=StartApp (its name matches none of
 * the suite's test patterns, so plain mvn test leaves it out).
 */
@RunWith(StartApp.Runner.class)
public class StartApp {
  /**
   * Robolectric's native graphics where it ships its native runtime (Linux x86_64, macOS, Windows);
   * on Linux on Arm it has none, so there the legacy mode runs and the pictures are drawn from the
   * view tree (boxes, colours and texts).
   */
  public static final class Runner extends RobolectricTestRunner {
    /**
     * False only when os.name starts with Linux and os.arch is aarch64 or starts with arm; for
     * example, Linux with aarch64 gives LEGACY, and Linux with amd64 gives NATIVE.
     */
    static final boolean NATIVE = !(System.getProperty("os.name").startsWith("Linux")
        && System.getProperty("os.arch").matches("aarch64|arm.*"));

    static {
      // Runs when the class loads, before the runner's constructor, so the property is set before
      // Robolectric builds any sandbox.
      System.setProperty("robolectric.graphicsMode", NATIVE ? "NATIVE" : "LEGACY");
    }

    public Runner(Class<?> testClass) throws InitializationError {
      super(testClass);
    }
  }

  /**
   * basedir is the module directory when Maven's surefire sets it; otherwise the path is relative
   * to the working directory.
   */
  private final File out = new File(System.getProperty("basedir", "."), "target/start-app");
  private int screens;

  @Test public void start() throws Exception {
    try (LocalRun run = new LocalRun("/servers", "/servers", "/servers", "/links", "/config")) {
      // dataLinks names this same server's /servers, so a list fetched through the links is the
      // same three-server list.
      run.answer("/servers", 200, LocalRun.serverList("Germany", "France", "Japan"))
          .answer("/links", 200, "{\"dataLinks\":[\"" + run.base + "/servers\"]}")
          .answer("/generate_204", 204, "");
      // TestUrl is aimed at the local /generate_204 path, which answers 204 with an empty body.
      AppConfig.TestUrl = run.base + "/generate_204";
      System.out.println("Server on " + run.base + ", serving a list of 3 servers");

      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      show(splash);
      Intent next = null;
      // The deadline is wall-clock time, 30 s from now; the loop ends once an Intent with a
      // component has been captured.
      for (long end = System.currentTimeMillis() + 30_000; next == null; ) {
        // A visible retry button means the splash gave up; the screen is saved first so the
        // failure can be seen.
        if (System.currentTimeMillis() > end || splash.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE) {
          show(splash);
          throw new AssertionError("The splash did not reach the main screen; server requests: " + run.requests);
        }
        step(100);
        // getNextStartedActivity removes the Intent it returns, so each started Intent is seen
        // once.
        Intent started = shadowOf(splash).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
          next = started;
        } else if (started != null) {
          ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
          System.out.println("The user allows " + String.join(", ", asked.requestedPermissions));
          shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
          // 0 is PackageManager.PERMISSION_GRANTED; the grant is also made on the application, so
          // later permission checks pass.
          splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        }
      }
      show(splash);
      // The class is loaded by the name in the Intent, and the Intent is passed on so that
      // getIntent() sees its extras.
      Activity home = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      // 1000 ms is twenty 50 ms rounds of looper time, plus the same again in real sleep.
      step(1000);
      show(home);
      System.out.println("Server requests: " + run.requests);
    }
  }

  /** Runs the main looper for ms of its clock, at about the pace of real time. */
  private static void step(long ms) throws InterruptedException {
    // Rounds are whole 50 ms steps, so step(120) runs three rounds, which is 150 ms of looper
    // clock and 150 ms of real time.
    for (long done = 0; done < ms; done += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      // The local server and the app's background threads run in real time, so the sleep keeps the
      // paused looper clock from racing ahead of them.
      Thread.sleep(50);
    }
  }

  private void show(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    // screens is incremented before use, so the files are numbered from 1 in the order shown, for
    // example 1-SplashActivity.png.
    File png = new File(out, ++screens + "-" + activity.getClass().getSimpleName() + ".png");
    System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
    for (String text : LocalRun.texts(root)) {
      System.out.println("   " + text.replace('\n', ' '));
    }
    out.mkdirs();
    if (Runner.NATIVE) {
      // Needs a laid-out decor view: a width or height of 0 makes both createBitmap and
      // BufferedImage throw IllegalArgumentException.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (OutputStream file = new FileOutputStream(png)) {
        // PNG is lossless, so Android ignores the quality argument of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
      }
    } else {
      BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_ARGB);
      Graphics2D graphics = image.createGraphics();
      draw(root, graphics);
      graphics.dispose();
      ImageIO.write(image, "png", png);
    }
  }

  /** The legacy-mode picture: each visible view's background colour or outline, and its text. */
  private static void draw(View view, Graphics2D graphics) {
    // Returning before the child loop also skips everything under an invisible or gone view.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    int[] at = new int[2];
    // Window coordinates place nested views at their absolute position without adding up parent
    // offsets.
    view.getLocationInWindow(at);
    if (view.getBackground() instanceof ColorDrawable) {
      // The true argument keeps the alpha byte of the ARGB colour, so translucent backgrounds stay
      // translucent.
      graphics.setColor(new java.awt.Color(((ColorDrawable) view.getBackground()).getColor(), true));
      graphics.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
    } else if (!(view instanceof ViewGroup)) {
      graphics.setColor(java.awt.Color.LIGHT_GRAY);
      // One is subtracted because drawRect covers width plus one pixels, which would spill past
      // the view's edge.
      graphics.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      graphics.setColor(new java.awt.Color(text.getCurrentTextColor(), true));
      try {
        // The baseline is set at half the height plus 5; for example, a view at y 100 that is 48
        // high gets its text at 129.
        graphics.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(), at[1] + view.getHeight() / 2 + 5);
      } catch (RuntimeException | Error noFonts) {
        // A machine without fonts gets the boxes only; the texts are printed anyway.
      }
    }
    // Children are drawn after their parent, so they paint over its background.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      draw(((ViewGroup) view).getChildAt(i), graphics);
    }
  }
}
