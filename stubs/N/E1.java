// Stands in for the game client's class E1, its frames, as B.E1.
package N;

public class E1 extends B.E1 {
}
