// Stand-in for FML's side-specific handler.
package cpw.mods.fml.common;

import net.minecraft.network.packet.Packet;

public interface IFMLSidedHandler
{
	void sendPacket(Packet packet);
}
