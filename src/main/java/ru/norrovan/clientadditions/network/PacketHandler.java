package ru.norrovan.clientadditions.network;

import com.google.common.collect.Maps;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

import ru.norrovan.clientadditions.ClientAdditions;
import ru.norrovan.clientadditions.network.packets.AbstractPacket;
import ru.norrovan.clientadditions.network.packets.ReflectionUtilPacket;

/**
 * Payload layout: one id byte, then whatever the packet's writeData emits. readData must consume
 * it in the same order.
 */
public class PacketHandler implements IPacketHandler
{
	/**
	 * Both maps are always updated together. Re-registering an id replaces its class in registry
	 * but leaves the old class mapped in reverseRegistry.
	 */
	public static final Map<Class<? extends AbstractPacket>, Byte> reverseRegistry = Maps.newHashMap();
	public static final Map<Byte, Class<? extends AbstractPacket>> registry = Maps.newHashMap();

	public static void register()
	{
		// Register packets here. It is necessary for both sides.
		registerPacket(ReflectionUtilPacket.class, 0);
	}

	public static void registerPacket(Class<? extends AbstractPacket> clazz, int id)
	{
		// Ids are truncated to a byte. 200 becomes -56 and still round-trips, but 256 collides
		// with 0.
		reverseRegistry.put(clazz, (byte) id);
		registry.put((byte) id, clazz);
	}

	/**
	 * All three send methods silently drop the packet when convertPacket returns null, which
	 * happens for an unregistered class or a write failure.
	 */
	public static void sendToServer(AbstractPacket packet)
	{
		Packet250CustomPayload customPayloadPacket = convertPacket(packet);
		if(customPayloadPacket != null) FMLCommonHandler.instance().getSidedDelegate().sendPacket(customPayloadPacket);
	}

	public static void sendToPlayer(AbstractPacket packet, EntityPlayerMP player)
	{
		Packet250CustomPayload customPayloadPacket = convertPacket(packet);
		if(customPayloadPacket != null) player.field_71135_a.func_72567_b(customPayloadPacket);
	}

	public static void sendToAll(AbstractPacket packet)
	{
		Packet250CustomPayload customPayloadPacket = convertPacket(packet);
		if(customPayloadPacket != null) FMLCommonHandler.instance().getMinecraftServerInstance().func_71203_ab().func_72384_a(customPayloadPacket);
	}

	public static Packet250CustomPayload convertPacket(AbstractPacket abstractPacket)
	{
		// The lookup uses the exact runtime class, so a subclass of a registered packet is not
		// found.
		Byte packetId = reverseRegistry.get(abstractPacket.getClass());
		if(packetId == null) return null;
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);
			data.writeByte(packetId.byteValue());
			abstractPacket.writeData(data);
			return new Packet250CustomPayload(ClientAdditions.netChannel, bytes.toByteArray());
		}
		catch (Exception e) { e.printStackTrace(); }
		return null;
	}

	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	{
		if(ClientAdditions.netChannel.equals(packet.field_73630_a))
		{
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
			try
			{
				byte packetId = data.readByte();
				Class<? extends AbstractPacket> packetClass = registry.get(packetId);
				// Unknown ids are dropped without any log.
				if(packetClass == null) return;
				// Every registered packet class needs a public no-arg constructor, or this throws
				// and the packet is dropped.
				AbstractPacket abstractPacket = packetClass.newInstance();
				abstractPacket.readData(data);
				abstractPacket.processPacket(manager, player);
			}
			catch (Exception e) { e.printStackTrace(); }
		}
	}
}
