// Stand-in for FIAM's ImpressionStorageClient (impressions proto storage).
package core;

public class Transport {
  public final Object storage;

  public Transport(Object storage) {
    this.storage = storage;
  }
}
