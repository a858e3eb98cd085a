package app.vpn;

/**
 * Implemented by the child component that injects VpnStatisticsService.
 */
public interface VpnStatisticsService_GeneratedInjector {
}
