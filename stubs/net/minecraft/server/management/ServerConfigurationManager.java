// Stand-in for the server's player list.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;

public class ServerConfigurationManager
{
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

	public void func_72384_a(Packet packet)
	{
		for(EntityPlayerMP player : players) player.field_71135_a.func_72567_b(packet);
	}
}
