/*
 * Static catalog of the player-facing text for each magic school: a one-line description plus
 * sample spell names, keyed by the same lowercase school names the commands use. Nothing here
 * changes at runtime; the info command only reads it.
 */
package com.example.magicschoolchoice;

import java.util.List;
import java.util.Map;

/**
 * Pairs the description line with the spell names that /magic info prints joined by commas; both
 * are shown exactly as written, so the Spanish text here is what players read.
 */
public record SchoolInfo(String description, List<String> exampleSpells) {

    /**
     * Lookup table from school name to its info. Map.ofEntries builds an unmodifiable map and
     * throws during class initialization if a key repeats; its iteration order is unspecified,
     * which is why the info command walks its own SCHOOLS list instead of this map. Every name in
     * that list needs an entry here, because listAll reads description() without a null check,
     * while showOne treats a missing key as an invalid school. Example: ALL.get("ice") yields the
     * crowd-control description and twelve spells.
     */
    public static final Map<String, SchoolInfo> ALL = Map.ofEntries(
            Map.entry("fire", new SchoolInfo(
                    "Daño y quemaduras a lo largo del tiempo.",
                    List.of("Tormenta de fuego", "Salto ardiente", "Flecha de fuego", "Aliento de fuego",
                            "Bola de fuego", "Aluvion de llamas", "Ataque en llamas", "Oleada de calor",
                            "Bomba de magma", "Armar un infierno", "Quemar", "Muro de fuego")
            )),
            Map.entry("ice", new SchoolInfo(
                    "Daño combinado con control de multitudes (congelar, ralentizar).",
                    List.of("Ventisca", "Cono de frio", "Paso helado", "Congelacion", "Ola de escarcha",
                            "Bloque de hielo", "Picos de hielo", "Tumba de hielo", "Caramoblo",
                            "Rayo de escarcha", "Bola de nieve", "Invocar al oso polar")
            )),
            Map.entry("lightning", new SchoolInfo(
                    "Daño concentrado y de alto impacto.",
                    List.of("Ascension", "Rayo globular", "Rayo en cadena", "Cargar", "Electrocutar", "Rayo",
                            "Lanza relampago", "Onda expansiva", "Tormenta", "Volt Strike")
            )),
            Map.entry("holy", new SchoolInfo(
                    "Curacion y buffs, con algo de utilidad y movilidad tambien.",
                    List.of("Alas de angel", "Bendicion de vida", "Limpiar", "Castigo Divino", "Fortalecer",
                            "Gran sanacion", "Perno guia", "Prisa", "Sanar", "Circulo de sanacion",
                            "Rayo de sol", "Jiron")
            )),
            Map.entry("ender", new SchoolInfo(
                    "Todo lo arcano y mistico: daño, utilidad y movilidad.",
                    List.of("Grillete arcano", "Contrahechizo", "Aliento de dragon", "Huelgas que resuenan",
                            "Evasion", "Fisura gravitatoria", "Flecha magica", "Misil magico", "Portal",
                            "Corte sombrio", "Caida de estrellas", "Cofre de invocacion de Ender",
                            "Invocar espadas", "Teletransporte")
            )),
            Map.entry("blood", new SchoolInfo(
                    "Nigromancia y magia de sangre; el daño infligido suele curar al lanzador.",
                    List.of("Acupuntura", "Agujas de sangre", "Corte sangriento", "Paso de sangre", "Devorar",
                            "Parada cardiaca", "Resurreccion de muertos", "Rayo de sifon", "Sacrificio",
                            "Craneo marchito")
            )),
            Map.entry("evocation", new SchoolInfo(
                    "Engaño magico y conjuracion; la gama mas amplia de hechizos ofensivos, defensivos y de utilidad.",
                    List.of("Descarga de flechas", "Creeper de cadena", "Golpe de colmillo", "Remolino de colmillos",
                            "Fang Ward", "Petardo", "Rafaga", "Invisibilidad", "Lob Creeper",
                            "Chivo expiatorio", "Blindaje", "Lento", "Martillo espectral",
                            "Invocar caballo", "Invocar a Vex", "Tirar", "Wololo")
            )),
            Map.entry("nature", new SchoolInfo(
                    "Aplica desventajas (debuffs) al enemigo y usa daño para rematarlo.",
                    List.of("Escupir acido", "Aspecto de la arana", "Plaga", "Terremoto", "Enjambre de luciernagas",
                            "Gloton eria", "Piel de roble", "Flecha envenenada", "Salpicadura de veneno",
                            "Espray venenoso", "Raiz", "Pisar muy fuerte", "Toca y cava")
            )),
            Map.entry("eldritch", new SchoolInfo(
                    "Magia antigua y casi olvidada. No se puede lanzar de entrada: hay que encontrar fragmentos y reconstruir un manuscrito para aprender un hechizo.",
                    List.of("Velo abisal", "Vision planar", "Dimension de bolsillo", "Tentaculos de Sculk",
                            "Explosion sonica", "Telequinesis", "Eldritch Blast")
            ))
    );
}
