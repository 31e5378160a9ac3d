// Stands in for the game client's class Service, its connection to the game server: it keeps the
// commands sent, in order.
package game;

import java.util.ArrayList;
import java.util.List;

public class Service {
    private static final Service instance = new Service();

    public final List<String> sent = new ArrayList<>();

    public static Service getInstance() {
        return instance;
    }

    public void send(String command) {
        sent.add(command);
    }
}
