// Stands in for the game client's class J0, its screen: the layout of a 240x320 screen and its
// title bar.
package B;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class J0 {
    public static int K4 = 10;
    public static int J4 = 10;
    public static int L4 = 220;
    public static int M4 = 300;
    public static int k5 = 24;
    public static int g2 = 120;
    // The open tab.
    public static int U2 = 1;

    public static void A5(v2 g) {
        g.graphics.setClip(null);
    }

    // The title, centred on g2, and "<" and ">" over the areas where a tap turns left or right.
    public static void i5(v2 g, String title, boolean arrows) {
        Graphics graphics = g.graphics;
        FontMetrics metrics = graphics.getFontMetrics();
        g.n(0xFFFFFF);
        int top = J4 + 14 + metrics.getAscent();
        graphics.drawString(title, g2 - metrics.stringWidth(title) / 2, top);
        if (arrows) {
            graphics.drawString("<", g2 - 60, top);
            graphics.drawString(">", g2 + 50, top);
        }
    }
}
