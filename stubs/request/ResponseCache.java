// Stand-in for Volley's DiskBasedCache under the fetch client's name: the same cache as n3.d_2.
package request;

import java.io.File;

public class ResponseCache extends n3.d_2 {
    public ResponseCache(File rootDirectory) {
        super(rootDirectory);
    }

    public void initialize() {
        a();
    }
}
