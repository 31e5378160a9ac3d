// Stands in for the game client's class Service, as game.Service.
package game2;

public class Service extends game.Service {
}
