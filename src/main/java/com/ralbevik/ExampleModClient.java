/*
 * An empty client initializer: Fabric calls onInitializeClient when the client starts, and it does
 * nothing.
 */
package com.ralbevik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
