// Stand-in for the game's client player.
package net.minecraft.client.entity;

public class EntityClientPlayerMP { }
