// Stands in for the game client's class u2, its fonts, as B.u2.
package E;

public class u2 extends B.u2 {
    private u2() {
        super(0);
    }
}
