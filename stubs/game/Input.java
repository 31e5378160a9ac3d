// Stands in for the game client's class Input: the pointer and the game keys.
package game;

public class Input {
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static int pointerX;
    public static int pointerY;
    // The game keys: 4 is left, 6 is right.
    public static boolean[] keys = new boolean[10];

    public static boolean pointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }
}
