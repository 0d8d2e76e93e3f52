// Stand-in.
package com.comphenix.protocol.wrappers;

public class WrappedGameProfile
{
  public String name;

  /**
   * Drops the id, which ProtocolLib's profile keeps.
   */
  public WrappedGameProfile(String id, String name)
  {
    this.name = name;
  }
}
