// Stand-in for play-services-measurement's per-app request parcel (the fields ConsentTask reads).
package app.service;

public class AppRequest {
  public final String packageName;
  public final String consentSettings;
  public final int consentPriority;
  public final String dmaConsentSettings;

  public AppRequest(String packageName, String consentSettings, int consentPriority, String dmaConsentSettings) {
    this.packageName = packageName;
    this.consentSettings = consentSettings;
    this.consentPriority = consentPriority;
    this.dmaConsentSettings = dmaConsentSettings;
  }
}
