// Stands in for the game client's class j2, its icons, as B.j2.
package Q;

public class j2 extends B.j2 {
}
