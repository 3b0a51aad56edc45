// Stand-in for the minimap mod's colour manager.
package com.thevoxelbox.voxelmap;

public class VoxelColorManager
{
	public static int COLOR_NOT_LOADED = -1;
	public static int COLOR_FAILED_LOAD = -1;
}
