/*
 * Passes every inventory close and every block break straight to the shared DropManager without
 * filtering, so the manager alone decides whether the inventory or block belongs to a drop.
 */
package fr.obtavan.skydrops;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public final class DropListener implements Listener {
    private final DropManager dropManager;

    public DropListener(DropManager dropManager) {
        this.dropManager = dropManager;
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        dropManager.handleInventoryClose(event.getInventory());
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        dropManager.handleChestBreak(event.getBlock());
    }
}
