// Stand-in for Cloth Config's category: its entries in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;

public class ConfigCategory extends ArrayList<ConfigEntry<?>> {
    public ConfigCategory addEntry(ConfigEntry<?> entry) { add(entry); return this; }
}
