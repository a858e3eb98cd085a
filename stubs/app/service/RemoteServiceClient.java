// Stand-in for play-services-measurement's client of the remote measurement service (service is null while disconnected).
package app.service;

public class RemoteServiceClient extends core.Component {
  public volatile RemoteService service;

  public RemoteServiceClient(ServiceHost host) {
    super(host);
  }

  /** The library restarts its idle-disconnect timer here; this stand-in has no timer, so nothing happens. */
  public void onCallSucceeded() {
  }
}
