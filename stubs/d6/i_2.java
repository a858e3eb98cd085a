// Stand-in for Play services' Api.Client under its shrunk name.
package d6;

public interface i_2 {
}
