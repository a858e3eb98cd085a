// Stand-in for androidx FragmentManager under its shrunk name, over the activity's framework FragmentManager.
package l1;

public class m0_2 extends app.fragment.FragmentManagerCompat {
    /** mStateSaved: true once the host activity has saved its state or stopped; commits must wait. */
    public boolean C;
    /** The framework manager doing the work. */
    final android.app.FragmentManager f;

    m0_2(android.app.FragmentManager f) {
        this.f = f;
    }

    /** The fragment added to that container, or null. */
    public t_2 findFragmentById(int id) {
        android.app.Fragment found = f.findFragmentById(id);
        if (found instanceof t_2.FragmentHost) {
            return ((t_2.FragmentHost) found).f;
        }
        if (found instanceof m_2.DialogHost) {
            return ((m_2.DialogHost) found).f;
        }
        // A fragment not hosted for a t_2 gives null here, while androidx would return whatever
        // fragment is in that container.
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(f.beginTransaction());
    }

    /** A FragmentTransaction: add, then commit (carried out when the main looper runs). */
    public static final class FragmentTransaction {
        private final android.app.FragmentTransaction transaction;

        FragmentTransaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public FragmentTransaction add(int containerViewId, t_2 fragment) {
            transaction.add(containerViewId, fragment.host());
            return this;
        }

        public int commit() {
            return transaction.commit();
        }
    }
}
