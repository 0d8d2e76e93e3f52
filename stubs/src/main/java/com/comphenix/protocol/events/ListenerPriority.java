// Stand-in.
package com.comphenix.protocol.events;

public enum ListenerPriority
{
  /**
   * ProtocolLib also has LOWEST through MONITOR.
   */
  NORMAL
}
