// Stand-in for the readable name some app callbacks give androidx's Fragment: the supertype of l1.t_2, which does the work.
package fragmentbase;

public abstract class BaseFragment {
}
