// Stand-in for an outside library's source of a port number.
package net;

public interface PortSource {
  int getPort();
}
