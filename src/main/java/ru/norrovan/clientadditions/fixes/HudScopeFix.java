package ru.norrovan.clientadditions.fixes;

import IC2BackpackHUD.IC2BackpackHUD_2;

import co.uk.flansmods.client.FlansModClient;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.lang.reflect.Field;
import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import ru.norrovan.clientadditions.ClientAdditions;

/**
 * Hides the four armor item lists while FlansModClient.zoomOverlay is non-null, and shows them
 * again once it is null.
 */
public class HudScopeFix implements ITickHandler
{
	/**
	 * This holds the last value passed to changeVisible. Reflection runs only on a transition, not
	 * every tick.
	 */
	public boolean state = true;

	/**
	 * Переключает видимость компонентов HUD (скрываются при использовании оптики)
	 */
	public void changeVisible(boolean state)
	{
		ClientAdditions.log("Change HUD visible to: %s", state);
		// state is assigned before this call and exceptions are swallowed. After a failure, state
		// still records the new value, so no retry happens until the next transition.
		try
		{
			Field showHelmetItems = IC2BackpackHUD_2.class.getDeclaredField("showHelmetItems");
			Field showChestplateItems = IC2BackpackHUD_2.class.getDeclaredField("showChestplateItems");
			Field showLeggingItems = IC2BackpackHUD_2.class.getDeclaredField("showLeggingItems");
			Field showBootItems = IC2BackpackHUD_2.class.getDeclaredField("showBootItems");

			showHelmetItems.setAccessible(true);
			showChestplateItems.setAccessible(true);
			showLeggingItems.setAccessible(true);
			showBootItems.setAccessible(true);

			// A null target means the fields are accessed as static.
			showHelmetItems.setBoolean(null, state);
			showChestplateItems.setBoolean(null, state);
			showLeggingItems.setBoolean(null, state);
			showBootItems.setBoolean(null, state);
		}
		catch (Exception e){e.printStackTrace();}
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) { }

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		// Nothing is checked or changed while field_71439_g is null.
		if(Minecraft.func_71410_x().field_71439_g != null)
		{
			if(FlansModClient.zoomOverlay != null)
			{
				if(state)
				{
					changeVisible(state = false);
				}
			}
			else
			{
				if(!state)
				{
					changeVisible(state = true);
				}
			}
		}
	}

	@Override
	public EnumSet<TickType> ticks() { return EnumSet.of(TickType.CLIENT); }

	@Override
	public String getLabel() { return "HudScopeFix-Tick";  }
}
