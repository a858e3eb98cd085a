// Stand-in for androidx.core.util.Pools.Pool (object pool) as a type only; no pool method is called here.
package p0;

public interface d_2 {
}
