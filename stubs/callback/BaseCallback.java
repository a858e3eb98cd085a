// Stand-in for Play services Tasks' OnSuccessListener: onComplete(result).
package callback;

public interface BaseCallback {
  void onComplete(Object result);
}
