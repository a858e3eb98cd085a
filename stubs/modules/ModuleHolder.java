// Stand-in for FIAM's argument-free Dagger modules merged by the shrinker (GrpcChannelModule, SystemClockModule, RateLimitModule).
package modules;

public class ModuleHolder {
}
