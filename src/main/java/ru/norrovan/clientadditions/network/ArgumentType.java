package ru.norrovan.clientadditions.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Wire formats for packet arguments. For each type, readObject must consume exactly what
 * writeObject produces, in the same order.
 */
public enum ArgumentType
{
	BYTE(Byte.TYPE),
	SHORT(Short.TYPE),
	INTEGER(Integer.TYPE),
	FLOAT(Float.TYPE),
	DOUBLE(Double.TYPE),
	LONG(Long.TYPE),
	BYTE_ARRAY(byte[].class),
	STRING(String.class),
	NBT(NBTTagCompound.class),
	STACK(ItemStack.class);

	public final Class classType;

	ArgumentType(Class type)
	{
		classType = type;
	}

	/**
	 * Every failure, including end of stream, returns null. A failed read therefore looks the same
	 * as a null STACK.
	 */
	public static Object readObject(DataInputStream s, ArgumentType type)
	{
		try
		{
			switch(type)
			{
				case BYTE: return s.readByte();
				case SHORT: return s.readShort();
				case INTEGER: return s.readInt();
				case FLOAT: return s.readFloat();
				case DOUBLE: return s.readDouble();
				case LONG: return s.readLong();
				case BYTE_ARRAY:
					int length = s.readInt();
					// Bounding the length by available() stops a corrupt length from forcing a
					// huge allocation. A length of 0 yields an empty array.
					if(length < 0 || length > s.available()) throw new Exception("Invalid byte array length: " + length);
					byte[] data = new byte[length];
					s.readFully(data);
					return data;
				case STRING: return s.readUTF();
				case NBT:  return CompressedStreamTools.func_74796_a(s);
				case STACK: return readItemStack(s);
			}
			// This is reached only for a constant that has no case above.
			throw new Exception(type + " reading is not implemented");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static void writeObject(DataOutputStream s, ArgumentType type, Object value)
	{
		try
		{
			switch(type)
			{
				// value must be the matching boxed type. A wrong type throws ClassCastException
				// before anything is written.
				case BYTE: s.writeByte((Byte)value); return;
				case SHORT: s.writeShort((Short)value); return;
				case INTEGER: s.writeInt((Integer) value); return;
				case FLOAT: s.writeFloat((Float) value); return;
				case DOUBLE: s.writeDouble((Double) value); return;
				case LONG: s.writeLong((Long) value); return;
				case BYTE_ARRAY:
					// The int length prefix matches readInt on the read side.
					s.writeInt(((byte[])value).length);
					s.write((byte[])value);
					return;
				case STRING: s.writeUTF((String) value); return;
				case NBT: CompressedStreamTools.func_74799_a((NBTTagCompound) value, s); return;
				case STACK: writeItemStack((ItemStack) value, s); return;
			}
			// Errors are only printed. A partially written value leaves the reader misaligned for
			// everything after it.
			throw new Exception(type + " write is not implemented");
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	public static ItemStack readItemStack(DataInputStream s)
	{
		try
		{
			int itemId = s.readInt();
			// An id of 0 or less means no stack, and only this int is consumed. writeItemStack
			// writes 0 for null.
			if(itemId <= 0) return null;

			int size = s.readInt();
			int damage = s.readInt();

			ItemStack result = new ItemStack(itemId, size, damage);
			// A boolean flag says whether a compressed NBT tag follows.
			if(s.readBoolean()) result.func_77982_d(CompressedStreamTools.func_74796_a(s));
			return result;
		}
		catch (Exception e) { e.printStackTrace(); }
		return null;
	}

	/**
	 * Layout: int id, int size, int damage, boolean, then optional NBT. A stack without a tag
	 * takes 4+4+4+1 = 13 bytes; null takes 4.
	 */
	public static void writeItemStack(ItemStack stack, DataOutputStream s)
	{
		try
		{
			if(stack == null) s.writeInt(0);
			else
			{
				s.writeInt(stack.field_77993_c);
				s.writeInt(stack.field_77994_a);
				s.writeInt(stack.func_77960_j());
				if(stack.func_77942_o())
				{
					s.writeBoolean(true);
					CompressedStreamTools.func_74799_a(stack.func_77978_p(), s);
				}
				else s.writeBoolean(false);
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
}
