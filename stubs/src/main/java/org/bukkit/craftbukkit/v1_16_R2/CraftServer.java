// Stand-in for the v1_16_R2 server: its package carries the version that the plug-in reads.
package org.bukkit.craftbukkit.v1_16_R2;

import org.bukkit.Server;

public class CraftServer extends Server {
}
