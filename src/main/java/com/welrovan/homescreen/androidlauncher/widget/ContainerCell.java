/*
 * A fixed 4-by-5 grid layout for one page. Each child carries CellParams naming its column and
 * row. Measuring gives every child exactly one cell's size, and layout places it at column times
 * cell width and row times cell height. findFreeSpace and viewAt find cells by scanning the
 * children in one linear pass.
 */
package com.welrovan.homescreen.androidlauncher.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * One desktop page: a grid of COLUMNS x ROWS cells, each holding at most one item view.
 */
public class ContainerCell extends ViewGroup {
    public static final int COLUMNS = 4;
    public static final int ROWS = 5;

    public ContainerCell(Context context) {
        super(context);
    }

    /**
     * The first free cell, row by row, or null when the page is full.
     */
    public Point findFreeSpace() {
        // Scans row by row: with (0,0) and (1,0) taken, this returns (2,0) before any cell of row
        // 1.
        for (int y = 0; y < ROWS; y++) {
            for (int x = 0; x < COLUMNS; x++) {
                if (viewAt(x, y) == null) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    public View viewAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is expected to arrive through addViewToCell with CellParams; a child
            // with another params type makes this cast throw. If two children share a cell, the
            // first added is returned.
            CellParams params = (CellParams) getChildAt(i).getLayoutParams();
            if (params.x == x && params.y == y) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void addViewToCell(View view, int x, int y) {
        addView(view, new CellParams(x, y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Integer division: a 1080x1920 page gives each child exactly 270x384, and the
            // children's own sizes are never consulted.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / ROWS, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed relative to this view, so only the width r - l and height b - t
        // matter, not l or t.
        int cellWidth = (r - l) / COLUMNS;
        int cellHeight = (b - t) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            CellParams params = (CellParams) getChildAt(i).getLayoutParams();
            getChildAt(i).layout(params.x * cellWidth, params.y * cellHeight,
                    (params.x + 1) * cellWidth, (params.y + 1) * cellHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof CellParams;
    }

    static class CellParams extends LayoutParams {
        final int x;
        final int y;

        CellParams(int x, int y) {
            // The width and height set here are never read by onMeasure or onLayout, which size
            // every child to one cell.
            super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.x = x;
            this.y = y;
        }
    }
}
