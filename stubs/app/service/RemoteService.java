// Stand-in for play-services-measurement's IMeasurementService calls that fetch conditional user properties.
package app.service;

import android.os.RemoteException;
import java.util.List;

public interface RemoteService {
  List getConditionalProperties(String origin, String expression, AppRequest request) throws RemoteException;

  List getConditionalPropertiesForApp(String appId, String origin, String expression) throws RemoteException;
}
