// Stand-in for the game client: its one instance and the state that the mod reads.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft
{
	private static final Minecraft instance = new Minecraft();
	public GuiScreen field_71462_r;
	public EntityClientPlayerMP field_71439_g;
	public WorldClient field_71441_e;
	public NetClientHandler netHandler;

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public NetClientHandler func_71391_r()
	{
		return netHandler;
	}
}
