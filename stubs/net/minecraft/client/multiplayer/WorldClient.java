// Stand-in for the game's client world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.WorldProvider;

public class WorldClient
{
	public WorldProvider field_73011_w = new WorldProvider();
}
