// Stand-in, also the protocol manager, for one plugin.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import java.util.List;

public class ProtocolLibrary
{
  public static List<PacketAdapter> listeners;

  public static ProtocolLibrary getProtocolManager()
  {
    return new ProtocolLibrary();
  }

  public void addPacketListener(PacketAdapter listener)
  {
    listeners.add(listener);
  }

  /**
   * Drops every plugin's listeners, unlike ProtocolLib.
   */
  public void removePacketListeners(Object plugin)
  {
    listeners.clear();
  }
}
