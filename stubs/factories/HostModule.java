// Stand-in for FIAM's GrpcClientModule (its FirebaseApp is not modelled).
package factories;

public class HostModule {
}
