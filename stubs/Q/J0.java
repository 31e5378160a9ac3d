// Stands in for the game client's class J0, its screen, as B.J0.
package Q;

public class J0 extends B.J0 {
}
