// Stand-in for FML's common handler: the client side hands packets to the game's client connection.
package cpw.mods.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler implements IFMLSidedHandler
{
	private static final FMLCommonHandler instance = new FMLCommonHandler();
	public MinecraftServer server;

	public static FMLCommonHandler instance()
	{
		return instance;
	}

	public IFMLSidedHandler getSidedDelegate()
	{
		return this;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return server;
	}

	@Override
	public void sendPacket(Packet packet)
	{
		Minecraft.func_71410_x().func_71391_r().sent.add(packet);
	}
}
