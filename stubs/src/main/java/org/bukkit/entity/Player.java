// Stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
  private String name;
  private boolean op;

  public Player(String name, boolean op)
  {
    this.name = name;
    this.op = op;
  }

  /**
   * Permission equals op status, ignoring the node.
   */
  public boolean hasPermission(String permission)
  {
    return this.op;
  }

  public void sendMessage(String message)
  {
    System.out.println(this.name + ": " + message);
  }
}
