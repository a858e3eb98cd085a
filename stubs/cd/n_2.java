// Stand-in for grpc-okhttp's OkHttpClientTransport under its shrunk name; only its class name is used (logger name).
package cd;

public class n_2 {
}
