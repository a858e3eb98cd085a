/*
 * Drives the server-choice screen from a seeded repository through to the saved selection. The
 * test puts two servers in the repository, builds ChooseActivity, and reads its rows. It then
 * clicks the Germany row and checks three things: the selection prefs now hold a UserSelected
 * choice with that server's uuid, the screen is finishing, and a newly built main screen shows the
 * server's display name on its button.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ServerSelectPolicy;
import app.config.ServerConfig;

import com.ixnoza.sparkvpn.Controllers.ChooseActivity;
import com.ixnoza.sparkvpn.R;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import java.util.Arrays;

import models.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wa.n_2;

@RunWith(RobolectricTestRunner.class)
public class ChooseServerScreenTest {
  /**
   * Type and countryCode are the same for every server. Only country and the configuration string
   * differ, and the country name goes into both.
   */
  private static ServerConfig server(String country) {
    return new n_2().b(ServerConfig.class, "{\"type\":\"OpenVPN\",\"country\":\"" + country
        + "\",\"countryCode\":\"de\",\"configuration\":\"remote " + country + "\"}");
  }

  @Test public void pickingAServerSavesItClosesTheScreenAndMainShowsIt() {
    ib.g_2 component = (ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b();
    ServerConfig germany = server("Germany");
    ConfigResponse data = new ConfigResponse();
    // Germany is listed first, so it lands at row 2, after the two fixed rows.
    data.setServers(Arrays.asList(germany, server("France")));
    DataRepository repository = component.dataRepositoryProvider.get();
    repository.data = data;

    ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class).setup().get();
    // Idling the main looper runs the posted work that fills the list before the rows are read.
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = activity.findViewById(R.id.recyclerView);
    // The optimal and fastest choices come first, then the repository's servers in order.
    assertEquals(4, list.getAdapter().getCount());
    // getView with a null convertView builds a fresh row for position 0.
    View optimalRow = list.getAdapter().getView(0, null, list);
    assertEquals("Best server", ((TextView) optimalRow.findViewById(R.id.serverName)).getText().toString());
    View germanyRow = list.getAdapter().getView(2, null, list);
    assertEquals(germany.getDisplayName(), ((TextView) germanyRow.findViewById(R.id.serverName)).getText().toString());

    // The click goes through the row's own listener, and the idle that follows lets the save and
    // the finish take effect.
    germanyRow.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // loadLastSelection gives back a Pair: the selection policy in first and the server's UUID in
    // second.
    android.util.Pair<ServerSelectPolicy, java.util.UUID> saved = component.serverSelectionPrefsProvider.get().loadLastSelection();
    assertEquals(ServerSelectPolicy.UserSelected, saved.first);
    assertEquals(germany.uuid, saved.second);
    assertTrue(activity.isFinishing());

    // Back on the main screen, the server button names the choice.
    android.app.Activity main = Robolectric.buildActivity(com.ixnoza.sparkvpn.Controllers.MainActivity.class).setup().get();
    // The button text must equal getDisplayName, which also fills the list row checked above.
    assertEquals(germany.getDisplayName(), ((TextView) main.findViewById(R.id.chooseBtn)).getText().toString());
  }
}
