package ru.norrovan.clientadditions.fixes;

import com.google.common.collect.Maps;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;

import ru.norrovan.clientadditions.ClientAdditions;

/**
 * Periodically zeroes two static color fields and sets the radar's "show" field from the server
 * address and a per-address value.
 */
public class ZanMinimapFix implements ITickHandler
{
	public Field colorNotLoaded;
	public Field colorFailedLoad;
	
	// Minimap(zan) variables
	public Method getInstance;
	public boolean isActive;
	/**
	 * The counter climbs from 0 to 50 and then resets, so the work runs once every 51 ticks.
	 */
	public static final int fixDelay = 50;
	public int ticksRemind;
	public Object radar;
	public Field showRadar;
	
	/**
	 * A key must equal the toString() of func_74430_c() exactly. Its value is compared with
	 * worldClient.field_73011_w.field_76574_g. An address with no entry always shows the radar.
	 */
	public final Map<String, Integer> hideRadarServerMap = Maps.newHashMap();
	{
		hideRadarServerMap.put("s3.mcskill.net/137.74.4.85:25750", 2);
	}
	
	public ZanMinimapFix()
	{
		try
		{
			// Every lookup is by name. If any lookup throws, isActive stays false and this handler
			// never acts.
			getInstance = Class.forName("com.thevoxelbox.voxelmap.VoxelMap").getMethod("getInstance");
			Class<?> colorManager = Class.forName("com.thevoxelbox.voxelmap.VoxelColorManager");
			colorNotLoaded = colorManager.getDeclaredField("COLOR_NOT_LOADED");
			colorFailedLoad = colorManager.getDeclaredField("COLOR_FAILED_LOAD");
			colorNotLoaded.setAccessible(true);
			colorFailedLoad.setAccessible(true);
			isActive = true;
		}
		catch (Exception e)
		{
			ClientAdditions.log("ZanMinimapFix load exception: %s", e.getMessage());
			e.printStackTrace();
		}
	}
	
	public Object getMapInstance()
	{
		if(isActive && getInstance != null)
		{
			try
			{
				return getInstance.invoke(null);
			}
			catch (Exception e){e.printStackTrace();}
		}
		return null;
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
		if(isActive)
		{
			// Срабатывает раз в fixDelay тиков
			if(ticksRemind >= fixDelay)
			{
				ticksRemind = 0;
				try
				{
					// These are rewritten every period, so any change made elsewhere lasts at most
					// 51 ticks.
					colorNotLoaded.setInt(null, 0);
					colorFailedLoad.setInt(null, 0);

					// Until radar and showRadar resolve, each period only retries the lookup.
					// Visibility is first applied in the period after they resolve.
					if (showRadar == null)
					{
						Object map = getMapInstance();
						if (map != null)
						{
							radar = map.getClass().getField("radar").get(map);
							if(radar != null)
							{
								showRadar = radar.getClass().getField("show");
							}
						}
					}
					else
					{
						NetClientHandler handler = Minecraft.func_71410_x().func_71391_r();
						WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
						if(worldClient != null && handler != null && handler.func_72548_f() != null)
						{
							String address = handler.func_72548_f().func_74430_c().toString();
							Integer dimHide = hideRadarServerMap.get(address);
							// The radar is hidden only when the address has an entry equal to the
							// current field_76574_g.
							showRadar.setBoolean(radar, dimHide == null ? true : dimHide != worldClient.field_73011_w.field_76574_g);
						}
					}
				}
				catch (Exception e){e.printStackTrace();}
			}
			else ticksRemind++;
		}
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) { }

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel()
	{
		return "ZanMinimapFix-Ticks";
	}
}
