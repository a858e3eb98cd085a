// Stand-in for Volley's Response: the callbacks a request delivers to on the main thread.
package m3;

public final class Response {
    private Response() {
    }

    /** Receives a parsed answer (Response.Listener). */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives the error that ended a request (Response.ErrorListener). */
    public interface ErrorListener {
        void onErrorResponse(q_2 error);
    }
}
