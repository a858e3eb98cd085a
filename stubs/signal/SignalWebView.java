// Stand-in for the ads SDK's SDKCore webview, the success value of webview initialization.
package signal;

public interface SignalWebView {
}
