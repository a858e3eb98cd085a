// Stand-in for RxJava's ConnectableFlowable<String> as FIAM's foreground and trigger flowables (cast only).
package scheduling;

public abstract class TaskScheduler {
}
