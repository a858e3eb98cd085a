// Stand-in for the Google Mobile Ads SDK's request-configuration parcel under its shrunk name: carries a RequestConfiguration to the binder.
package m5;

public final class t2_2 {
  public final f5.p_2 configuration;

  public t2_2(f5.p_2 configuration) {
    this.configuration = configuration;
  }
}
