// Stands in for the game client's class Input, as game.Input.
package game2;

public class Input extends game.Input {
}
