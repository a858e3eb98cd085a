// Stand-in for Google Analytics for Firebase's session state under its shrunk name: f() says whether sessions are recorded.
package s6;

public class t1_2 {
  public boolean recording = true;

  public boolean f() {
    return recording;
  }
}
