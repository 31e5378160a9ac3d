// Stands in for the game client's class Frames, as game.Frames.
package game2;

public class Frames extends game.Frames {
}
