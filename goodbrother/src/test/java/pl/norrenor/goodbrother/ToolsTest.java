/*
 * Checks the kit and rollback tools. gbkit gives only the tools whose permission the player holds.
 * Rollback takes two wooden-sword clicks as the corners of a selection, then undoes logged block
 * changes inside it that fall within the given time window.
 */
package pl.norrenor.goodbrother;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ToolsTest extends HostTest {
	@Test
	void kitGivesTheToolsThePlayerMayUse() {
		String out = run("join Wes gb.kit gb.bone gb.rollback", "cmd Wes gbkit");
		assertTrue(out.contains("[inventory Wes] + BONE\n[inventory Wes] + WOOD_SWORD\n"));
		assertFalse(out.contains("STICK"));
	}

	@Test
	void rollbackRestoresPlacedAndBrokenBlocksInTheSelection() {
		run("join Xan gb.rollback", "place Xan 60 64 60 DIRT", "break Xan 61 64 60", "place Xan 62 64 60 DIRT");
		String out = run("click Xan right 60 64 60 WOOD_SWORD", "click Xan left 61 65 61 WOOD_SWORD", "cmd Xan rollback 5 min",
				"block 60 64 60", "block 61 64 60", "block 62 64 60");
		assertTrue(out.contains("[to Xan] §6Frist Selection (60 64 60)\n"));
		assertTrue(out.contains("[to Xan] §6Second Selection (61 65 61)\n"));
		// The DIRT placed at 60 64 60 is removed and the STONE broken at 61 64 60 is put back. 62
		// 64 60 lies outside x 60 to 61, so it keeps its DIRT.
		assertTrue(out.contains("[to Xan] §6Successful Rollback.\n[block 60 64 60] AIR\n[block 61 64 60] STONE\n[block 62 64 60] DIRT\n"));
	}

	@Test
	void rollbackUndoesOnlyChangesInsideTheWindow() throws Exception {
		run("join Yan gb.rollback", "place Yan 70 64 70 GLASS", "place Yan 71 64 70 DIRT");
		// Both places are moved back a day, outside the five-minute window. So only the later
		// break at 71 64 70 is undone, which restores DIRT.
		rows("UPDATE block SET Date = NOW() - INTERVAL 1 DAY WHERE Player = ?", "Yan");
		String out = run("break Yan 71 64 70", "click Yan right 70 64 70 WOOD_SWORD", "click Yan left 71 64 70 WOOD_SWORD",
				"cmd Yan rollback 5 min", "block 70 64 70", "block 71 64 70");
		assertTrue(out.contains("[block 70 64 70] GLASS\n[block 71 64 70] DIRT\n"));
	}

	@Test
	void rollbackWithoutSelectionAsksForOne() {
		assertTrue(run("join Zed gb.rollback", "cmd Zed rollback 5 min").contains("[to Zed] §cError: You did not select the terrain!\n"));
	}
}
