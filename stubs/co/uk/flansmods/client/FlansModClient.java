// Stand-in for the gun mod's client: the scope overlay in use, or null.
package co.uk.flansmods.client;

public class FlansModClient
{
	public static Object zoomOverlay;
}
