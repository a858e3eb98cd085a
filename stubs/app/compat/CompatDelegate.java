// Stand-in for AppCompat's AppCompatDelegateImpl under the name NotificationParams uses; members live in AppDelegateImpl.
package app.compat;

public abstract class CompatDelegate extends AppDelegateImpl {
}
