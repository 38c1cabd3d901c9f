// Stand-in for Minecraft's item stack: item, max durability (0 for none), damage.
package net.minecraft;

public record class_1799(String item, int method_7936, int method_7919) {
    public static final class_1799 field_8037 = new class_1799("air", 0, 0);

    public boolean method_7960() { return item.equals("air"); }

    public boolean method_7963() { return method_7936 > 0; }

    @Override
    public String toString() { return item; }
}
