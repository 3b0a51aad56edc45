package ru.norrovan.clientadditions;

import static org.junit.Assert.*;

import IC2BackpackHUD.IC2BackpackHUD_2;

import co.uk.flansmods.client.FlansModClient;

import com.thevoxelbox.voxelmap.VoxelColorManager;
import com.thevoxelbox.voxelmap.VoxelMap;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;

import org.junit.Test;

import ru.norrovan.clientadditions.fixes.ZanMinimapFix;
import ru.norrovan.clientadditions.network.PacketHandler;
import ru.norrovan.clientadditions.network.packets.ReflectionUtilPacket;

public class ClientAdditionsTest
{
	static final Minecraft mc = Minecraft.func_71410_x();
	static final File bgSound = new File("bg_sound");

	/** Returns what the mod logged while run ran. */
	static String log(Runnable run)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log));
		try
		{
			run.run();
		}
		finally { System.setOut(out); }
		return log.toString();
	}

	/** Runs init as FML does. */
	static String init()
	{
		return log(() -> new ClientAdditions().init(new FMLInitializationEvent()));
	}

	/** Ticks a handler as the example start does. */
	static void tick(ITickHandler handler, int ticks)
	{
		for(int i = 0; i < ticks; i++)
		{
			handler.tickStart(EnumSet.of(TickType.CLIENT));
			handler.tickEnd(EnumSet.of(TickType.CLIENT));
		}
	}

	@Test
	public void initRegistersPacketAndClientHandlers()
	{
		init();
		assertEquals(ReflectionUtilPacket.class, PacketHandler.registry.get((byte) 0));
		assertEquals((Byte) (byte) 0, PacketHandler.reverseRegistry.get(ReflectionUtilPacket.class));
		assertTrue(TickRegistry.handlers.get(Side.CLIENT).contains(ClientAdditions.backgroundSound));
		assertTrue(TickRegistry.handlers.get(Side.CLIENT).contains(ClientAdditions.zanMinimapFix));
		assertTrue(TickRegistry.handlers.get(Side.CLIENT).contains(ClientAdditions.hudScopeFix));
	}

	@Test
	public void backgroundSoundStartsOn1202ndMenuTickAndRewindsElsewhere() throws Exception
	{
		AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000]), format, 8000), AudioFileFormat.Type.WAVE, bgSound);
		try
		{
			init();
		}
		finally { bgSound.delete(); }
		Clip clip = ClientAdditions.backgroundSound.clip;
		for(int visit = 0; visit < 2; visit++)
		{
			mc.field_71462_r = new GuiMainMenu();
			tick(ClientAdditions.backgroundSound, BackgroundSound.soundStartTickDelay + 1);
			assertFalse(clip.isActive());
			tick(ClientAdditions.backgroundSound, 1);
			assertTrue(clip.isActive());
			// The first visit is left mid-clip; on the second the clip plays to its end and stops itself.
			if(visit == 0) clip.setMicrosecondPosition(500000);
			else
			{
				clip.stop();
				clip.setFramePosition(clip.getFrameLength());
			}
			mc.field_71462_r = new GuiScreen();
			tick(ClientAdditions.backgroundSound, 1);
			assertFalse(clip.isActive());
			assertEquals(0, clip.getMicrosecondPosition());
		}
	}

	@Test
	public void backgroundSoundWithoutFileLogsAndStaysSilent()
	{
		bgSound.delete();
		assertTrue(init().contains("Background sound not found"));
		mc.field_71462_r = new GuiMainMenu();
		tick(ClientAdditions.backgroundSound, 1300);
		mc.field_71462_r = new GuiScreen();
		tick(ClientAdditions.backgroundSound, 1);
		Clip clip = ClientAdditions.backgroundSound.clip;
		assertTrue(clip == null || !clip.isActive());
	}

	@Test
	public void minimapFixZeroesColoursAndHidesRadarOnListedServerAndDimension()
	{
		InetSocketAddress listed = new InetSocketAddress("127.0.0.1", 25565);
		mc.netHandler = new NetClientHandler();
		mc.netHandler.netManager = () -> listed;
		mc.field_71441_e = new WorldClient();
		mc.field_71441_e.field_73011_w.field_76574_g = 2;
		VoxelColorManager.COLOR_NOT_LOADED = VoxelColorManager.COLOR_FAILED_LOAD = -1;
		init();
		ClientAdditions.zanMinimapFix.hideRadarServerMap.put(listed.toString(), 2);
		VoxelMap.Radar radar = VoxelMap.getInstance().radar;

		tick(ClientAdditions.zanMinimapFix, ZanMinimapFix.fixDelay);
		assertEquals(-1, VoxelColorManager.COLOR_NOT_LOADED);
		tick(ClientAdditions.zanMinimapFix, 1);
		assertEquals(0, VoxelColorManager.COLOR_NOT_LOADED);
		assertEquals(0, VoxelColorManager.COLOR_FAILED_LOAD);
		tick(ClientAdditions.zanMinimapFix, ZanMinimapFix.fixDelay + 1);
		assertFalse(radar.show);
		mc.field_71441_e.field_73011_w.field_76574_g = 0;
		tick(ClientAdditions.zanMinimapFix, ZanMinimapFix.fixDelay + 1);
		assertTrue(radar.show);
		mc.field_71441_e.field_73011_w.field_76574_g = 2;
		radar.show = false;
		mc.netHandler.netManager = () -> new InetSocketAddress("127.0.0.1", 25566);
		tick(ClientAdditions.zanMinimapFix, ZanMinimapFix.fixDelay + 1);
		assertTrue(radar.show);
	}

	static boolean[] hudShown() throws Exception
	{
		String[] names = {"showHelmetItems", "showChestplateItems", "showLeggingItems", "showBootItems"};
		boolean[] shown = new boolean[names.length];
		for(int i = 0; i < names.length; i++)
		{
			Field field = IC2BackpackHUD_2.class.getDeclaredField(names[i]);
			field.setAccessible(true);
			shown[i] = field.getBoolean(null);
		}
		return shown;
	}

	@Test
	public void scopeHidesBackpackHudWhilePlayerZooms() throws Exception
	{
		init();
		boolean[] hidden = {false, false, false, false}, shown = {true, true, true, true};
		FlansModClient.zoomOverlay = new Object();
		mc.field_71439_g = null;
		tick(ClientAdditions.hudScopeFix, 1);
		assertArrayEquals(shown, hudShown());

		mc.field_71439_g = new EntityClientPlayerMP();
		assertEquals("[ClientAdditions] Change HUD visible to: false", log(() -> tick(ClientAdditions.hudScopeFix, 2)).trim());
		assertArrayEquals(hidden, hudShown());

		FlansModClient.zoomOverlay = null;
		tick(ClientAdditions.hudScopeFix, 1);
		assertArrayEquals(shown, hudShown());
	}
}
