// Stand-in for Minecraft's player: name, worn armour, printed messages.
package net.minecraft;

import java.util.Map;

public class class_1657 extends class_1297 {
    private final Map<class_1304, class_1799> armour;

    public class_1657(String name, Map<class_1304, class_1799> armour) {
        super(name);
        this.armour = armour;
    }

    public String method_5820() { return name; }

    public class_1799 method_6118(class_1304 slot) { return armour.getOrDefault(slot, class_1799.field_8037); }

    /**
     * Prints to standard output, not the chat or action bar.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "action bar to " : "chat to ") + name + ": " + message);
    }
}
