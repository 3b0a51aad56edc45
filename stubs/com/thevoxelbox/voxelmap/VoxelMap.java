// Stand-in for the minimap mod: its instance and radar.
package com.thevoxelbox.voxelmap;

public class VoxelMap
{
	private static final VoxelMap instance = new VoxelMap();
	public Radar radar = new Radar();

	public static VoxelMap getInstance()
	{
		return instance;
	}

	public static class Radar
	{
		public boolean show = true;
	}
}
