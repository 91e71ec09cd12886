// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in and the console call.
package org.bukkit.command;

public class ConsoleCommandSender {
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
