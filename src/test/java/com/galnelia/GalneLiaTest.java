/*
 * Drives GalneLia end to end through Server: most tests feed console lines to Server.main through
 * System.in and search what it prints, while the armour test builds a Server itself and steps it
 * line by line to read potion effects between ticks. The config file is deleted before every test,
 * so each enable writes a fresh default copy unless a test has written its own. Player lookups go
 * through Bukkit, which points at the most recently constructed Server.
 */
package com.galnelia;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs GalneLia on the stand-in server as the README's start does, in target/ (Surefire's working folder).
class GalneLiaTest {
    private static final Path CONFIG = Path.of("plugins/GalneLia/config.yml");

    @BeforeEach
    void removeConfig() throws Exception { Files.deleteIfExists(CONFIG); }

    /** Types the console lines, split at ';', and returns all that the server prints. */
    private static String run(String lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each ';' becomes a line; when input runs out, main's loop ends and disables the plugin
        // just as stop does.
        System.setIn(new ByteArrayInputStream(lines.replace(';', '\n').getBytes()));
        System.setOut(new PrintStream(out, true));
        try { Server.main(new String[0]); } finally { System.setOut(console); }
        return out.toString();
    }

    private static void has(String out, String... parts) { for (String part : parts) assertTrue(out.contains(part), out); }

    /**
     * Splits on part read as a regex; limit -1 keeps the trailing empty piece, so "a FLAP b FLAP"
     * gives three pieces, two matches.
     */
    private static int count(String out, String part) { return out.split(part, -1).length - 1; }

    /**
     * An unknown name makes getPlayer return null, and this then throws NullPointerException.
     */
    private static PotionEffect effect(String player, PotionEffectType type) { return Bukkit.getPlayer(player).getPotionEffect(type); }

    @Test
    void enablingWritesTheConfigAndBothCommandsAnswerTheConsole() throws Exception {
        has(run("/opppitems;/opitem"), "[CONSOLE] Only players can use this command", "[CONSOLE] Usage: /opitem give <player> <item>");
        assertTrue(Files.readString(CONFIG).contains("cooldown: 3"));
    }

    @Test
    void opppitemsGivesTheMaceTridentAndSword() throws Exception {
        has(run("join Alice;Alice /opppitems;Alice info"), "[Alice] Gave OP items", "0: MACE", "OP Mace\" {DENSITY=5, BREACH=4, WIND_BURST=1} [] {galnelia:opitem=mace}",
            "1: TRIDENT", "OP Trident\" {RIPTIDE=3, UNBREAKING=3, MENDING=1} [] {galnelia:opitem=trident}",
            "2: NETHERITE_SWORD", "OP Sword\" {UNBREAKING=3, MENDING=1} [] {galnelia:opitem=opsword}");
    }

    @Test
    void opppitemsGivesOneItemByName() throws Exception {
        String out = run("join Alice;Alice /opppitems wings;Alice /opppitems HELMET;Alice info");
        has(out, "[Alice] Unknown item", "[Alice] Gave helmet", "0: NETHERITE_HELMET", "OP Helmet\" {PROTECTION=5} [MAX_HEALTH=op_max_health +10.0 HEAD, "
            + "ARMOR=op_armor +3.0 HEAD, ARMOR_TOUGHNESS=op_armor_toughness +3.0 HEAD] {galnelia:opitem=ophelmet}");
        // The unknown name must add nothing, leaving the helmet alone in slot 0.
        assertFalse(out.contains("slot 1"));
    }

    @Test
    void opitemGivesToTheNamedPlayerAndRefusesWrongCalls() throws Exception {
        // Every refused call comes before the valid one, and the closing info must show Bob with
        // only the leggings.
        String out = run("join Alice op;join Bob;Bob /opitem give Bob sword;Alice /opitem give Bob;Alice /opitem take Bob sword;"
            + "Alice /opitem give Carol sword;Alice /opitem give Bob wings;Alice /opitem give bob LEGS;Bob info");
        has(out, "[Bob] You must be OP to use this command", "[Alice] Usage: /opitem give <player> <item>", "[Alice] Unknown subcommand",
            "[Alice] Player not found", "[Alice] Unknown item", "[Alice] Gave legs to Bob", "[Bob info] slot 0: NETHERITE_LEGGINGS");
        assertFalse(out.contains("slot 1"));
    }

    @Test
    void maceRightClickLaunchesOncePerCooldown() throws Exception {
        // Facing yaw 0, pitch 0 gives direction (-0.0, -0.0, 1.0), which the expected velocity
        // matches scaled by 1.5 with y set to 1.0; only the first right click may launch.
        String out = run("join Alice;Alice /opppitems mace;Alice left;Alice info;Alice right;Alice right;Alice info");
        has(out, "velocity 0.0,0.0,0.0", "velocity -0.0,1.0,1.5");
        assertEquals(1, count(out, "ENTITY_PHANTOM_FLAP"));
    }

    @Test
    void tridentRightClickLaunchesOncePerCooldown() throws Exception {
        String out = run("join Alice;Alice /opppitems trident;Alice left;Alice info;Alice right;Alice right;Alice info");
        has(out, "velocity 0.0,0.0,0.0", "velocity -0.0,0.8,2.0");
        assertEquals(1, count(out, "ENTITY_TRIDENT_RIPTIDE_2"));
    }

    @Test
    void armourGivesItsEffectsEveryTwentyTicks() throws Exception {
        Server server = new Server();
        // The first 'tick 1' runs tick 0 before any armour is worn and 'tick 19' runs ticks 1 to
        // 19, so the last 'tick 1' runs tick 20.
        for (String line : ("join Alice;join Bob;join Carol;tick 1;Alice /opppitems helmet;Alice /opppitems chest;Alice /opppitems legs;Alice wear 0;Alice wear 1;"
            + "Alice wear 2;Bob /opppitems legs;Bob wear 0;Bob mode spectator;Carol /opppitems legs;Carol wear 0;tick 19").split(";")) server.run(line);
        // Added after the armour goes on: Carol's Speed 3 must survive the leggings, which give
        // Alice amplifier 2.
        Bukkit.getPlayer("Carol").addPotionEffect(new PotionEffect(SPEED, 100, 3, false, false, false));
        assertNull(effect("Alice", HERO_OF_THE_VILLAGE));
        server.run("tick 1");
        assertEquals(4, effect("Alice", HERO_OF_THE_VILLAGE).getAmplifier());
        assertEquals(1, effect("Alice", INCREASE_DAMAGE).getAmplifier());
        assertEquals(0, effect("Alice", REGENERATION).getAmplifier());
        assertEquals(2, effect("Alice", SPEED).getAmplifier());
        // Bob wears the same leggings but is a spectator, so he gets no Speed.
        assertNull(effect("Bob", SPEED));
        assertEquals(3, effect("Carol", SPEED).getAmplifier());
    }

    @Test
    void bootsMakeASneakerInvisibleUntilTheNextSneak() throws Exception {
        // Carol only carries the boots, so her sneak gives nothing; Bob's later toggles off and on
        // must clear his invisibility.
        has(run("join Bob;join Carol;Bob /opppitems boots;Bob wear 0;Carol /opppitems boots;Bob sneak;Carol sneak;Bob info;Carol info;Bob sneak;Bob sneak;Bob info"),
            "[Bob info] effects [PotionEffect[type=INVISIBILITY", "[Carol info] effects []", "[Bob info] effects []");
    }

    @Test
    void swordHitsDealTheDamageTimesTheMultiplier() throws Exception {
        // Slot 2 holds the sword (see the listing above), so 8 × 2.0 = 16; slot 0's mace and empty
        // slot 5 keep 8.
        String out = run("join Alice;join Bob;Alice /opppitems;Alice hold 2;Alice hit Bob 8;Alice hold 0;Alice hit Bob 8;Alice hold 5;Alice hit Bob 8");
        has(out, "Alice dealt 16.0 damage");
        assertEquals(2, count(out, "Alice dealt 8.0 damage"));
    }

    @Test
    void anEditedConfigIsUsedAfterARestart() throws Exception {
        // Lets the plugin write the default file first; the edit then replaces it and
        // saveDefaultConfig keeps it.
        run("stop");
        Files.writeString(CONFIG, "mace:\n  cooldown: 0\nsword:\n  damage-multiplier: 3\n");
        String out = run("join Alice;join Bob;Alice /opppitems;Alice right;Alice right;Alice hold 2;Alice hit Bob 8");
        assertEquals(2, count(out, "ENTITY_PHANTOM_FLAP"));
        has(out, "Alice dealt 24.0 damage");
    }
}
