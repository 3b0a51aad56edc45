package ru.norrovan.clientadditions;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.io.File;
import java.util.EnumSet;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;

/**
 * Tick handler that plays the clip only while a GuiMainMenu screen is open, after a delay, and
 * stops and rewinds it on any other screen.
 */
public class BackgroundSound implements  ITickHandler
{
	/**
	 * 20 * 60 = 1200 ticks. Because the check is ticksRemind > 1200, the clip starts on the 1202nd
	 * consecutive main-menu tick.
	 */
	public static final int soundStartTickDelay = 20 * 60;
	public int ticksRemind;
	
	public Clip clip;
	
	public BackgroundSound()
	{
		try
		{
		    // If any step here fails, the error is only logged. If clip stays null, tickEnd does
		    // nothing at all.
		    clip = AudioSystem.getClip();
		    clip.open(AudioSystem.getAudioInputStream(new File("bg_sound")));
		}
		catch (Exception e)
		{
			ClientAdditions.log("Background sound not found");
			e.printStackTrace();
		}
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{ }

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		if(clip != null)
		{
			GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
			if(screen instanceof GuiMainMenu)
			{
				if(ticksRemind > soundStartTickDelay)
				{
					if(!clip.isActive()) clip.start();
				}
				else ticksRemind++;
			}
			else
			{
				// Any open clip, also one that played to its end and stopped itself.
				if(clip.isOpen())
				{
					clip.stop();
					// Rewind so the next main-menu visit plays from the start.
					clip.setMicrosecondPosition(0);				
				}
				// Leaving the menu always restarts the full delay.
				ticksRemind = 0;
			}
		}
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel()
	{
		return "BackgroundSound-Ticks";
	}
}
