// Stand-in, also the packet and its server pings.
package com.comphenix.protocol.events;

import com.comphenix.protocol.wrappers.WrappedServerPing;

public class PacketEvent
{
  public WrappedServerPing ping = new WrappedServerPing();

  public PacketEvent getPacket()
  {
    return this;
  }

  public PacketEvent getServerPings()
  {
    return this;
  }

  public WrappedServerPing read(int index)
  {
    return this.ping;
  }
}
