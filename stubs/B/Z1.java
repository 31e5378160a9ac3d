// Stands in for the game client's class Z1, its connection to the game server: it keeps the
// commands sent, in order.
package B;

import java.util.ArrayList;
import java.util.List;

public class Z1 {
    private static final Z1 instance = new Z1();

    public final List<String> sent = new ArrayList<>();

    public static Z1 c0() {
        return instance;
    }

    public void p0(String command) {
        sent.add(command);
    }
}
