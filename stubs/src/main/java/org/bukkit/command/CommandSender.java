// Stand-in: the console.
package org.bukkit.command;

public class CommandSender
{
}
