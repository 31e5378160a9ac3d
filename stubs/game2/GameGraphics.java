// Stands in for the game client's class GameGraphics, as game.GameGraphics.
package game2;

import java.awt.Graphics;

public class GameGraphics extends game.GameGraphics {
    public GameGraphics(Graphics graphics) {
        super(graphics);
    }
}
