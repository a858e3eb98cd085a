// Stand-in for Play services' SuccessContinuation: turns a successful task's result into the next task.
package x6;

public interface SuccessContinuation {
    q_2 then(Object result) throws Exception;
}
