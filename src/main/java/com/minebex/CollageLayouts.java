/*
 * Builds photo collages inside one RelativeLayout, with one method per arrangement of cells. Each
 * layout method usually clears the layout first and then calls addCell once per cell, with ids
 * from 1000 upward and BELOW or RIGHT_OF rules that point at earlier ids. All cell sizes are
 * fractions of cellWidth. addCell asks createCellBitmap for a mask image of the cell's size and
 * shape. It then stacks a StickerView holding the photo under an ImageView holding that mask, and
 * records both in the editor's lists. createPatternBitmap uses the same SRC_IN masking to fill a
 * shape with a tiled pattern.
 */
package com.minebex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import com.helper.BitmapLoader;

/**
 * Helper class that generates each type of layout.
 */
public class CollageLayouts {

	/**
	 * Used for every resource lookup, and cast through getApplicationContext to CollageApplication
	 * to reach the shared stickers and imagePaths.
	 */
	private Context context;
	/**
	 * Receives each new StickerView and CellOverlay through getViews and getSubImages. Its
	 * swapMode, swappedFirst and swappedSecond fields decide how addCell builds and restores a
	 * sticker.
	 */
	private Editor editor;
	/**
	 * Read only when a photo is loaded from imagePaths. No cell size is taken from it.
	 */
	private int cellHeight;
	/**
	 * Base length for every cell size. For example, with 900 a half is 450, a third is 300 and two
	 * thirds is 600, so each full layout spans 900 by 900.
	 */
	private int cellWidth;
	/**
	 * Resource id of the drawable that createCellBitmap keeps inside each mask shape. Every layout
	 * method passes this value as the cell background.
	 */
	private int backgroundId;
	/**
	 * Container that every layout method fills. Its children's ids (1000 and up) are the anchors
	 * that the BELOW and RIGHT_OF rules refer to.
	 */
	private RelativeLayout layout;

	/**
	 * Stores the sizes and collaborators. It builds no views; nothing appears until a layout
	 * method runs.
	 */
	CollageLayouts(Context context, Editor editor, RelativeLayout layout, int imageHeight, int imageWidth) {
		this.context = context;
		this.cellHeight = imageHeight;
		this.cellWidth = imageWidth;

		this.editor = editor;
		this.layout = layout;

		// getIdentifier returns 0 when the package has no drawable named color0, so that drawable
		// must exist for cell bitmaps to decode.
		this.backgroundId = context.getResources().getIdentifier("color0", "drawable", context.getPackageName());

	}

	/**
	 * Four cells. The left column holds a tall cell (height W*2/3) over a short one (W/3), and the
	 * right column holds two halves. With W = 900: 1000 is 600 high and 450 wide, 1001 is 300 by
	 * 450 below it, and 1002 and 1003 are 450 by 450 on the right. Both columns total 900.
	 */
	public void layoutWideTopLeftQuad(){
		// Clears earlier cells so ids 1000 to 1003 are unique among the layout's children when the
		// rules below are resolved.
		layout.removeAllViewsInLayout();

		// Having no rules places this first cell at the layout's top-left corner. addCell takes
		// height before width, so this cell is W*2/3 high and W/2 wide.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_3_topleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// RIGHT_OF with no vertical rule keeps this cell at the top edge, beside 1000.
		addCell(layout, 1002, params, backgroundId, "top_right", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		// Needs both rules: BELOW alone would put it at the left edge, and RIGHT_OF alone at the
		// top.
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1003, params, backgroundId, "bottom_right", cellWidth/2, cellWidth/2);
	}

	/**
	 * Five cells in three rows of height W/3: a pair of halves, a strip spanning the full width,
	 * and another pair. With W = 900 each row is 300 high and each half is 450 wide.
	 */
	public void layoutLeftThirdsColumn()
	{

		layout.removeAllViewsInLayout();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		// Full-width strip: height W/3 and width W. Because it is anchored BELOW 1000, it starts
		// 300 down at the left edge.
		addCell(layout, 1002, params, backgroundId, "rect3_middle1", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		// Anchors to the strip 1002 rather than to 1000, so this pair lands in the third row, 600
		// down when W = 900.
		addCell(layout, 1003, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		params.addRule(RelativeLayout.BELOW, 1002);
		addCell(layout, 1004, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);

	}

	/**
	 * Five cells in three columns of width W/3. The left and right columns are each split into two
	 * halves of height W/2, and the middle column is one cell of full height W. With W = 900 the
	 * side cells are 450 high and 300 wide, and the middle cell is 900 high.
	 */
	public void layoutTopThirdsRow()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3_topleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// Middle column: W high and W/3 wide. The right-hand cells anchor to it with RIGHT_OF
		// 1001.
		addCell(layout, 1001, params, backgroundId, "rect3_middle2", cellWidth, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "rect1_3_topright", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_bottomleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		// BELOW 1002 puts it under the top-right cell. RIGHT_OF 1001 moves it past the middle
		// column, which 1002 itself reaches through its own RIGHT_OF rule.
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1004, params, backgroundId, "rect1_3_bottomright", cellWidth/2, cellWidth/3);

	}

	/**
	 * Five cells. The left column holds three cells of height W/3 and the right column two halves.
	 * With W = 900, 1000 to 1002 are 300 by 450 at y = 0, 300 and 600, and 1003 and 1004 are 450
	 * by 450 on the right.
	 */
	public void layoutLeftThirdsAndQuad()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		// Each left cell chains BELOW the one before it, so the column's order on screen follows
		// the order of the ids.
		addCell(layout, 1002, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// Anchored only to 1000, the first left cell. All left cells share the same width, so any
		// of them would give the same x offset.
		addCell(layout, 1003, params, backgroundId, "top_right", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1003);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1004, params, backgroundId, "bottom_right", cellWidth/2, cellWidth/2);


	}

	/**
	 * Mirror of layoutLeftThirdsAndQuad: two halves on the left and three thirds of height on the
	 * right. With W = 900 the left cells are 450 square and the right cells are 300 high by 450
	 * wide.
	 */
	public void layoutTopLeftQuadSplit()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "top_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "bottom_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// RelativeLayout.LayoutParams keeps one anchor per rule type, so the RIGHT_OF 1000 on the
		// next line replaces this one. The cell ends up right of 1000 at the top edge.
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1003);
		// RIGHT_OF 1001 gives the same x as RIGHT_OF 1000, because both left cells are W/2 wide.
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1004, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);

	}

	/**
	 * Five cells. The top row has three cells of width W/3 and height W/2, and the bottom row two
	 * halves. With W = 900 the top cells are 450 by 300 and the bottom cells are 450 by 450.
	 */
	public void layoutTopThirdsBottomQuad()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Height W/2 and width W/3. Because addCell takes height first, these arguments read in
		// the reverse order of the final shape.
		addCell(layout, 1000, params, backgroundId, "rect1_3_topleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middletop", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "rect1_3_topright", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		// This BELOW 1000 replaces the BELOW 1002 on the line above. The two give the same y,
		// because all top cells are W/2 high.
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "bottom_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1004, params, backgroundId, "bottom_right", cellWidth/2, cellWidth/2);

	}

	/**
	 * Five cells: two halves of W/2 square on top, and three cells of width W/3 below them, each
	 * W/2 high. With W = 900 the bottom row starts at y = 450, with cells at x = 0, 300 and 600.
	 */
	public void layoutTopRowBottomThirds()
	{
		layout.removeAllViewsInLayout();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "top_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "top_right", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_bottomleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		// Each bottom cell repeats BELOW 1000. The RIGHT_OF chain only fixes x, so every cell in
		// the row needs its own vertical rule.
		addCell(layout, 1003, params, backgroundId, "rect1_3_middlebottom", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1004, params, backgroundId, "rect1_3_bottomright", cellWidth/2, cellWidth/3);
	}

	/**
	 * Five cells in rows of height W/3: two pairs of halves, then a strip of full width at the
	 * bottom. With W = 900 the strip starts at y = 600.
	 */
	public void layoutLeftThirdsStack()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1003);
		// BELOW 1003, a second-row cell, is enough to put the strip in the third row. With no
		// horizontal rule it starts at the left edge.
		addCell(layout, 1004, params, backgroundId, "rect3_bottom", cellWidth/3, cellWidth);

	}

	/**
	 * Five cells in rows of height W/3: a strip of full width on top, then two rows of halves.
	 * With W = 900 the rows start at y = 0, 300 and 600.
	 */
	public void layoutTopBottomStrips()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_top", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		// BELOW 1002 (the right cell of the middle row) with no horizontal rule puts this cell at
		// the left edge of the third row.
		addCell(layout, 1003, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		params.addRule(RelativeLayout.BELOW, 1002);
		addCell(layout, 1004, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);

	}

	/**
	 * Five cells: a row of three squares of W/3, then two strips of full width and height W/3.
	 * With W = 900 there are 300-pixel squares and two 300 by 900 strips.
	 */
	public void layoutSquareThirdsTop()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "square3_topleft", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "square3_middletop", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "square3_topright", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		// The first strip anchors to the square 1000, and the second to this strip, so the rows
		// stack at y = 300 and y = 600.
		addCell(layout, 1003, params, backgroundId, "rect3_middle1", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1003);
		addCell(layout, 1004, params, backgroundId, "rect3_bottom", cellWidth/3, cellWidth);
	}

	/**
	 * Five cells: three squares of W/3 on top, then two cells of height W*2/3 and width W/2 that
	 * fill the remaining space. With W = 900 the squares are 300 and the bottom cells are 600 by
	 * 450, so the total height is 900.
	 */
	public void layoutSquareTopRowWide()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "square3_topleft", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "square3_middletop", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "square3_topright", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		// Height W*2/3 and width W/2. Multiplying before dividing keeps precision: with W = 1001,
		// 1001*2/3 = 667, whereas (1001/3)*2 would be 666.
		addCell(layout, 1003, params, backgroundId, "rect2_3_bottomleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		addCell(layout, 1004, params, backgroundId, "rect2_3_bottomright", cellWidth*2/3, cellWidth/2);
	}

	/**
	 * Six cells in a grid of 3 columns by 2 rows. Each cell is W/2 high and W/3 wide, which is 450
	 * by 300 with W = 900.
	 */
	public void layoutTopThirdsSixCell()
	{
		layout.removeAllViewsInLayout();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3_topleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middletop", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "rect1_3_topright", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_bottomleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		// Each bottom cell needs a BELOW rule for its row and a RIGHT_OF rule pointing at its
		// bottom-row neighbour, because the cell above gives no x position.
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		addCell(layout, 1004, params, backgroundId, "rect1_3_middlebottom", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		params.addRule(RelativeLayout.RIGHT_OF, 1004);
		addCell(layout, 1005, params, backgroundId, "rect1_3_bottomright", cellWidth/2, cellWidth/3);
	}

	/**
	 * Six cells in a grid of 2 columns by 3 rows. Each cell is W/3 high and W/2 wide, which is 300
	 * by 450 with W = 900.
	 */
	public void layoutLeftThirdsSix()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1003);
		addCell(layout, 1004, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1004);
		// The right cell of each row anchors BELOW the right cell of the row above and RIGHT_OF
		// its left neighbour.
		params.addRule(RelativeLayout.BELOW, 1003);
		addCell(layout, 1005, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);

	}

	/**
	 * Nine squares of side W/3 in a grid of 3 by 3. Ids run across each row (1000 to 1002, then
	 * 1003 to 1005, then 1006 to 1008), so the slot for cell n is n % 1000. With W = 900 each
	 * square is 300.
	 */
	public void layoutNineSquares()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "square3_topleft", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "square3_middletop", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "square3_topright", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "square3_middleleft", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		params.addRule(RelativeLayout.RIGHT_OF, 1003);
		// The centre square needs both anchors: 1001 for the row above and 1003 for its left
		// neighbour.
		addCell(layout, 1004, params, backgroundId, "square3_center", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		params.addRule(RelativeLayout.RIGHT_OF, 1004);
		addCell(layout, 1005, params, backgroundId, "square3_middleright", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1003);
		addCell(layout, 1006, params, backgroundId, "square3_bottomleft", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1006);
		params.addRule(RelativeLayout.BELOW, 1004);
		addCell(layout, 1007, params, backgroundId, "square3_middlebottom", cellWidth/3, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1007);
		params.addRule(RelativeLayout.BELOW, 1005);
		addCell(layout, 1008, params, backgroundId, "square3_bottomright", cellWidth/3, cellWidth/3);

	}

	/**
	 * Returns a bitmap of width by height that shows drawable pattern<index> tiled across it, but
	 * only where the drawable bgId is not transparent. The bgId image is scaled to the target size
	 * and acts as the stencil.
	 */
	public Bitmap createPatternBitmap(int bgId, int index, int height, int width)
	{

		// SRC_IN keeps source pixels only where the destination has alpha. Here the destination is
		// the scaled bgId image and the source is the tiled pattern.
		PorterDuffXfermode mode =  new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

		Resources res = context.getResources();
		// The pattern resource is found by name, so pattern<index> must exist as a drawable.
		// getIdentifier returns 0 for a missing name.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res.getIdentifier("pattern"+index, "drawable", context.getPackageName()));

		// Holds the tiled pattern at 4 bits per channel, sized to the requested width and height.
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		// REPEAT in both directions tiles the pattern when it is smaller than the output, so
		// drawPaint can fill the whole bitmap.
		BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setShader(bitmapShader);
		// drawPaint covers the whole canvas with the shader, which fills output edge to edge with
		// the tiled pattern.
		canvas.drawPaint(paint);

		canvas.drawBitmap(output,0,0,null);


		// The stencil is scaled to exactly width by height, so both layers line up from (0, 0).
		Bitmap bitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), bgId), width, height, true);

		// copy with true yields a mutable ARGB_8888 bitmap, which a Canvas needs in order to draw
		// into it.
		Bitmap output2 = Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth(), bitmap2.getHeight(), true).copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas2 = new Canvas(output2);
		Paint paint2 = new Paint();
		canvas2.drawBitmap(bitmap2,0,0,paint2);

		paint2.setXfermode(mode);
		// With SRC_IN active, the pattern survives only on the stencil's opaque pixels. Fully
		// transparent stencil pixels stay transparent in the result.
		canvas2.drawBitmap(output,0,0, paint2);


		return output2;
	}

	/**
	 * Returns a width-by-height bitmap filled with the bgId image, cut to the shape of the
	 * drawable named by path. For example, path "top_left" with height and width 450 gives a
	 * 450-pixel image of that mask's outline. addCell shows this image over the cell's photo.
	 */
	public Bitmap createCellBitmap(int bgId, String path, int height, int width)
	{
		PorterDuffXfermode mode =  new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		// Both images are scaled to the same size, so SRC_IN compares pixels one to one.
		// createScaledBitmap rejects a width or height of 0, so W must be at least 3 for the W/3
		// cells to have a size.
		Bitmap background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), bgId), width, height, true);
		// getIdentifier returns 0 when no drawable has this name, so each mask name that the
		// layout methods pass must exist as a drawable.
		Bitmap mask = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier(path, "drawable", context.getPackageName())), width, height, true);

		// copy with true yields a mutable ARGB_8888 copy of the mask for the Canvas to draw on.
		// Its alpha becomes the destination alpha for SRC_IN.
		Bitmap output = Bitmap.createScaledBitmap(mask, mask.getWidth(), mask.getHeight(), true).copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		canvas.drawBitmap(mask,0,0,paint);

		paint.setXfermode(mode);
		// The reverse of createPatternBitmap's roles: the mask is the destination and the
		// background is the source. The result therefore keeps the background's colour wherever
		// the mask is opaque.
		canvas.drawBitmap(background,0,0, paint);
		System.gc();

		return output;
	}

	/**
	 * Four halves in a grid of 2 by 2, each W/2 square. This method does not clear the layout, so
	 * the caller must clear it first if ids 1000 to 1003 are already present.
	 */
	public void layoutFourQuads()
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "top_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "bottom_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1002, params, backgroundId, "top_right", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// Both rules are anchored to 1000, because the cell sits diagonally from it and 1000 fixes
		// both its x and its y.
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "bottom_right", cellWidth/2, cellWidth/2);
	}

	/**
	 * Adds a single cell of W by W, id 1000, whose mask is drawable rect<type>. Only types 0 to 4
	 * add anything; any other value leaves the layout unchanged. The layout is not cleared here
	 * either.
	 */
	public void applySingleRect(int type)
	{

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switch(type)
		{
		case 0:
			addCell(layout, 1000, params, backgroundId, "rect0", cellWidth, cellWidth);
			break; 
		case 1:
			addCell(layout, 1000, params, backgroundId, "rect1", cellWidth, cellWidth);
			break; 
		case 2:
			addCell(layout, 1000, params, backgroundId, "rect2", cellWidth, cellWidth);
			break;
		case 3:
			addCell(layout, 1000, params, backgroundId, "rect3", cellWidth, cellWidth);
			break; 
		case 4:
			addCell(layout, 1000, params, backgroundId, "rect4", cellWidth, cellWidth); 
			break;
		default:
			break;
		}

	}

	/**
	 * Builds one cell: a StickerView with the photo for slot index % 1000, and above it a wrapper
	 * holding the mask image. For example, index 1003 uses slot 3 of stickers or imagePaths.
	 * height and width come in that order, the reverse of Android's usual width-then-height.
	 */
	public void addCell(RelativeLayout layout, int index, LayoutParams params, int bgId, String path, int height, int width)
	{
		// The mask bitmap is built before the sticker, because it depends only on bgId, path and
		// size, not on the photo.
		Bitmap bitmap = createCellBitmap(bgId, path, height, width);

		StickerView sticker;
		// When editor.swapMode is set, the cell is rebuilt from the sticker already stored for this
		// slot in CollageApplication, so stickers needs an entry for every slot the layout uses.
		// Otherwise the photo is loaded from imagePaths, which then needs those entries instead.
		if(editor.swapMode)
			sticker = new StickerView(context, ((CollageApplication) context.getApplicationContext()).stickers.get(index%1000).getNewBitmapWithFilter(), index%1000, editor, height, width);
		else 
			sticker = new StickerView(context, BitmapLoader.loadBitmap(context, ((CollageApplication) context.getApplicationContext()).imagePaths.get(index%1000), cellWidth, cellHeight), index%1000, editor, height, width);

		// Each call appends to the editor's view list. The layout methods do not empty this list
		// when they clear the layout.
		editor.getViews().add(sticker);

		if(editor.swapMode)
		{
			// In swap mode the filter and rotation angle carry over for every slot, including the
			// two swapped slots.
			sticker.set_FilterId(((CollageApplication) context.getApplicationContext()).stickers.get(index%1000).get_FilterId());
			sticker.set_LastAngle(((CollageApplication) context.getApplicationContext()).stickers.get(index%1000).get_LastAngle());
			// Scale and position carry over only for slots other than editor.swappedFirst and
			// editor.swappedSecond. Those two slots keep whatever the StickerView constructor set.
			if(index%1000 != editor.swappedFirst && index%1000 != editor.swappedSecond)
			{
				// Restores the stored scale and position for slots not involved in the swap, so
				// untouched cells look as they did before the rebuild.
				sticker.set_ScaleFactor(((CollageApplication) context.getApplicationContext()).stickers.get(index%1000).get_ScaleFactor());
				sticker.set_PosX(((CollageApplication) context.getApplicationContext()).stickers.get(index%1000).get_PosX());
				sticker.set_PosY(((CollageApplication) context.getApplicationContext()).stickers.get(index%1000).get_PosY());
			}
		}
		// The sticker is added before the wrapper, and ViewGroup draws children in the order they
		// were added, so the mask image ends up on top of the photo.
		layout.addView(sticker, params);
		sticker.invalidate();

		// The wrapper, not the sticker, gets the id index. It is the child that the BELOW and
		// RIGHT_OF rules of later cells find.
		RelativeLayout rl = new RelativeLayout(context);
		rl.setId(index);

		ImageView img = new ImageView(context);
		img.setImageBitmap(bitmap);
		// The ImageView shares the wrapper's id, but it is a child of the wrapper, so the outer
		// RelativeLayout only sees the wrapper's id.
		img.setId(index);

		rl.addView(img);
		img.bringToFront();

		// Each overlay keeps the mask's ImageView, path and size. The editor's overlay list grows
		// by one per cell, in the same order as the sticker list.
		CellOverlay overlay = new CellOverlay(context, img, path, height, width);
		editor.getSubImages().add(overlay);

		// The same LayoutParams object serves both sticker and wrapper, so both follow the same
		// rules and cover the same area.
		layout.addView(rl, params);

		// CENTER makes the RelativeLayout place its children as a group in the middle of its
		// bounds, which centres the collage when it is smaller than the container.
		layout.setGravity(android.view.Gravity.CENTER);
	}

	/**
	 * Three cells: two halves of W/2 square on the left, and one cell of height W and width W/2 on
	 * the right. With W = 900 the right cell is 900 by 450.
	 */
	public void layoutTwoLeftRight()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "top_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "bottom_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// Anchored to the top-left cell with no vertical rule, so it starts at the top and spans
		// both left cells.
		addCell(layout, 1002, params, backgroundId, "rect2_right", cellWidth, cellWidth/2);
	}

	/**
	 * Three cells: two halves of W/2 square on top, and a strip of full width and height W/2
	 * below. With W = 900 the strip is 450 by 900 at y = 450.
	 */
	public void layoutTopLeftBottomStrip()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "top_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		// The strip is declared second, but BELOW 1000 still places it under the top row. Its id
		// is 1001, so it takes slot 1, not slot 2.
		addCell(layout, 1001, params, backgroundId, "rect2_bottom", cellWidth/2, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1002, params, backgroundId, "top_right", cellWidth/2, cellWidth/2);
	}

	/**
	 * Three cells: a cell of full height and width W/2 on the left, and two halves of W/2 square
	 * stacked on the right. With W = 900 the left cell is 900 by 450.
	 */
	public void layoutLeftStripWithRightPair()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_left", cellWidth, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "top_right", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1002, params, backgroundId, "bottom_right", cellWidth/2, cellWidth/2);
	}

	/**
	 * Three cells: a strip of full width and height W/2 on top, and two halves of W/2 square below
	 * it. With W = 900 the strip is 450 by 900.
	 */
	public void layoutTopStripWithBottomPair()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_top", cellWidth/2, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "bottom_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "bottom_right", cellWidth/2, cellWidth/2);
	}

	/**
	 * Two strips of full width and height W/2, one above the other (450 by 900 each with W = 900).
	 */
	public void layoutTwoStacked()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_top", cellWidth/2, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_bottom", cellWidth/2, cellWidth);
	}

	/**
	 * Two cells of full height and width W/2, side by side (900 by 450 each with W = 900).
	 */
	public void layoutTwoSideBySide()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_left", cellWidth, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_right", cellWidth, cellWidth/2);
	}

	/**
	 * Three strips of full width and height W/3, stacked at y = 0, W/3 and 2W/3. With W = 1000
	 * each strip is 333 high, so the stack is 999 because of integer division.
	 */
	public void layoutThreeStacked()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_top", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect3_middle1", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1002, params, backgroundId, "rect3_bottom", cellWidth/3, cellWidth);
	}

	/**
	 * Three columns of full height and width W/3 (900 by 300 each with W = 900), chained left to
	 * right with RIGHT_OF.
	 */
	public void layoutThreeSideBySide()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_left", cellWidth, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect3_middle2", cellWidth, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "rect3_right", cellWidth, cellWidth/3);
	}

	/**
	 * Four cells in two rows of height W/2. The top row is wide (W*2/3) then narrow (W/3), and the
	 * bottom row is narrow then wide. With W = 900 the widths are 600 and 300 on top, then 300 and
	 * 600 below.
	 */
	public void layoutSplitTopAndBottom()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Height W/2 and width W*2/3, which is 450 by 600 for W = 900.
		addCell(layout, 1000, params, backgroundId, "rect2_3l_topleft", cellWidth/2, cellWidth*2/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_topright", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_bottomleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect2_3l_bottomright", cellWidth/2, cellWidth*2/3);
	}

	/**
	 * Four cells in two rows of height W/2. The top row is narrow (W/3) then wide (W*2/3), and the
	 * bottom row is wide then narrow. With W = 900 that is 300 + 600 on top and 600 + 300 below.
	 */
	public void layoutTopSplitBottomSplit()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3_topleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_3l_topright", cellWidth/2, cellWidth*2/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect2_3l_bottomleft", cellWidth/2, cellWidth*2/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		// BELOW 1000 works for the whole bottom row, because both top cells are W/2 high.
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_bottomright", cellWidth/2, cellWidth/3);

	}

	/**
	 * Four cells in two rows of height W/2, each row narrow (W/3) then wide (W*2/3). With W = 900
	 * both rows split into 300 + 600.
	 */
	public void layoutTwoRowsMixed()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3_topleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_3l_topright", cellWidth/2, cellWidth*2/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_bottomleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect2_3l_bottomright", cellWidth/2, cellWidth*2/3);
	}

	/**
	 * Four cells in two rows of height W/2, each row wide (W*2/3) then narrow (W/3). With W = 900
	 * both rows split into 600 + 300.
	 */
	public void layoutTwoRowsMixedAlt()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_3l_topleft", cellWidth/2, cellWidth*2/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_topright", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect2_3l_bottomleft", cellWidth/2, cellWidth*2/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_bottomright", cellWidth/2, cellWidth/3);

	}

	/**
	 * Four cells in two columns of width W/2. The left column is tall (W*2/3) over short (W/3),
	 * and the right column is short over tall. With W = 900 the left column is 600 + 300 and the
	 * right column is 300 + 600.
	 */
	public void layoutBottomStripMixed()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_3_topleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// BELOW 1001, the short top-right cell, gives y = W/3. RIGHT_OF 1000 puts the cell in the
		// right column.
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1003, params, backgroundId, "rect2_3_bottomright", cellWidth*2/3, cellWidth/2);
	}

	/**
	 * Four cells in two columns of width W/2. The left column is short (W/3) over tall (W*2/3),
	 * and the right column is tall over short. With W = 900: 300 + 600 on the left, 600 + 300 on
	 * the right.
	 */
	public void layoutBottomMixedPair()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_3_topright", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect2_3_bottomleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		// BELOW 1001, the tall cell on the right, starts this cell at y = W*2/3, which is 600 with
		// W = 900.
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1003, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);
	}

	/**
	 * Four cells: two halves of height W/3 on top, and two of height W*2/3 below. With W = 900 the
	 * rows are 300 and 600 high, and each cell is 450 wide.
	 */
	public void layoutTopPairMixed()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect2_3_bottomleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1003, params, backgroundId, "rect2_3_bottomright", cellWidth*2/3, cellWidth/2);
	}

	/**
	 * Four cells: two halves of height W*2/3 on top, and two of height W/3 below. With W = 900 the
	 * rows are 600 and 300 high.
	 */
	public void layoutTopRowWithBottomStrip()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_3_topleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_3_topright", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1003, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);
	}

	/**
	 * Four cells: three cells of width W/3 and height W/2 on top, then a strip of full width and
	 * height W/2. With W = 900 the strip is 450 by 900 at y = 450.
	 */
	public void layoutTopRowBottomThirdsSplit()
	{
		layout.removeAllViewsInLayout();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3_topleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middletop", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		addCell(layout, 1002, params, backgroundId, "rect1_3_topright", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		// Anchored BELOW the middle top cell with no horizontal rule, so it starts at the left
		// edge. Any top cell would give the same y.
		addCell(layout, 1003, params, backgroundId, "rect2_bottom", cellWidth/2, cellWidth);
	}


	/**
	 * Four cells: a strip of full width and height W/2 on top, then three cells of width W/3 and
	 * height W/2 below it. With W = 900 the bottom cells sit at x = 0, 300 and 600.
	 */
	public void layoutRightStackMixed()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_top", cellWidth/2, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_bottomleft", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middlebottom", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3_bottomright", cellWidth/2, cellWidth/3);
	}

	/**
	 * Four cells. Top-left is tall (W*2/3) and W/2 wide. Beside it are two cells of height W/3,
	 * stacked. Below everything is a strip of full width and height W/3. With W = 900 the strip
	 * starts at y = 600.
	 */
	public void layoutBottomStripSplit()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect2_3_topleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3l_topright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		// BELOW 1002, the lower right-hand cell, gives y = W/3 + W/3 = 600 with W = 900, which
		// matches the bottom of 1000.
		addCell(layout, 1003, params, backgroundId, "rect3_bottom", cellWidth/3, cellWidth);
	}

	/**
	 * Four cells: a strip of full width and height W/3 on top. Below it on the left is a cell of
	 * height W*2/3, and on the right two cells of height W/3, stacked. With W = 900 the left cell
	 * is 600 by 450.
	 */
	public void layoutTopLeftPairSplit()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_top", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_3_bottomleft", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		// BELOW 1002 and RIGHT_OF 1001 put this cell in the right column at y = 600 when W = 900.
		addCell(layout, 1003, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);
	}

	/**
	 * Four cells. The top row has a short cell (W/3) on the left and a tall cell (W*2/3) on the
	 * right. Under the short one is another short cell, and a strip of full width closes the
	 * bottom. With W = 900 the strip starts at y = 600.
	 */
	public void layoutTopStripSplit()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect1_3l_topleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect2_3_topright", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		// BELOW 1001, the tall right cell, gives y = W*2/3. With no horizontal rule the strip
		// starts at the left edge.
		addCell(layout, 1003, params, backgroundId, "rect3_bottom", cellWidth/3, cellWidth);
	}

	/**
	 * Four cells: a strip of full width on top. Below it, two short cells of height W/3 stack on
	 * the left, and a tall cell of height W*2/3 fills the right. With W = 900 the right cell is
	 * 600 by 450 at y = 300.
	 */
	public void layoutThreeCellStack()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_top", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		addCell(layout, 1002, params, backgroundId, "rect1_3l_bottomleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		// BELOW 1000 together with RIGHT_OF 1001 starts the tall cell level with the first short
		// cell on the left.
		addCell(layout, 1003, params, backgroundId, "rect2_3_bottomright", cellWidth*2/3, cellWidth/2);
	}

	/**
	 * Four cells in rows of height W/3: a strip of full width, a pair of halves, then another
	 * strip of full width. With W = 900 the rows start at y = 0, 300 and 600.
	 */
	public void layoutRightStripSplit()
	{
		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_top", cellWidth/3, cellWidth);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middleleft", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1001);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middleright", cellWidth/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1002);
		addCell(layout, 1003, params, backgroundId, "rect3_bottom", cellWidth/3, cellWidth);
	}
	/**
	 * Four cells in three columns of width W/3. The outer columns are single cells of full height
	 * W, and the middle column splits into two halves of height W/2. With W = 900 the middle cells
	 * are 450 by 300.
	 */
	public void layoutTopLeftBottomRight()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "rect3_left", cellWidth, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1001, params, backgroundId, "rect1_3_middletop", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1001);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1002, params, backgroundId, "rect1_3_middlebottom", cellWidth/2, cellWidth/3);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1002);
		// RIGHT_OF the lower middle cell with no vertical rule keeps this column at the top, so it
		// spans the full height beside both middle cells.
		addCell(layout, 1003, params, backgroundId, "rect3_right", cellWidth, cellWidth/3);

	}

	/**
	 * Four cells: two halves of W/2 square stacked on the left, and on the right a tall cell
	 * (W*2/3) over a short one (W/3). With W = 900 the right column is 600 + 300.
	 */
	public void layoutMixedTopLeftBottomRight()
	{

		layout.removeAllViewsInLayout();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addCell(layout, 1000, params, backgroundId, "top_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, 1000);
		addCell(layout, 1001, params, backgroundId, "bottom_left", cellWidth/2, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1002, params, backgroundId, "rect2_3_topright", cellWidth*2/3, cellWidth/2);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// BELOW 1002 starts this cell at y = W*2/3, which is 600 with W = 900, directly under the
		// tall right cell.
		params.addRule(RelativeLayout.BELOW, 1002);
		params.addRule(RelativeLayout.RIGHT_OF, 1000);
		addCell(layout, 1003, params, backgroundId, "rect1_3l_bottomright", cellWidth/3, cellWidth/2);
	}
}
