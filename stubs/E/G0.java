// Stands in for the game client's class G0, its input, with G_3 where B has G.
package E;

public class G0 extends B.G0 {
    // The pointer was pressed.
    public static boolean G_3;
}
