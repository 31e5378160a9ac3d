// Stands in for the game client's class G0, its input, as B.G0.
package N;

public class G0 extends B.G0 {
}
