// Stands in for the game client's class Screen, as game.Screen.
package game2;

public class Screen extends game.Screen {
}
