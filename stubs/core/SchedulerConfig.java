// Stand-in for FIAM's AbtIntegrationHelper (only null-checked and passed on by ServiceGraph).
package core;

public class SchedulerConfig {
}
