// Stand-in for an R8 API outline: Service.startForeground with the manifest's foreground service types (API 29+).
package androidx.appcompat.widget;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class m1_2 {

    private m1_2() {
    }

    public static void p(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
