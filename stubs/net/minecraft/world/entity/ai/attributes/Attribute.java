// Stand-in for the game's Attribute type.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
