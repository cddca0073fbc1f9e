// Stand-in Minecraft server with a console, not a real server: it enables the plugin whose plugin.yml is on
// the class path, then reads these lines until "stop" or the end of input:
//   join NAME X Y Z          a player joins at that position
//   chat NAME /COMMAND ARGS  that player runs a command
//   spawn TYPE X Y Z         a phantom or zombie spawns there, unless the spawn event is cancelled
//   attack N NAME            entity number N hits that player
//   any other line           a console command
// At stop it disables the plugin.
package standin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
    public final List<String> messages = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Consumer<Object>> handlers = new ArrayList<>();
    private final List<Base> entities = new ArrayList<>();

    public StandInServer() {
        Bukkit.setServer(this);
    }

    public void enable(JavaPlugin plugin) {
        plugin.getDescription().getCommands().forEach((name, values) -> {
            // Each command starts without an executor until the plugin sets one, whereas Bukkit's
            // default executor is the owning plugin.
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            if (values.get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> commands.put(alias.toString(), command));
            }
        });
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned and the plugin argument is ignored; Bukkit also
        // registers non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // A handler's own exception reaches the caller here, wrapped; Bukkit
                            // logs it and goes on to the other handlers.
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public User join(String name, double... at) {
        User player = new User(name, at);
        entities.add(player);
        System.out.println(name + " joined");
        return player;
    }

    public Entity spawn(EntityType type, double... at) {
        Base entity = type == EntityType.PHANTOM ? new Mob(at) : new Base(type, at);
        CreatureSpawnEvent event = new CreatureSpawnEvent(entity);
        handlers.forEach(handler -> handler.accept(event));
        if (event.isCancelled()) {
            System.out.println("Spawn cancelled: " + type);
            return null;
        }
        entities.add(entity);
        System.out.println("Spawned " + entity);
        return entity;
    }

    public void attack(Entity damager, Player player) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, player);
        handlers.forEach(handler -> handler.accept(event));
        System.out.println(damager);
    }

    private Base find(String key) {
        return entities.stream().filter(e -> key.equals(e instanceof User user ? user.name : "" + e.number))
                .findFirst().orElseThrow();
    }

    public class Base implements Entity {
        final EntityType type;
        final int number = entities.size() + 1;
        final double[] at;
        final List<Entity> passengers = new ArrayList<>();
        double maxHealth = 20, health = 20, damage = 6;

        Base(EntityType type, double... at) {
            this.type = type;
            this.at = at;
        }

        public EntityType getType() {
            return type;
        }

        /**
         * Compares positions point to point, each axis inclusive; Bukkit grows the entity's hitbox
         * by these amounts and tests the other entities' hitboxes.
         */
        public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
            return new ArrayList<>(entities.stream().filter(e -> e != this && Math.abs(e.at[0] - at[0]) <= dx
                    && Math.abs(e.at[1] - at[1]) <= dy && Math.abs(e.at[2] - at[2]) <= dz).toList());
        }

        public List<Entity> getPassengers() {
            return new ArrayList<>(passengers);
        }

        /**
         * One entity can ride several others here, even the same one twice; in Minecraft an entity
         * has at most one vehicle.
         */
        public boolean addPassenger(Entity passenger) {
            return passengers.add(passenger);
        }

        public String toString() {
            return type + " " + number + " health " + health + " damage " + damage + " riders " + passengers;
        }
    }

    public class Mob extends Base implements Phantom {
        Mob(double... at) {
            super(EntityType.PHANTOM, at);
        }

        public AttributeInstance getAttribute(Attribute attribute) {
            return value -> {
                if (attribute == Attribute.GENERIC_MAX_HEALTH) {
                    maxHealth = value;
                } else {
                    damage = value;
                }
            };
        }

        public void setHealth(double health) {
            if (health < 0 || health > maxHealth) {
                throw new IllegalArgumentException("health " + health);
            }
            this.health = health;
        }
    }

    public class User extends Base implements Player {
        public final List<String> messages = new ArrayList<>();
        final String name;

        User(String name, double... at) {
            super(EntityType.PLAYER, at);
            this.name = name;
        }

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[to " + name + "] " + message);
        }

        public String toString() {
            return name;
        }
    }

    private static double[] at(String[] words) {
        return Arrays.stream(words, 2, 5).mapToDouble(Double::parseDouble).toArray();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer server = new StandInServer();
        PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        server.enable(plugin);
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            String[] w = line.split("\\s+");
            try {
                switch (w[0]) {
                    case "join" -> server.join(w[1], at(w));
                    case "chat" -> server.dispatchCommand((User) server.find(w[1]), line.substring(line.indexOf('/') + 1));
                    case "spawn" -> server.spawn(EntityType.valueOf(w[1].toUpperCase()), at(w));
                    case "attack" -> server.attack(server.find(w[1]), (Player) server.find(w[2]));
                    default -> server.dispatchCommand(server, line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        plugin.onDisable();
    }
}
