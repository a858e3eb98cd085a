// Stand-in for Glide's DataRewinder: rewind and return the data, and release it.
package support;

public interface SupportCallback {
  Object rewindStream();

  void releaseStream();
}
