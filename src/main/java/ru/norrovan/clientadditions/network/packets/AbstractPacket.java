/*
 * Abstract base for network packets, with subclasses supplying serialization to and from data
 * streams and a handler that receives the network manager and player.
 */
package ru.norrovan.clientadditions.network.packets;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.network.INetworkManager;

/**
 * Abstract packet.
 */
public abstract class AbstractPacket {
	
	public AbstractPacket() {
		
	}
	
	/**
	 * Fields must be written in the same order readData reads them, since the stream carries no
	 * field markers.
	 */
	public abstract void writeData(DataOutputStream out) throws Exception;
	
	public abstract void readData(DataInputStream d) throws Exception;
	
	public abstract void processPacket(INetworkManager n, Player p) throws Exception;
	
}
