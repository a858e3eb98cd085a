// Stand-in for Volley's StringRequest under its shrunk name: a GET whose body is decoded with the charset of its Content-Type (ISO-8859-1 when none is given, as in Volley).
package n3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import m3.Request;
import m3.Response;
import m3.q_2;

public class i_2 extends Request<String> {
    private Response.Listener<String> listener;

    public i_2(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public void cancel() {
        super.cancel();
        listener = null;
    }

    @Override
    protected String parse(byte[] body, String contentType) throws q_2 {
        Charset charset = StandardCharsets.ISO_8859_1;
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    try {
                        charset = Charset.forName(pair[1].trim().replace("\"", ""));
                    } catch (RuntimeException e) {
                        // Unlike Volley's StringRequest, which falls back to the platform default
                        // charset when the named one is unsupported, this stub fails the request
                        // here.
                        throw new q_2("Unsupported charset in " + contentType, -1, e);
                    }
                }
            }
        }
        return new String(body, charset);
    }

    @Override
    protected void deliver(String result) {
        Response.Listener<String> target = listener;
        if (target != null) {
            target.onResponse(result);
        }
    }
}
