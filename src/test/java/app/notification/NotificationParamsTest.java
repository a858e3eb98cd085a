/*
 * Tests NotificationParams over plain Bundles. A lookup by the short gcm.n. key also finds a value
 * stored under the matching gcm.notification. key. isNotification accepts only the string "1"
 * under either form of the e key. Values are fixed when the object is built, so later puts are not
 * seen.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Firebase Messaging role (tag 27): gcm.n.* getters over a copied Bundle. */
@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {

  @Test
  public void readsShortKeysAndTheirLongAlias() {
    Bundle data = new Bundle();
    data.putString("gcm.n.title", "Hello");
    data.putString("gcm.notification.body", "World");
    data.putString("gcm.n.e", "1");
    // The Bundle mixes both key forms, so a single object has to serve short and long lookups.
    NotificationParams params = new NotificationParams(data);

    assertEquals("Hello", params.getString("gcm.n.title"));
    assertEquals("World", params.getString("gcm.n.body"));
    // A key stored under neither form yields null.
    assertNull(params.getString("gcm.n.icon"));
    assertTrue(NotificationParams.isNotification(data));
  }

  @Test
  public void isNotificationNeedsExactlyOneUnderEitherKey() {
    Bundle longForm = new Bundle();
    longForm.putString("gcm.notification.e", "1");
    Bundle notOne = new Bundle();
    // "true" does not count; only the exact string "1" does.
    notOne.putString("gcm.n.e", "true");

    assertTrue(NotificationParams.isNotification(longForm));
    assertFalse(NotificationParams.isNotification(notOne));
    // An empty Bundle has no e key in either form, so it is not a notification.
    assertFalse(NotificationParams.isNotification(new Bundle()));
  }

  @Test
  public void laterChangesToTheCallersBundleAreNotSeen() {
    Bundle data = new Bundle();
    data.putString("gcm.n.title", "First");
    NotificationParams params = new NotificationParams(data);
    // The caller changes its Bundle after construction; the lookup must still return "First".
    data.putString("gcm.n.title", "Second");

    assertEquals("First", params.getString("gcm.n.title"));
  }
}
