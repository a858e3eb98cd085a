// Stand-in for the payload type of NotificationParams' tag-28 constructor (library and role unidentified; only the type is used).
package source;

public interface SourceData {
}
