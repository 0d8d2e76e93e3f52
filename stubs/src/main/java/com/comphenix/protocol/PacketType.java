// Stand-in.
package com.comphenix.protocol;

public class PacketType
{
  public static class Status
  {
    public static class Server
    {
      /**
       * Carries no protocol or packet ID, unlike ProtocolLib's types.
       */
      public static final PacketType OUT_SERVER_INFO = new PacketType();
    }
  }
}
