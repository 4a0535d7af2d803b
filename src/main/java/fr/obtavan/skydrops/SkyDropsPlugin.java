/*
 * Plugin entry point: on enable it writes the default config if absent, builds one DropManager
 * that the listener and both command executors share, and may schedule automatic drops; on disable
 * it asks that manager to clean up.
 */
package fr.obtavan.skydrops;

import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SkyDropsPlugin extends JavaPlugin {
    private DropManager dropManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        dropManager = new DropManager(this);

        getServer().getPluginManager().registerEvents(new DropListener(dropManager), this);

        PluginCommand command = getCommand("skydrops");
        // getCommand returns null when the command is missing from the plugin descriptor, so
        // wiring is skipped instead of failing.
        if (command != null) {
            SkyDropsCommand executor = new SkyDropsCommand(this, dropManager);
            command.setExecutor(executor);
            command.setTabCompleter(executor);
        }

        PluginCommand chestCommand = getCommand("chest");
        if (chestCommand != null) {
            ChestCommand executor = new ChestCommand(this, dropManager);
            chestCommand.setExecutor(executor);
            chestCommand.setTabCompleter(executor);
        }

        if (getConfig().getBoolean("auto-drops.enabled", true)) {
            // Minutes to server ticks (20 ticks per second)
            long ticks = getConfig().getLong("auto-drops.interval-minutes", 15L) * 60L * 20L;
            // The interval serves as both first delay and period, e.g. 15 minutes becomes 15 × 60
            // × 20 = 18000 ticks.
            getServer().getScheduler().runTaskTimer(this, () -> {
                if (getServer().getOnlinePlayers().isEmpty()) {
                    return;
                }
                // The drop goes to whichever player the online collection yields first.
                Player p = getServer().getOnlinePlayers().iterator().next();
                dropManager.spawnRandomDrop(p);
            }, ticks, ticks);
        }
        getLogger().info("SkyDrops enabled!");
    }

    @Override
    public void onDisable() {
        // Null when onEnable stopped before creating the manager.
        if (dropManager != null) {
            dropManager.cleanup();
        }
    }

    public String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text == null ? "" : text);
    }

    public String prefix() {
        return color(getConfig().getString("prefix", "&bSkyDrops &8» "));
    }
}
