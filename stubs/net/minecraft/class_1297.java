// Stand-in for Minecraft's entity (a plain one is a mob); its UUID comes from its name.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected final String name;

    public class_1297(String name) { this.name = name; }

    public UUID method_5667() { return UUID.nameUUIDFromBytes(name.getBytes()); }
}
