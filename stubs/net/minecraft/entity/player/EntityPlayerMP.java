// Stand-in for a player on the server.
package net.minecraft.entity.player;

import net.minecraft.network.NetServerHandler;

public class EntityPlayerMP
{
	public NetServerHandler field_71135_a = new NetServerHandler();
}
