// Example start: does FML's part for the mod, then runs the client ticks given on the command line on the main menu.
package example;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Method;
import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;

import ru.norrovan.clientadditions.ClientAdditions;

public class Start
{
	public static void main(String[] args) throws Exception
	{
		Object mod = ClientAdditions.class.newInstance();
		for(Method method : ClientAdditions.class.getMethods())
		{
			if(method.isAnnotationPresent(Mod.Init.class)) method.invoke(mod, new FMLInitializationEvent());
		}
		ClientAdditions.class.getAnnotation(NetworkMod.class).packetHandler().newInstance();

		Minecraft.func_71410_x().field_71462_r = new GuiMainMenu();
		EnumSet<TickType> client = EnumSet.of(TickType.CLIENT);
		for(int tick = Integer.parseInt(args[0]); tick > 0; tick--)
		{
			for(ITickHandler handler : TickRegistry.handlers.get(Side.CLIENT))
			{
				handler.tickStart(client);
				handler.tickEnd(client);
			}
		}
		System.out.println("Ticks run: " + args[0] + ", background clip playing: " + (ClientAdditions.backgroundSound.clip != null && ClientAdditions.backgroundSound.clip.isActive()));
	}
}
