// Stand-in for the payload type of NotificationParams' tag-3 constructor (library and role unidentified; only the type is used).
package common;

public interface Component {
}
