// Stand-in for the game's NBT compound: named values.
package net.minecraft.nbt;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, Object> { }
