// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
  public abstract void onEnable();

  public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

  public File getDataFolder()
  {
    // Returns the one folder main set, not a per-plugin folder.
    return Bukkit.folder;
  }

  public InputStream getResource(String name)
  {
    return getClass().getClassLoader().getResourceAsStream(name);
  }

  public Logger getLogger()
  {
    return Logger.getLogger(getDataFolder().getName());
  }

  public Bukkit getServer()
  {
    return new Bukkit();
  }
}
