// Stand-in for a Minecraft server with Bukkit's API, also its scheduler.
package org.bukkit;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketEvent;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
  public static File folder;
  static ScheduledExecutorService thread;

  public static Bukkit getScheduler()
  {
    return new Bukkit();
  }

  public PluginManager getPluginManager()
  {
    return new PluginManager();
  }

  public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay)
  {
    thread.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
  }

  /**
   * Unlike any Bukkit class, main runs a console loop. Each stdin line is queued on the single
   * executor thread, so commands, pings and scheduled tasks run one at a time in order. main
   * returns once that queue drains.
   */
  public static void main(String[] args) throws Exception
  {
    Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, List<String>>> commands = (Map) yml.get("commands");
    folder = new File(args.length > 0 ? args[0] : "plugins", (String) yml.get("name"));
    ProtocolLibrary.listeners = new ArrayList<>();
    thread = Executors.newSingleThreadScheduledExecutor();
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    plugin.onEnable();
    Set<String> ops = new HashSet<>();
    new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> thread.execute(() ->
    {
      String[] words = line.split(" ");
      if (line.equals("ping"))
      {
        PacketEvent event = new PacketEvent();
        ProtocolLibrary.listeners.forEach(listener -> listener.onPacketSending(event));
        event.ping.players.forEach(player -> System.out.println(player.name));
      }
      else if (words[0].equals("op"))
      {
        ops.add(words[1]);
      }
      else
      {
        boolean player = words.length > 1 && words[1].startsWith("/");
        String label = words[player ? 1 : 0].replace("/", "");
        String name = commands.keySet().stream().filter(command -> commands.get(command).get("aliases").contains(label)).findAny().orElse(label);
        plugin.onCommand(player ? new Player(words[0], ops.contains(words[0])) : new CommandSender(), new Command(name), label, Arrays.copyOfRange(words, player ? 2 : 1, words.length));
      }
    }));
    thread.execute(thread::shutdown);
    thread.awaitTermination(1, TimeUnit.MINUTES);
  }
}
