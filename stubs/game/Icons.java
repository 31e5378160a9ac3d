// Stands in for the game client's class Icons. The icon art is missing, so every icon is a blank
// placeholder square.
package game;

public class Icons {
    public static void draw(GameGraphics g, int id, int x, int y, int transform, int anchor) {
        g.setColor(0x808080);
        g.fillRect(x - 8, y - 8, 16, 16);
    }
}
