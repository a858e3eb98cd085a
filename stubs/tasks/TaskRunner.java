// Stand-in for io.grpc.Channel as FIAM's graph provides it (cast only).
package tasks;

public abstract class TaskRunner {
}
