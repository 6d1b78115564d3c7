/*
 * Freezes Bob before each test and checks, event by event, that his actions are cancelled with the
 * deny message while Carl's identical actions pass.
 */
package com.daltenex.freeze;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Location;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventsTest extends ConsoleTest {
	private static final String DENY = "[Bob] [Freeze] You cannot do that while frozen.";

	@BeforeEach
	void freezeBob() {
		run("join Bob", "join Carl", "join Staff freeze.notify", "/freeze Bob");
	}

	/**
	 * Formats a position in the same order as the teleport lines the host prints, so the two can
	 * be compared as strings.
	 */
	private String where(String name) {
		Location location = host.getPlayer(name).getLocation();
		return location.getX() + " " + location.getY() + " " + location.getZ() + " " + location.getYaw() + " " + location.getPitch();
	}

	@Test
	void aFrozenPlayerMayOnlyFallStraightDown() {
		// A drop straight down from the join point at height 64 passes and really moves Bob.
		assertEquals(List.of("Bob move: allowed"), run("Bob move 0 60 0 0 0"));
		assertEquals("0.0 60.0 0.0 0.0 0.0", where("Bob"));
		// Any other change is undone by a teleport back to the from point and denied, even staying
		// put or only turning the head; only a lower y with x, z, yaw and pitch unchanged passes.
		// The third argument names the failing case.
		for (String move : List.of("0 61 0 0 0", "0 59 1 0 0", "1 59 0 0 0", "0 59 0 90 0", "0 59 0 0 45", "0 60 0 0 0", "0 60 0 90 0")) {
			assertEquals(List.of("Bob teleported to 0.0 60.0 0.0 0.0 0.0", DENY, "Bob move: allowed"), run("Bob move " + move), move);
		}
		assertEquals("0.0 60.0 0.0 0.0 0.0", where("Bob"));
		assertEquals(List.of("Carl move: allowed"), run("Carl move 5 70 -3 90 10"));
		assertEquals("5.0 70.0 -3.0 90.0 10.0", where("Carl"));
	}

	@Test
	void aFrozenPlayerCannotActButOthersCan() throws Exception {
		List<String> actions = List.of("break", "place", "drop", "interact", "interact-entity", "chat hello", "vehicle-damage");
		for (String action : actions) {
			// split keeps only the event name, so "chat hello" is matched as "chat".
			String name = action.split(" ")[0];
			assertEquals(List.of(DENY, "Bob " + name + ": cancelled"), run("Bob " + action));
			assertEquals(List.of("Carl " + name + ": allowed"), run("Carl " + action));
		}
		// Commands are blocked too, even /unfreeze aimed at himself.
		assertEquals(List.of(DENY, "Bob command: cancelled"), run("Bob /unfreeze Bob"));
		// Entering a vehicle is cancelled and also sends Bob back to the join point.
		assertEquals(List.of("Bob teleported to 0.0 64.0 0.0 0.0 0.0", DENY, "Bob vehicle-enter: cancelled"), run("Bob vehicle-enter"));
		assertEquals(List.of("Carl vehicle-enter: allowed"), run("Carl vehicle-enter"));

		editConfig("deny-message: '&cYou cannot do that while frozen.'", "deny-message: ''");
		// /freload released Bob, so he is frozen again; with an empty deny message his actions are
		// still cancelled but nothing is sent.
		run("/freeze Bob");
		assertEquals(List.of("Bob break: cancelled", "Bob command: cancelled"), run("Bob break", "Bob /freload"));
	}

	@Test
	void aFrozenPlayerCannotBreakOrPlaceItemFrames() {
		assertEquals(List.of(DENY, "Bob frame-break: cancelled"), run("Bob frame-break"));
		// Placing a frame has its own message instead of the general deny text.
		assertEquals(List.of("[Bob] [Freeze] You cannot place item frames while frozen.", "Bob frame-place: cancelled"), run("Bob frame-place"));
		assertEquals(List.of("Carl frame-break: allowed", "Carl frame-place: allowed"), run("Carl frame-break", "Carl frame-place"));
	}

	@Test
	void aFrozenPlayerTakesNoDamageAndDealsNone() {
		assertEquals(List.of("Bob fall: cancelled", "Carl fall: allowed"), run("Bob fall", "Carl fall"));
		// The attacker of a frozen player is told why and the hit is cancelled; a frozen player
		// can hit neither a mob nor a player.
		assertEquals(List.of("[Carl] [Freeze] Bob is frozen and cannot be attacked.", "Carl hit: cancelled"), run("Carl hit Bob"));
		assertEquals(List.of(DENY, "Bob hit: cancelled"), run("Bob hit mob"));
		assertEquals(List.of(DENY, "Bob hit: cancelled"), run("Bob hit Carl"));
		assertEquals(List.of("Carl hit: allowed", "Carl hit: allowed"), run("Carl hit Staff", "Carl hit mob"));
	}

	@Test
	void staffAreToldWhenAFrozenPlayerLeavesWhoIsFreeOnReturn() {
		// Only a frozen player's leaving is reported; on his return Bob is free and no reminder
		// runs.
		assertEquals(List.of("[Staff] [Freeze] Bob left while frozen."), run("quit Bob"));
		assertEquals(List.of(), run("quit Carl"));
		assertEquals(List.of("Bob break: allowed"), run("join Bob", "tick 400", "Bob break"));
	}
}
