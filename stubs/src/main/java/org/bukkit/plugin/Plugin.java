// Stand-in.
package org.bukkit.plugin;

/**
 * Empty here, unlike Bukkit's Plugin interface.
 */
public interface Plugin
{
}
