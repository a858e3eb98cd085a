// Stand-in for the readable name UpdateDialogFragment gives androidx's DialogFragment: l1.m_2 under another name, no members of its own.
package app.fragment;

public abstract class BaseDialogFragment extends l1.m_2 {
}
