// Stand-in for Play services Tasks' OnFailureListener: onFailure(exception).
package support;

public interface SupportHandler {
  void onFailure(Exception e);
}
