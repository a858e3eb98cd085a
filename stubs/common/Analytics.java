// Stand-in for the outside stream library's holder whose source is the StreamBuffer it reads from (not the app's analytics).
package common;

public final class Analytics {
  public Object source;

  public Analytics(Object source) {
    this.source = source;
  }
}
