// Stand-in for play-services-measurement's storage consent types, in the order the consent string lists them.
package app.service;

public enum ConsentType {
  AD_STORAGE,
  ANALYTICS_STORAGE
}
