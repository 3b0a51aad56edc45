package ru.norrovan.clientadditions.network;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;

import ru.norrovan.clientadditions.ClientAdditions;
import ru.norrovan.clientadditions.network.packets.ReflectionUtilPacket;

public class PacketHandlerTest
{
	static Object[] received;

	static void record(String text, int number, ItemStack stack)
	{
		received = new Object[] {text, number, stack};
	}

	static ItemStack taggedStack()
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.put("name", "sword");
		ItemStack stack = new ItemStack(276, 1, 12);
		stack.func_77982_d(tag);
		return stack;
	}

	static void assertStack(ItemStack expected, Object actual)
	{
		ItemStack stack = (ItemStack) actual;
		assertEquals(expected.field_77993_c, stack.field_77993_c);
		assertEquals(expected.field_77994_a, stack.field_77994_a);
		assertEquals(expected.func_77960_j(), stack.func_77960_j());
		assertEquals(expected.func_77978_p(), stack.func_77978_p());
	}

	@Test
	public void reflectionPacketIsSentToEveryConnectionAndCallsItsMethodOnReceipt()
	{
		new ClientAdditions().init(new FMLInitializationEvent());
		ReflectionUtilPacket packet = new ReflectionUtilPacket(PacketHandlerTest.class.getName(), "record",
				new ArgumentType[] {ArgumentType.STRING, ArgumentType.INTEGER, ArgumentType.STACK}, "hello", 7, taggedStack());

		NetClientHandler client = Minecraft.func_71410_x().netHandler = new NetClientHandler();
		PacketHandler.sendToServer(packet);
		EntityPlayerMP player = new EntityPlayerMP();
		PacketHandler.sendToPlayer(packet, player);
		MinecraftServer server = FMLCommonHandler.instance().server = new MinecraftServer();
		server.playerList.players.add(new EntityPlayerMP());
		server.playerList.players.add(new EntityPlayerMP());
		PacketHandler.sendToAll(packet);
		// An unregistered class is dropped.
		PacketHandler.sendToPlayer(new ReflectionUtilPacket() { }, player);

		Packet250CustomPayload payload = (Packet250CustomPayload) client.sent.get(0);
		assertEquals("cl_adds", payload.field_73630_a);
		assertEquals(0, payload.field_73629_c[0]);
		assertEquals(1, client.sent.size());
		assertEquals(1, player.field_71135_a.sent.size());
		for(EntityPlayerMP each : server.playerList.players) assertEquals(1, each.field_71135_a.sent.size());

		received = null;
		byte[] unknownId = payload.field_73629_c.clone();
		unknownId[0] = 5;
		new PacketHandler().onPacketData(null, new Packet250CustomPayload("other", payload.field_73629_c), null);
		new PacketHandler().onPacketData(null, new Packet250CustomPayload("cl_adds", unknownId), null);
		assertNull(received);

		new PacketHandler().onPacketData(null, payload, null);
		assertEquals("hello", received[0]);
		assertEquals(7, received[1]);
		assertStack(taggedStack(), received[2]);
	}

	static byte[] write(ArgumentType type, Object value)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ArgumentType.writeObject(new DataOutputStream(bytes), type, value);
		return bytes.toByteArray();
	}

	@Test
	public void everyArgumentTypeReadsBackExactlyWhatWasWritten() throws Exception
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.put("count", 3);
		Object[] values = {(byte) 1, (short) 2, 3, 4.5f, 6.5, 7L, new byte[] {8, 9}, "ten", tag, taggedStack()};
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for(ArgumentType type : ArgumentType.values()) bytes.write(write(type, values[type.ordinal()]));

		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		for(ArgumentType type : ArgumentType.values())
		{
			Object value = ArgumentType.readObject(in, type);
			if(type == ArgumentType.BYTE_ARRAY) assertArrayEquals((byte[]) values[type.ordinal()], (byte[]) value);
			else if(type == ArgumentType.STACK) assertStack(taggedStack(), value);
			else assertEquals(values[type.ordinal()], value);
		}
		assertEquals(0, in.available());
	}

	@Test
	public void stackSizesAndInvalidByteArrayLength()
	{
		assertEquals(4, write(ArgumentType.STACK, null).length);
		assertEquals(13, write(ArgumentType.STACK, new ItemStack(1, 2, 3)).length);
		byte[] tooLong = {0, 0, 0, 3, 1, 2};
		assertNull(ArgumentType.readObject(new DataInputStream(new ByteArrayInputStream(tooLong)), ArgumentType.BYTE_ARRAY));
	}
}
