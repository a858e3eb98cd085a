// Stand-in for the result holder of an unidentified ads library: keeps the response and whether the request succeeded.
package callbacks;

import loader.LoadRequest;

public final class AdCallbackHolder {
  public Object response;
  public boolean succeeded;
  public LoadRequest request;

  public void complete(boolean succeeded, LoadRequest request) {
    this.succeeded = succeeded;
    this.request = request;
  }
}
