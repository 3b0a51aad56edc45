// Stand-in for a player's connection on the server: keeps the packets sent to it.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.Packet;

public class NetServerHandler
{
	public final List<Packet> sent = new ArrayList<Packet>();

	public void func_72567_b(Packet packet)
	{
		sent.add(packet);
	}
}
