// Stands in for the game client's class GameFont, as game.GameFont.
package game2;

public class GameFont extends game.GameFont {
    private GameFont() {
        super(0);
    }
}
