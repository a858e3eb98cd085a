/*
 * Base for activities that host a single fragment in R.id.fragment_container of the
 * activity_fragment layout. A subclass supplies only createFragment, and onCreate inflates the
 * layout and adds the fragment once.
 */
package app.base;

import android.os.Bundle;

import com.ixnoza.sparkvpn.R;

import l1.m0_2;
import l1.t_2;

/**
 * An activity that shows one fragment filling its content. The fragment is made by
 * createFragment() the first time only: after a re-creation the fragment manager brings back the one
 * it saved. Context-available listeners passed to k() run before onCreate's body (see l1.x_2).
 */
public abstract class SingleFragmentActivity extends l1.x_2 {

    /** The fragment this activity shows. */
    public abstract t_2 createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        m0_2 fragmentManager = m();
        // Without this check, a re-created activity would add a second fragment over the one the
        // manager restored.
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentManager.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }
}
