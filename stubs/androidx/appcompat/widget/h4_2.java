// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener under its shrunk name; the framework Toolbar takes it as is.
package androidx.appcompat.widget;

public interface h4_2 extends android.widget.Toolbar.OnMenuItemClickListener {
}
