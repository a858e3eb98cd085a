// Stand-in for FirebaseInAppMessaging as FIAM display's HeadlessInAppMessagingModule provides it (only passed around).
package service;

public abstract class ServiceRef {
}
