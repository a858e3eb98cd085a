// Stand-in for FIAM's ProgrammaticContextualTriggers (only passed around here).
package core;

public class Dispatcher {
}
