// Stand-in for Volley's VolleyError under its shrunk name: why a request failed (statusCode is the HTTP code, or -1 without an answer).
package m3;

public class q_2 extends Exception {
    public final int statusCode;

    public q_2(String message) {
        this(message, -1, null);
    }

    public q_2(Throwable cause) {
        this(String.valueOf(cause), -1, cause);
    }

    public q_2(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
