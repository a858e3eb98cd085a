// Stand-in for the HTTP/2 library's peer settings; FrameWriter only names the type.
package settings;

public final class Settings {
}
