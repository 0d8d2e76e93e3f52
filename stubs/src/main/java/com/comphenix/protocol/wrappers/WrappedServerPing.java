// Stand-in.
package com.comphenix.protocol.wrappers;

import java.util.*;

public class WrappedServerPing
{
  public List<WrappedGameProfile> players = new ArrayList<>();

  /**
   * Only stores the list; writes no real ping.
   */
  public void setPlayers(List<WrappedGameProfile> players)
  {
    this.players = players;
  }
}
