package ru.norrovan.clientadditions;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import ru.norrovan.clientadditions.fixes.HudScopeFix;
import ru.norrovan.clientadditions.fixes.ZanMinimapFix;
import ru.norrovan.clientadditions.network.PacketHandler;

/**
 * clientSideRequired and serverSideRequired are both true, so FML expects this mod on both ends of
 * a connection.
 */
@Mod(modid = ClientAdditions.modId, version = ClientAdditions.modVersion)
@NetworkMod(clientSideRequired = true, serverSideRequired = true, channels = {ClientAdditions.netChannel}, packetHandler = PacketHandler.class)
public class ClientAdditions
{
	public static final String resourcePrefix = "client_additions";
	
	public static final String modAuthor = "ExampleDev#0000";
	public static final String modName = "ClientAdditions";
	public static final String modId = "client_additions";
	// Both outgoing payloads and the onPacketData filter use this channel. Payloads on any other
	// channel are ignored.
	public static final String netChannel = "cl_adds";
	public static final String modVersion = "0.0.1";
	
	// These stay null until init runs.
	public static BackgroundSound backgroundSound;
	public static ZanMinimapFix zanMinimapFix;
	public static HudScopeFix hudScopeFix;

	@Mod.Init
	public void init(FMLInitializationEvent event)
	{
		// Packet ids must be registered identically on both sides. init runs on both sides, but
		// the tick handlers are client only.
		PacketHandler.register();
        TickRegistry.registerTickHandler(backgroundSound = new BackgroundSound(),  Side.CLIENT);
        TickRegistry.registerTickHandler(zanMinimapFix = new ZanMinimapFix(),  Side.CLIENT);
        TickRegistry.registerTickHandler(hudScopeFix = new HudScopeFix(),  Side.CLIENT);
	}
	
	// mess is a String.format pattern, so a literal '%' in it must be written as "%%".
	public static void log(String mess, Object... param)
	{
		System.out.println("[ClientAdditions] " + String.format(mess, param));
	}
}
