// Stands in for the game client's class v2, its graphics, as B.v2.
package E;

import java.awt.Graphics;

public class v2 extends B.v2 {
    public v2(Graphics graphics) {
        super(graphics);
    }
}
