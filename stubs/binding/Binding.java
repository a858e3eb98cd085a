// Stand-in for the overlay unbinding callback NotificationParams implements (library unidentified): release().
package binding;

public interface Binding {
  void release();
}
