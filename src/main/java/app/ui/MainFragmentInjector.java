package app.ui;

/**
 * Implemented by the child component that injects this screen.
 */
public interface MainFragmentInjector {
}
