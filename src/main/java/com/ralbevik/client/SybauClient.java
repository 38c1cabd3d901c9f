/*
 * Shows a small HUD with the armor of the last other player the local player hit. An attack
 * callback records that player's UUID and starts a countdown of 200 ticks. A tick callback runs
 * the countdown down and cycles the HUD corner on each new F4 press. A HUD render callback looks
 * up the target by UUID each frame and, while the countdown lasts, draws its name and one
 * durability row per shown armor stack. The three callbacks share this instance's fields, and all
 * of them read the static CONFIG that the settings screen also edits.
 */
package com.ralbevik.client;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SybauClient implements ClientModInitializer {
    /**
     * Loaded once when the class loads; the settings screen writes to this same instance, so
     * renderHud sees changes on the next frame.
     */
    public static SybauConfig CONFIG = SybauConfig.load();
    /**
     * Written by the attack callback and set back to null by the tick callback once displayTicks
     * reaches zero.
     */
    private UUID lastHitTargetUUID = null;
    private int displayTicks = 0;
    /**
     * Holds the F4 state from the previous tick so a held key counts as one press, not one press
     * per tick.
     */
    private boolean f4WasPressed = false;

    /**
     * The order here sets the top-to-bottom order of the rows; renderHud checks each entry against
     * its show flag.
     */
    private static final class_1304[] ZIRH_SLOTLARI = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    @Override
    public void onInitializeClient() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only hits where world.method_8608() is true and the attacker is the client's own
            // field_1724 are recorded, so other players' attacks never move the HUD.
            if (world.method_8608() && player == class_310.method_1551().field_1724) {
                if (entity instanceof class_1657 target && target != player) {
                    lastHitTargetUUID = target.method_5667();
                    // Each new hit restarts the countdown, about ten seconds at the usual 20 ticks
                    // per second.
                    displayTicks = 200;
                }
            }
            return class_1269.field_5811;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The countdown runs before the window check. After a hit sets 200, the counter
            // reaches 0 after 200 ticks, and the next tick clears the UUID.
            if (displayTicks > 0) displayTicks--; else lastHitTargetUUID = null;
            if (client.method_22683() == null) return;
            long window = client.method_22683().method_4490();
            // F4 kontrolü ve bildirim (Action Bar mesajı)
            boolean isF4Pressed = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_F4) == GLFW.GLFW_PRESS;
            // Rising edge only: the position changes on the tick F4 goes down, and never again
            // until it is released.
            if (isF4Pressed && !f4WasPressed) {
                // Cycles 0→1→2→3→4→0; renderHud has no fixed corner for 4, so that step uses the
                // custom hudX/hudY.
                CONFIG.positionIndex = (CONFIG.positionIndex + 1) % 5;
                // Written to disk on every press so the chosen position survives a restart.
                CONFIG.save();
                if (client.field_1724 != null) {
                    // true parametresi oyundaki 'action bar' kısmında yazı olarak çıkar
                    client.field_1724.method_7353(class_2561.method_43470("§bSybau: §fHUD Konumu Değiştirildi!"), true);
                }
            }
            // Updated after the check so the next tick compares against this tick's state.
            f4WasPressed = isF4Pressed;
        });

        HudRenderCallback.EVENT.register((guiGraphics, tickCounter) -> {
            class_310 client = class_310.method_1551();
            // Draws nothing without a player or world, without a recorded target, once the
            // countdown is over, or while client.field_1690.field_1842 is set.
            if (client.field_1724 == null || client.field_1687 == null || lastHitTargetUUID == null || displayTicks <= 0 || client.field_1690.field_1842) return;
            // A UUID that no longer resolves gives null and skips drawing, but the countdown keeps
            // running.
            class_1657 target = client.field_1687.method_18470(lastHitTargetUUID);
            if (target != null) renderHud(guiGraphics, client, target);
        });
    }

    private class_2561 styled(String text) {
        class_5250 component = class_2561.method_43470(text);
        // Bold is applied through the component's style only when textBold is on; otherwise the
        // plain component is returned.
        return CONFIG.textBold ? component.method_27694(s -> s.method_10982(true)) : component;
    }

    private void renderHud(class_332 guiGraphics, class_310 client, class_1657 target) {
        // Everything below is drawn in scaled space; the matching popMatrix is at the end of this
        // method.
        guiGraphics.method_51448().pushMatrix();
        // A scale of 100 gives 1.0, and 150 gives 1.5.
        float scale = CONFIG.scale / 100.0f;
        guiGraphics.method_51448().scale(scale, scale);

        // Window sizes are divided by the scale so corner positions still land on screen after
        // scaling. Example: width 400 at scale 1.5 gives sw 266, so the top-right x is 266-130-10
        // = 126, which is drawn at 189 real pixels.
        int sw = (int) (client.method_22683().method_4486() / scale);
        int sh = (int) (client.method_22683().method_4502() / scale);
        // The width matters only for the right-hand corners, keeping a 10-unit gap from the edge.
        int boxWidth = CONFIG.compactMode ? 90 : 130; 
        // Custom coordinates are in screen units, so they are divided by the scale; they stay in
        // use only when positionIndex is not 0–3.
        int x = (int)(CONFIG.hudX / scale);
        int y = (int)(CONFIG.hudY / scale);

        // 0 is top-left, 1 top-right, 2 bottom-right and 3 bottom-left; the bottom corners start
        // 80 units above the bottom edge.
        if (CONFIG.positionIndex == 0) { x = 10; y = 10; }
        else if (CONFIG.positionIndex == 1) { x = sw - boxWidth - 10; y = 10; }
        else if (CONFIG.positionIndex == 2) { x = sw - boxWidth - 10; y = sh - 80; }
        else if (CONFIG.positionIndex == 3) { x = 10; y = sh - 80; }

        guiGraphics.method_51439(client.field_1772, styled(target.method_5820()), x + 5, y + 5, CONFIG.titleColor, CONFIG.textShadow);

        // The rows start 18 units below the top, under the name line.
        int currentY = y + 18;
        for (class_1304 slot : ZIRH_SLOTLARI) {
            if (slot == class_1304.field_6169 && !CONFIG.showHelmet) continue;
            if (slot == class_1304.field_6174 && !CONFIG.showChestplate) continue;
            if (slot == class_1304.field_6172 && !CONFIG.showLeggings) continue;
            if (slot == class_1304.field_6166 && !CONFIG.showBoots) continue;

            class_1799 stack = target.method_6118(slot);
            // Empty slots are skipped without moving currentY, so the remaining rows close up with
            // no gaps.
            if (!stack.method_7960()) {
                // When method_7963() is true, ratio is (method_7936 - method_7919) / method_7936;
                // for example, 100 and 30 give 0.7. Otherwise the item counts as full at 1.0.
                float ratio = stack.method_7963() ? (float)(stack.method_7936() - stack.method_7919()) / stack.method_7936() : 1.0f;
                int color = getDurabilityColor(ratio);
                
                // Below 10% the color switches to white in alternate 250 ms windows, so the row
                // flashes with a 500 ms period.
                if (stack.method_7963() && ratio < 0.10f && (System.currentTimeMillis() / 250) % 2 == 0) {
                    color = 0xFFFFFFFF;
                }

                guiGraphics.method_51427(stack, x + 5, currentY - 2);
                
                // Shows the remaining points when method_7963() is true; otherwise it shows "MAX".
                String info = stack.method_7963() ? String.valueOf(stack.method_7936() - stack.method_7919()) : "MAX";
                
                // Compact mode draws the number at 70% size over the icon, using its own push/pop
                // so the smaller scale doesn't leak into later rows. No bar is drawn here; items
                // that fail method_7963() still take the else branch below.
                if (CONFIG.compactMode && stack.method_7963()) {
                    guiGraphics.method_51448().pushMatrix();
                    guiGraphics.method_51448().translate(x + 16.0f, currentY + 7.0f);
                    guiGraphics.method_51448().scale(0.7f, 0.7f); 
                    guiGraphics.method_51433(client.field_1772, info, 0, 0, color, true);
                    guiGraphics.method_51448().popMatrix();
                } else {
                    guiGraphics.method_51439(client.field_1772, styled(info), x + 25, currentY + 2, color, CONFIG.textShadow);
                    if (CONFIG.showHealthBar) {
                        // The bar grows from x+55 and is at most 65 units long and 4 high; a ratio
                        // of 0.5 gives (int) 32.5 = 32.
                        guiGraphics.method_25294(x + 55, currentY + 5, x + 55 + (int)(65 * ratio), currentY + 9, color);
                    }
                }
                // Each drawn row takes 16 units of vertical space.
                currentY += 16;
            }
        }
        guiGraphics.method_51448().popMatrix();
    }

    /**
     * Thresholds are strict: exactly 0.70 gives yellow and exactly 0.40 gives the last color. The
     * values are ARGB with full alpha.
     */
    private int getDurabilityColor(float ratio) {
        if (ratio > 0.70f) return 0xFF55FF55; // Yeşil
        if (ratio > 0.40f) return 0xFFFFFF55; // Sarı
        return 0xFFAA00AA; // Mor
    }
}
