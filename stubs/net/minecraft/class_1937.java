// Stand-in for Minecraft's world: its side and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1937 {
    private final boolean client;
    public final List<class_1657> players = new ArrayList<>();

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
