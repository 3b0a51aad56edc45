// Stand-in for the game's network manager: the remote address.
package net.minecraft.network;

import java.net.SocketAddress;

public interface INetworkManager
{
	SocketAddress func_74430_c();
}
