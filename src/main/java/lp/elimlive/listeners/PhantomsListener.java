/*
 * Applies the cached config values to phantoms. On spawn it either cancels the spawn or sets the
 * phantom's health and attack damage. If kidnapping is on, it mounts a nearby player on the
 * phantom. When a phantom damages a player and kidnapping is on, that player is mounted too. Both
 * handlers mount a player only when the phantom has no passenger, so each phantom carries at most
 * one player.
 */
package lp.elimlive.listeners;

import lp.elimlive.LivePhantoms;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PhantomsListener implements Listener {

    private final LivePhantoms plugin;

    public PhantomsListener(LivePhantoms plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPhantomSpawn(CreatureSpawnEvent event) {
        if (event.getEntityType() != EntityType.PHANTOM) {
            return;
        }
        phantomsconfigmanager config = plugin.getphantomsConfigmanager();
        if (!config.phantomSpawningEnabled()) {
            event.setCancelled(true);
            return;
        }
        Phantom phantom = (Phantom) event.getEntity();
        double health = config.getPhantomHealth();
        // The max-health base must be raised before setHealth, because Bukkit throws if health
        // goes above the current maximum.
        phantom.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(health);
        phantom.setHealth(health);
        phantom.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(config.getPhantomDamage());
        if (config.phantomKidnappingEnabled()) {
            // Searches a box 10 blocks out on each axis; the first player found who can ride is
            // mounted, and the loop then breaks.
            for (Entity entity : phantom.getNearbyEntities(10, 10, 10)) {
                if (entity instanceof Player player) {
                    if (phantom.getPassengers().isEmpty()) {
                        phantom.addPassenger(player);
                        break;
                    }
                }
            }
        }
    }
    @EventHandler
    public void onPhantomAttackPlayer(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Phantom)) {
            return;
        }
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        // Damage itself is never changed here; this handler only picks up the player, and only
        // when kidnapping is enabled.
        if(!plugin.getphantomsConfigmanager().phantomKidnappingEnabled()) {
            return;
        }
        Player player = (Player) event.getEntity();
        Phantom phantom = (Phantom) event.getDamager();

        // A phantom that already carries someone leaves the new victim on the ground.
        if (phantom.getPassengers().isEmpty()) {
            phantom.addPassenger(player);
        }
    }
}
