// Stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public class PluginManager
{
  public boolean isPluginEnabled(String name)
  {
    // Reports only ProtocolLib as enabled.
    return name.equals("ProtocolLib");
  }

  public void registerEvents(Listener listener, Plugin plugin)
  {
  }
}
