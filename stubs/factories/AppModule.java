// Stand-in for FIAM's ApiClientModule: holds the FirebaseApp and FirebaseInstallations objects it provides.
package factories;

public class AppModule {
  public final Object firebaseApp;
  public final Object installations;

  public AppModule(Object firebaseApp, Object installations) {
    this.firebaseApp = firebaseApp;
    this.installations = installations;
  }
}
