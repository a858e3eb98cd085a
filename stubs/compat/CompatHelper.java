// Stand-in for Gson's reflection helper object held in ReflectionUtils.accessor; only its presence is used.
package compat;

public class CompatHelper {
}
