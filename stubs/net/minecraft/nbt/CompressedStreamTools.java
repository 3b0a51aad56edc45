// Stand-in for the game's NBT codec: a tag as one length-prefixed GZIP block.
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_74796_a(InputStream in) throws Exception
	{
		DataInputStream data = new DataInputStream(in);
		byte[] block = new byte[data.readInt()];
		data.readFully(block);
		return (NBTTagCompound) new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(block))).readObject();
	}

	public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws Exception
	{
		ByteArrayOutputStream block = new ByteArrayOutputStream();
		ObjectOutputStream objects = new ObjectOutputStream(new GZIPOutputStream(block));
		objects.writeObject(tag);
		objects.close();
		new DataOutputStream(out).writeInt(block.size());
		block.writeTo(out);
	}
}
