/*
 * Replaces the player list that clients see when they ping the server with lines taken from
 * config.yml. The lines are stored as fake game profiles, and a ProtocolLib listener puts them
 * into each outgoing server-info packet. The listener runs asynchronously and reads the volatile
 * `message` field, which is the only state it shares with the command. The reload subcommand
 * reloads both YAML files, rebuilds that list and registers the listener again, then confirms
 * after a delay.
 */
package Main;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerOptions;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PingNachricht extends JavaPlugin implements Listener
{
  PluginFile cfg = new PluginFile(this, "config.yml", "config.yml");
  PluginFile lang = new PluginFile(this, "lang.yml", "lang.yml");
  /**
   * Field initializers run in order, so `lang` exists before this line reads it. The prefix is
   * built once per plugin instance, so a reload does not change it.
   */
  String prefix = ChatColor.translateAlternateColorCodes('&', this.lang.getString("Language.Prefix"));
  public Plugin plugin = this;
  /**
   * Declared volatile because async packet threads read this list while the reload command may
   * swap in a new one.
   */
  private volatile List<WrappedGameProfile> message = new ArrayList<>();
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // A sender that is not a player, such as the console, becomes null and falls through to the
    // console branch.
    Player p = sender instanceof Player ? (Player)sender : null;
    if (cmd.getName().equalsIgnoreCase("PingNachricht")) {
      if (p != null)
      {
        if (!p.hasPermission("pingnachricht.main"))
        {
          p.sendMessage(this.prefix + ChatColor.translateAlternateColorCodes('&', this.lang.getString("Language.Errors.NoPermission")));
          p.sendMessage("");
          return true;
        }
        // With no arguments, only the help text is shown. An unknown subcommand sends nothing and
        // still returns true.
        if (args.length == 0)
        {
          p.sendMessage(this.prefix);
          p.sendMessage("");
          p.sendMessage("§b/pingnachricht");
          p.sendMessage("§7Alias: §b/pn");
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.lang.getString("Language.Help.MainCommand")));
          p.sendMessage("");
          p.sendMessage("§b/pingnachricht reload");
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.lang.getString("Language.Help.ReloadCommand")));
          p.sendMessage("");
        }
        else if (args[0].equalsIgnoreCase("reload"))
        {
          p.sendMessage(this.prefix + ChatColor.translateAlternateColorCodes('&', this.lang.getString("Language.Messages.ReloadConfig")));
          this.cfg.reload();
          this.lang.reload();
          
          // The lines fill a new list that then replaces the old one whole, so no ping sees a mix.
          List<WrappedGameProfile> message = new ArrayList<>();
          for (String line : cfg.getStringList("PingNachricht.PlayerCountMessage"))
          {
        	  // Each config line becomes one profile whose display name is the colour-translated
        	  // line, so the lines show up in the hover list in config order.
        	  message.add(new WrappedGameProfile("PingNachricht_2.1.2", ChatColor.translateAlternateColorCodes('&', line)));
          }
          this.message = message;
          
          
          // All of this plugin's packet listeners are removed first; otherwise each reload would
          // stack another listener on the same packet.
          ProtocolLibrary.getProtocolManager().removePacketListeners(this);
          ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL, Arrays.asList(PacketType.Status.Server.OUT_SERVER_INFO), ListenerOptions.ASYNC)
          {
            public void onPacketSending(PacketEvent event)
            {
              WrappedServerPing ping = event.getPacket().getServerPings().read(0);
              ping.setPlayers(PingNachricht.this.message);
            }
          });
          // Runs on the main thread 20 ticks later, which is one second at the normal 20 ticks per
          // second.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable()
          {
            public void run()
            {
              p.sendMessage(PingNachricht.this.prefix + ChatColor.translateAlternateColorCodes('&', PingNachricht.this.lang.getString("Language.Messages.ReloadSuccessfully")));
            }
          }, 20L);
          return true;
        }
      }
      else {
        getLogger().info(this.prefix + ChatColor.translateAlternateColorCodes('&', this.lang.getString("Language.Console.NoPlayer")));
      }
    }
    return true;
  }
  
  public void onEnable()
  {
    PluginManager pm = getServer().getPluginManager();
    
    this.cfg.save();
    this.lang.save();
    
    getLogger().info(this.lang.getString("Language.Console.EnablePlugin"));
    getLogger().info(this.lang.getString("Language.Console.SearchForProtocolLib"));
    // Without ProtocolLib the method returns early, so no listener is added and pings keep the
    // server's own player list.
    if (pm.isPluginEnabled("ProtocolLib"))
    {
      getLogger().info(this.lang.getString("Language.Console.Enabled"));
      pm.registerEvents(this, this);
    }
    else
    {
      return;
    }
    // This fills the initial list in place, which is safe here because no listener can read it
    // until the one below is registered.
    for (String line : cfg.getStringList("PingNachricht.PlayerCountMessage"))
    {
  	  this.message.add(new WrappedGameProfile("PingNachricht_2.1.2", ChatColor.translateAlternateColorCodes('&', line)));
    }
    ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL, Arrays.asList(PacketType.Status.Server.OUT_SERVER_INFO), ListenerOptions.ASYNC)
    {
      public void onPacketSending(PacketEvent event)
      {
        WrappedServerPing ping = event.getPacket().getServerPings().read(0);
        // Read on each ping, so a list swapped in by a reload is picked up without rebuilding this
        // packet adapter.
        ping.setPlayers(PingNachricht.this.message);
      }
    });
  }
}
