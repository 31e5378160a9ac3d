// Stands in for the game client's class G0, its input: the pointer and the game keys.
package B;

public class G0 {
    // The pointer was pressed, and released.
    public static boolean G;
    public static boolean H;
    public static int pointerX;
    public static int pointerY;
    // The game keys: 4 is left, 6 is right.
    public static boolean[] C = new boolean[10];

    public static boolean s(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }
}
