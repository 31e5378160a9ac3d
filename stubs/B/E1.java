// Stands in for the game client's class E1, its frames: a filled panel with a border.
package B;

public class E1 {
    public static void c(int x, int y, int w, int h, v2 g) {
        g.n(0x1A2A44);
        g.g(x, y, w, h);
        g.n(0xBB6611);
        g.d(x, y, w - 1, h - 1);
    }
}
