/*
 * Places screen elements at fixed fractions of Screen.width and Screen.height, truncated to whole
 * pixels. layoutPositions rebuilds every anchor and calls layoutRandomItems, which scatters ten
 * cell positions at random percentages of the screen. Screen's size must be set first, and the
 * Point fields stay null until layoutPositions has run.
 */
package unnamed;

import com.renderedideas.platform.Utility;

public final class ScreenLayout {
	/**
	 * A pixel offset subtracted from the x of the three indent positions; layoutPositions sets it
	 * to 6.
	 */
	private int indentX;
	public Point startPos;
	public Point midPos;
	public Point endPos;
	public Point cellPosA;
	public Point cellPosB;
	public Point cellPosC;
	public Point cellPosD;
	public Point cellPosE;
	public Point cellPosF;
	public Point cellPosG;
	public Point cellPosH;
	public Point cellPosI;
	public Point cellPosJ;
	Point centerPos;
	public Point menuLeftPos;
	public Point menuRightPos;
	public Point menuTopLeftPos;
	public Point panelPos;
	public Point panelIndentPos;
	public Point sidePos;
	public Point sideIndentPos;
	public Point sideLowPos;
	public Point sideLowIndentPos;
	public Point topRowPosA;
	public Point topRowPosB;
	public Point topRowPosC;
	public Point midRowPosC;
	public Point midRowPosA;
	public Point midRowPosB;
	public Point midRowPosD;
	public Point lowRowPos;
	private int rowIndex;
	private int colIndex;

	public final void layoutPositions() {
		indentX = 0;
		rowIndex = 0;
		colIndex = 0;
		indentX = 6;
		// On a 240 by 320 screen, startPos is (24, 214): 240 * 0.1 = 24, and 320 * 0.67 = 214.4 is
		// truncated by the cast.
		startPos = new Point((int) (Screen.width * 0.1f),
				(int) (Screen.height * 0.67f));
		midPos = new Point((int) (Screen.width * 0.5f), (int) (Screen.height * 0.66f));
		endPos = new Point((int) (Screen.width * 0.85f), (int) (Screen.height * 0.65f));
		// Called in the middle of every relayout, so each call to layoutPositions also draws a
		// fresh random scatter for the cells.
		layoutRandomItems();
		menuLeftPos = new Point((int) (Screen.width * 0.19f),
				(int) (Screen.height * 0.75f));
		menuRightPos = new Point((int) (Screen.width * 0.8f),
				(int) (Screen.height * 0.75f));
		menuTopLeftPos = new Point((int) (Screen.width * 0.2f),
				(int) (Screen.height * 0.67f));
		centerPos = new Point((int) (Screen.width * 0.5f), (int) (Screen.height * 0.75f));
		panelPos = new Point((int) (Screen.width * 0.1f), (int) (Screen.height * 0.35f));
		// Sits indentX pixels left of 30 percent of the width; on a screen 240 wide that is 72 - 6
		// = 66.
		panelIndentPos = new Point((int) (Screen.width * 0.3f - indentX),
				(int) (Screen.height * 0.35f));
		sidePos = new Point((int) (Screen.width * 0.1f), (int) (Screen.height * 0.45f));
		sideIndentPos = new Point((int) (Screen.width * 0.3f - indentX),
				(int) (Screen.height * 0.45f));
		sideLowPos = new Point((int) (Screen.width * 0.1f), (int) (Screen.height * 0.57f));
		sideLowIndentPos = new Point((int) (Screen.width * 0.3f - indentX),
				(int) (Screen.height * 0.57f));
		topRowPosA = new Point((int) (Screen.width * 0.21),
				(int) (Screen.height * 0.1f));
		topRowPosB = new Point((int) (Screen.width * 0.41),
				(int) (Screen.height * 0.1f));
		topRowPosC = new Point((int) (Screen.width * 0.65),
				(int) (Screen.height * 0.1f));
		midRowPosA = new Point((int) (Screen.width * 0.21),
				(int) (Screen.height * 0.3f));
		midRowPosB = new Point((int) (Screen.width * 0.44),
				(int) (Screen.height * 0.3f));
		midRowPosD = new Point((int) (Screen.width * 0.65),
				(int) (Screen.height * 0.3f));
		lowRowPos = new Point((int) (Screen.width * 0.21),
				(int) (Screen.height * 0.49f));
		midRowPosC = new Point((int) (Screen.width * 0.43),
				(int) (Screen.height * 0.49f));
		new Point((int) (Screen.width * 0.2f), 0);
		new Point(-(int) (Screen.width * 0.2f), 0);
		new Point((int) (Screen.width * 0.2f),
				(int) (Screen.height * 0.5f));
		new Point(-(int) (Screen.width * 0.2f),
				(int) (Screen.height * 0.5f));
	}

	public final void layoutRandomItems() {
		cellPosA = new Point(randomLargeWidth(), randomHeight());
		cellPosB = new Point(randomLargeWidth(), randomHeight());
		cellPosG = new Point(randomLargeWidth(), randomHeight());
		cellPosC = new Point(randomSmallWidth(), randomHeight());
		cellPosD = new Point(randomSmallWidth(), randomHeight());
		cellPosH = new Point(randomLargeWidth(), randomHeight());
		cellPosE = new Point(randomLargeWidth(), randomHeight());
		cellPosF = new Point(randomLargeWidth(), randomHeight());
		cellPosI = new Point(randomSmallWidth(), randomHeight());
		cellPosJ = new Point(randomSmallWidth(), randomHeight());
	}

	private static int randomSmallWidth() {
		// With width 240 and a pick of 25, x is 240 * 25 / 100 = 60.
		return (int) (Screen.width * Utility.randomBetween(10, 30) / 100);
	}

	private static int randomLargeWidth() {
		// A pick from 78 to 94 puts x near the right edge; on a screen 240 wide, a pick of 90
		// gives 216.
		return (int) (Screen.width * Utility.randomBetween(78, 94) / 100);
	}

	private static int randomHeight() {
		// Picks above 100 place y past the screen height; on a screen 320 high, a pick of 105
		// gives 336.
		return (int) (Screen.height * Utility.randomBetween(38, 110) / 100);
	}
}
