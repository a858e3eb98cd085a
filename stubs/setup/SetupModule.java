// Stand-in for FIAM's SchedulerModule, ForegroundFlowableModule and ProtoStorageClientModule (merged; no state).
package setup;

public class SetupModule {
}
