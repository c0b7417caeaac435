// Stand-in for the game's serialization Codec; the stand-in server saves nothing, so codecs only name a type.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() { };
    Codec<String> STRING = new Codec<>() { };
}
