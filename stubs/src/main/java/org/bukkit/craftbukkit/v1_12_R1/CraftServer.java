// Stand-in for the v1_12_R1 server: its package carries the version that the plug-in reads.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Server;

public class CraftServer extends Server {
}
