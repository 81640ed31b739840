/*
 * Runs /reachblock lines through the stub server and checks each line's result code and the text
 * it printed. Both output streams go into one shared buffer, which is cleared before each line, so
 * only that line's messages and log lines are matched. The tests share the server's player map, so
 * a player created or changed in one step is still there in the next.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class ReachBlockCommandsTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    @BeforeAll
    static void load() throws Exception {
        System.setOut(new PrintStream(OUT, true));
        System.setErr(System.out);
        MinecraftServer.start();
        assertTrue(OUT.toString().contains("reach_block mod loaded!") && OUT.toString().contains("Common setup complete"));
    }

    /**
     * Every text in told must appear in what the line printed; with no texts, only the result code
     * is checked.
     */
    static void expect(String line, int result, String... told) {
        OUT.reset();
        assertEquals(result, MinecraftServer.run(line));
        for (String text : told) assertTrue(OUT.toString().contains(text), text);
    }

    @Test
    void query() {
        expect("Bob: /reachblock", 1, "[Bob] Bob's block reach: 4.50");
        expect("Op*: /reachblock Bob", 1, "[Op] Bob's");
    }

    @Test
    void self() {
        expect("Eve*: /reachblock 6", 1, "[Eve] Set Eve's", "[Eve] Your block reach is now 6.00");
        expect("Eve*: /reachblock reset", 1, "[Eve] Reset Eve's", "[Eve] Your block reach was reset");
    }

    @Test
    void target() {
        // This line creates Cat in the player map so that the later "Cat" target resolves; unknown
        // names fail with "No player was found".
        expect("Cat: /reachblock", 1);
        expect("Op*: /reachblock Cat 7", 1, "[Op] Set Cat's", "[Op: Set", "[Cat] Your block reach is now 7.00");
        expect("Cat: /reachblock", 1, "7.00");
        expect("Op*: /reachblock Cat reset", 1, "[Op] Reset Cat's", "[Cat] Your block reach was reset");
        expect("Cat: /reachblock", 1, "4.50");
    }

    @Test
    void refusals() {
        for (String line : new String[] {"/reachblock", "/reachblock 6", "/reachblock reset"}) expect(line, 0, "[console] Only a player");
        expect("Dan: /reachblock Dan 6", 0);
        expect("Op*: /reachblock Dan 65", 0);
        expect("Op*: /reachblock Nobody 6", 0, "No player was found");
    }
}
