// Stand-in for the readable name ChooseServerFragment gives androidx's FragmentManager: the supertype of l1.m0_2, which does the work.
package app.fragment;

public abstract class FragmentManagerCompat {
}
