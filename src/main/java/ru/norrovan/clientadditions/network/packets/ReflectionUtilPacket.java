package ru.norrovan.clientadditions.network.packets;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;

import net.minecraft.network.INetworkManager;

import ru.norrovan.clientadditions.network.ArgumentType;

/**
 * Calls a static method on the receiving side. Layout: class name, method name, argument count,
 * then each argument's type ordinal and its value in that type's wire format.
 */
public class ReflectionUtilPacket extends AbstractPacket
{
	public String className;
	public String methodName;
	public ArgumentType[] types;
	public Object[] args;

	public ReflectionUtilPacket() { }

	public ReflectionUtilPacket(String className, String methodName, ArgumentType[] types, Object... args)
	{
		this.className = className;
		this.methodName = methodName;
		this.types = types;
		this.args = args;
	}

	@Override
	public void writeData(DataOutputStream out) throws Exception
	{
		out.writeUTF(className);
		out.writeUTF(methodName);
		out.writeByte(types.length);
		for(int i = 0; i < types.length; i++)
		{
			out.writeByte(types[i].ordinal());
			ArgumentType.writeObject(out, types[i], args[i]);
		}
	}

	@Override
	public void readData(DataInputStream d) throws Exception
	{
		className = d.readUTF();
		methodName = d.readUTF();
		types = new ArgumentType[d.readUnsignedByte()];
		args = new Object[types.length];
		for(int i = 0; i < types.length; i++)
		{
			types[i] = ArgumentType.values()[d.readUnsignedByte()];
			args[i] = ArgumentType.readObject(d, types[i]);
		}
	}

	@Override
	public void processPacket(INetworkManager n, Player p) throws Exception
	{
		// classType is the exact parameter type, primitive for the number types.
		Class[] parameterTypes = new Class[types.length];
		for(int i = 0; i < types.length; i++) parameterTypes[i] = types[i].classType;
		Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
		method.setAccessible(true);
		method.invoke(null, args);
	}
}
