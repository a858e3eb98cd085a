package vpncore;

/**
 * Marks a listener that only hears about configs that are not of kind 2.
 */
public interface StatisticsListener {
}
