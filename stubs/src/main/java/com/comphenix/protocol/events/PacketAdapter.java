// Stand-in.
package com.comphenix.protocol.events;

public abstract class PacketAdapter
{
  /**
   * Ignores every argument, so no packet-type filter applies.
   */
  public PacketAdapter(Object... args)
  {
  }

  public abstract void onPacketSending(PacketEvent event);
}
