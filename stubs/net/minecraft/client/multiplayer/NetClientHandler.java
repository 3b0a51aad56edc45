// Stand-in for the game's client connection: its network manager and the packets sent to the server.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;

public class NetClientHandler
{
	public INetworkManager netManager;
	public final List<Packet> sent = new ArrayList<Packet>();

	public INetworkManager func_72548_f()
	{
		return netManager;
	}
}
