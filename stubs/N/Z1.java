// Stands in for the game client's class Z1, its connection to the game server, as B.Z1.
package N;

public class Z1 extends B.Z1 {
}
