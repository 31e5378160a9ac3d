// Stands in for the game client's class Icons, as game.Icons.
package game2;

public class Icons extends game.Icons {
}
