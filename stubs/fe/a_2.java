// Stand-in for the shrunk name of javax.inject.Provider used by FIAM display's Dagger factories (same role as deps.Provider).
package fe;

public interface a_2 extends deps.Provider {
}
