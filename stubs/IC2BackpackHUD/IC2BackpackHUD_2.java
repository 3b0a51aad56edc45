// Stand-in for the backpack HUD mod: which armor item lists it shows.
package IC2BackpackHUD;

public class IC2BackpackHUD_2
{
	private static boolean showHelmetItems = true;
	private static boolean showChestplateItems = true;
	private static boolean showLeggingItems = true;
	private static boolean showBootItems = true;
}
