/*
 * Checks push handling under Robolectric: a messaging intent started into PushNotificationService
 * posts notification 0 on the default channel, subscribes to any topic given, and tapping it opens
 * the link in an ACTION_VIEW intent. SplashActivity given the same data extras subscribes and
 * opens the link itself. FirebaseMessaging.subscribedTopics is static, so tests that check it
 * clear it first.
 */
package com.ixnoza.sparkvpn.Services.BackgroundServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixnoza.sparkvpn.Controllers.SplashActivity;
import com.ixnoza.sparkvpn.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
  private static final String LINK = "https://example.com/offer";
  private final Application app = RuntimeEnvironment.getApplication();

  @Test public void messageWithLinkAndTopicPostsANotificationThatOpensTheLink() throws Exception {
    FirebaseMessaging.subscribedTopics.clear();
    // The gcm.* extras carry the notification's title and body; REMOTE_DATA_LINK and
    // REMOTE_DATA_TOPIC are data entries the service reads.
    Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        .putExtra("gcm.n.e", "1").putExtra("gcm.notification.title", "Sale")
        .putExtra("gcm.n.body", "Half price today")
        .putExtra("REMOTE_DATA_LINK", LINK).putExtra("REMOTE_DATA_TOPIC", "offers");
    Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);

    NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager manager = shadowOf(system);
    // The notification can arrive after startCommand returns, so this polls up to 200 times 25 ms,
    // 5 s in all, for id 0.
    for (int i = 0; i < 200 && manager.getNotification(0) == null; i++) Thread.sleep(25);
    Notification posted = manager.getNotification(0);
    assertNotNull(posted);
    assertEquals(app.getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID), posted.getChannelId());
    assertNotNull(system.getNotificationChannel(posted.getChannelId()));
    assertEquals("Sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Half price today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(R.drawable.ic_notification, posted.getSmallIcon().getResId());
    assertEquals(app.getColor(R.color.appLogoPrimaryColor), posted.color);
    assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    assertEquals(Arrays.asList("offers"), Arrays.asList(FirebaseMessaging.subscribedTopics.toArray()));

    // Sending the content intent and idling the main looper records the started activity, which
    // must view the link.
    posted.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(Uri.parse(LINK), opened.getData());
  }

  @Test public void dataOnlyMessageStillPostsANotificationThatOpensTheLink() throws Exception {
    // Only the link, no title or body extras, still yields a posted notification with the same tap
    // behaviour.
    Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("REMOTE_DATA_LINK", LINK);
    Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);

    ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    for (int i = 0; i < 200 && manager.getNotification(0) == null; i++) Thread.sleep(25);
    Notification posted = manager.getNotification(0);
    assertNotNull(posted);
    posted.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Uri.parse(LINK), shadowOf(app).getNextStartedActivity().getData());
  }

  /** A tray notification's tap starts SplashActivity with the message data: it subscribes and opens the link. */
  @Test public void splashWithPushExtrasSubscribesAndOpensTheLink() {
    FirebaseMessaging.subscribedTopics.clear();
    Intent tap = new Intent(app, SplashActivity.class)
        .putExtra("REMOTE_DATA_LINK", LINK).putExtra("REMOTE_DATA_TOPIC", "news");
    // setup() takes the activity through create, start and resume, and idling then runs the work
    // it posted.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(FirebaseMessaging.subscribedTopics.contains("news"));
    Intent opened = shadowOf(app).getNextStartedActivity();
    // The splash screen may ask for a permission first.
    while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction())) opened = shadowOf(app).getNextStartedActivity();
    assertNotNull(opened);
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(Uri.parse(LINK), opened.getData());
    // Once the link is handed off the splash screen finishes itself.
    assertTrue(splash.isFinishing());
  }
}
