// Stand-in for RemoteMessage.Notification under its shrunk name: a title, b body, c image URL, read through the message's NotificationParams getter (e.g. new q_2(new NotificationParams(bundle)::getString)).
package pa;

import java.util.function.Function;

public class q_2 {
    public final String a;
    public final String b;
    public final String c;

    public q_2(Function<String, String> params) {
        this.a = params.apply("gcm.n.title");
        this.b = params.apply("gcm.n.body");
        this.c = params.apply("gcm.n.image");
    }
}
