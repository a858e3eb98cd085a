// Stand-in for an outside library's action callback: perform() carries it out.
package actions;

public interface Action {
  void perform();
}
