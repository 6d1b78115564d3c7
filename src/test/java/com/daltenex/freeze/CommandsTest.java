/*
 * Drives the three commands as the console or as a player and checks the exact lines printed:
 * messages to target, staff and sender, the menu opening and closing, and the repeating reminder.
 */
package com.daltenex.freeze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {
	@BeforeEach
	void joinPlayers() {
		// Runs after ConsoleTest.start, since JUnit runs a superclass's @BeforeEach first. Bob and
		// Carl hold no permissions, Staff holds both notify permissions, and only Alice may
		// freeze; lines with no player name run as the console.
		run("join Bob", "join Carl", "join Staff freeze.notify freeze.reload.notify", "join Alice freeze.use");
	}

	@Test
	void freezeTellsTargetStaffAndSenderAndRemindsEveryInterval() {
		assertEquals(List.of(
				"[Bob] [Freeze] You were frozen by Alice. Do not log out.",
				"Bob opened You are frozen",
				"[Staff] [Freeze] Bob was frozen by Alice.",
				"[Alice] [Freeze] Bob is now frozen.",
				"Alice command: allowed"), run("Alice /freeze Bob"));
		// The reminder repeats every 200 ticks: 199 ticks print nothing, the 200th resends the
		// freeze message, and another 200 send it again.
		assertEquals(List.of(), run("tick 199"));
		assertEquals(List.of("[Bob] [Freeze] You were frozen by Alice. Do not log out."), run("tick 1"));
		assertEquals(List.of("[Bob] [Freeze] You were frozen by Alice. Do not log out."), run("tick 200"));
	}

	@Test
	void unfreezeReleasesClosesTheMenuAndEndsTheReminder() {
		run("/freeze Bob");
		assertEquals(List.of(
				"[Staff] [Freeze] Bob was unfrozen by CONSOLE.",
				"[Bob] [Freeze] You were unfrozen by CONSOLE.",
				"Bob closed You are frozen",
				"[CONSOLE] [Freeze] Bob is no longer frozen."), run("/unfreeze Bob"));
		assertEquals(List.of(), run("tick 400"));
		assertEquals(List.of("Bob break: allowed"), run("Bob break"));
		// Freeze, unfreeze, freeze must leave one reminder: 200 ticks give one line, not two, so
		// unfreezing cancels the earlier task.
		run("/freeze Bob", "/unfreeze Bob", "/freeze Bob");
		assertEquals(List.of("[Bob] [Freeze] You were frozen by CONSOLE. Do not log out."), run("tick 200"));
	}

	@Test
	void reloadReadsTheFileAgainReleasesEveryoneAndRebuildsTheMenu() throws Exception {
		run("/freeze Bob", "/freeze Carl");
		// Edits the file on disk, changing the sender's confirmation and the menu title, so
		// /freload has new text to pick up.
		Files.writeString(config(), Files.readString(config())
				.replace("is now frozen", "is on ice").replace("'&bYou are frozen'", "'&bIce'"));
		assertEquals(List.of(
				"[Staff] [Freeze] CONSOLE reloaded the config; every frozen player was released.",
				"[CONSOLE] [Freeze] The config was reloaded.",
				"Bob closed You are frozen",
				"Carl closed You are frozen"), run("/freload"));
		// No reminder outlives a reload.
		assertEquals(List.of(), run("tick 400"));
		assertEquals(List.of(
				"[Bob] [Freeze] You were frozen by CONSOLE. Do not log out.",
				"Bob opened Ice",
				"[Staff] [Freeze] Bob was frozen by CONSOLE.",
				"[CONSOLE] [Freeze] Bob is on ice."), run("/freeze Bob"));

		Files.delete(config());
		// With config.yml deleted, /freload first writes the default file again, so the default
		// texts and menu title return.
		assertEquals(List.of(
				"[CONSOLE] File \"config.yml\" not found, creating a new one with default config...",
				"[Staff] [Freeze] CONSOLE reloaded the config; every frozen player was released.",
				"[CONSOLE] [Freeze] The config was reloaded.",
				"Bob closed Ice"), run("/freload"));
		assertTrue(Files.readString(config()).contains("is now frozen"));
		// The second line a freeze prints is the menu opening, here with the default title.
		assertEquals(List.of("Bob opened You are frozen"), run("/freeze Bob").subList(1, 2));
		assertEquals(List.of("[Alice] [Freeze] You may not reload the config.", "Alice command: allowed"),
				run("Alice /freload"));
	}

	@Test
	void theMenuCannotBeClickedOrClosedByAFrozenPlayer() throws Exception {
		run("/freeze Bob", "give Bob paper", "give Carl paper");
		// Slot 13 holds the paper, so that click is cancelled; slot 10 lies in the empty middle
		// row and the click passes.
		assertEquals(List.of("Bob click: cancelled", "Bob click: allowed"), run("Bob click 13", "Bob click 10"));
		// A frozen player's close is followed one tick later by the menu opening again; meanwhile
		// Bob's click on slot 0 is cancelled while Carl's identical click passes.
		assertEquals(List.of("Bob closed You are frozen", "Bob click: cancelled"), run("Bob close", "Bob click 0"));
		assertEquals(List.of("Bob opened You are frozen"), run("tick 1"));
		assertEquals(List.of("Carl click: allowed"), run("Carl click 0"));

		// With the menu turned off, freezing opens nothing and a close is not followed by a
		// reopening on the next tick.
		editConfig("enabled: true\n  rows", "enabled: false\n  rows");
		assertEquals(List.of(
				"[Carl] [Freeze] You were frozen by CONSOLE. Do not log out.",
				"[Staff] [Freeze] Carl was frozen by CONSOLE.",
				"[CONSOLE] [Freeze] Carl is now frozen."), run("/freeze Carl"));
		assertEquals(List.of("Carl closed Inventory"), run("Carl close", "tick 1"));
	}

	@Test
	void freezeErrorBranchesEachAnswerWithTheirOwnMessage() throws Exception {
		// Op, an exempt holder and holders of the wildcards * and freeze.* are each refused as
		// targets; Bob is frozen first for the already-frozen branch.
		run("join Op op", "join Exempt freeze.exempt", "join Star *", "join Wild freeze.*", "/freeze Bob");
		assertEquals(List.of(
				"[CONSOLE] [Freeze] Usage: /freeze <player>",
				"[CONSOLE] [Freeze] Too many arguments. Usage: /freeze <player>",
				"[CONSOLE] [Freeze] Player Dan$ is not online.",
				"[CONSOLE] [Freeze] Op cannot be frozen.",
				"[CONSOLE] [Freeze] Exempt cannot be frozen.",
				"[CONSOLE] [Freeze] Star cannot be frozen.",
				"[CONSOLE] [Freeze] Wild cannot be frozen.",
				"[CONSOLE] [Freeze] Bob is already frozen.",
				"[Carl] [Freeze] You may not freeze players.",
				"Carl command: allowed"),
				run("/freeze", "/freeze Carl Bob", "/freeze Dan$", "/freeze Op", "/freeze Exempt", "/freeze Star",
						"/freeze Wild", "/freeze Bob", "Carl /freeze Alice"));

		// An empty configured message sends nothing at all rather than a bare prefixed line.
		editConfig("no-args: '&cUsage: /freeze <player>'", "no-args: ''");
		assertEquals(List.of(), run("/freeze"));
	}

	@Test
	void unfreezeErrorBranchesEachAnswerWithTheirOwnMessage() {
		assertEquals(List.of(
				"[CONSOLE] [Freeze] Usage: /unfreeze <player>",
				"[CONSOLE] [Freeze] Too many arguments. Usage: /unfreeze <player>",
				"[CONSOLE] [Freeze] Player Dan$ is not online.",
				"[CONSOLE] [Freeze] Bob is not frozen.",
				"[Carl] [Freeze] You may not unfreeze players.",
				"Carl command: allowed"),
				run("/unfreeze", "/unfreeze Carl Bob", "/unfreeze Dan$", "/unfreeze Bob", "Carl /unfreeze Bob"));
	}
}
