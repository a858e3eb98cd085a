// Stand-in for Crashlytics' ReportQueue as its forced send reads it: the datatransport transport for reports.
package reporting;

import transport.DefaultTransport;

public class ForcedSendTask {
  public final DefaultTransport transport;

  public ForcedSendTask(DefaultTransport transport) {
    this.transport = transport;
  }
}
