// Stand-in for the game server: its player list.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer
{
	public final ServerConfigurationManager playerList = new ServerConfigurationManager();

	public ServerConfigurationManager func_71203_ab()
	{
		return playerList;
	}
}
