// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.entity;

/** What inventory events return; the one kind of it is Player. */
public abstract class HumanEntity {
}
