// Stands in for the game client's class J0, its screen, as B.J0.
package E;

public class J0 extends B.J0 {
}
