/*
 * Keeps a fixed-size grid of bytes in one array per row, so every access is `cells[y][x]`.
 * `setCellFlag` stores only 0 or 1, while `setCell` accepts any int. `toString` prints 1 and 0 as
 * digits and every other value as blanks.
 */
package unnamed;

import java.util.Arrays;

/**
 * A grid of bytes, addressed by column x and row y and stored row by row.
 */
public final class ByteGrid {

    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        // The outer array is rows (height) and the inner is columns (width), so swapping x and y
        // throws on any non-square grid.
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte value) {
        for (byte[] baseCell : cells) {
            Arrays.fill(baseCell, value);
        }
    }

    public byte getCell(int x, int y) {
        return cells[y][x];
    }

    public byte[][] getCells() {
        return cells;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setCell(int x, int y, int value) {
        // The cast keeps the low 8 bits: 257 stores 1, and 255 stores -1, which `toString` prints
        // as blank.
        cells[y][x] = (byte) value;
    }

    public void setCellFlag(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Two characters per cell.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] cellsRow = this.cells[y];
            for (int x = 0; x < width; x++) {
                byte cell = cellsRow[x];
                switch (cell) {
                    case 1:
                        result.append(" 1");
                        break;
                    case 0:
                        result.append(" 0");
                        break;
                    default:
                        // Any value other than 0 or 1 takes the same two-character width, so the
                        // columns stay aligned.
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

}
