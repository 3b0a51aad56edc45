// Stand-in for the game's packet base.
package net.minecraft.network.packet;

public abstract class Packet { }
