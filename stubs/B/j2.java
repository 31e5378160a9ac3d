// Stands in for the game client's class j2, its icons. The icon art is missing, so every icon is a
// blank placeholder square.
package B;

public class j2 {
    public static void a(v2 g, int id, int x, int y, int transform, int anchor) {
        g.n(0x808080);
        g.g(x - 8, y - 8, 16, 16);
    }
}
