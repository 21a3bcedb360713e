/*
 * Holds the settings of one chart component: a label position, a clip flag, an elevation and four
 * line or span counts that each start at 1. Its public fields and the accessors below read and
 * write the same values.
 */
package unnamed;

public class ElevationConfig extends ChartComponent {

    public enum LabelPosition {TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE}

    public int lineCount = 1;
    public int maxLines = 1;
    public int minLines = 1;
    public int spanCount = 1;

    public LabelPosition position;
    public boolean clipped;
    public float elevation;

    public ElevationConfig()
    {
        clipped = false;
        elevation = 0;
        position = LabelPosition.TOP;
        // offset comes from ChartComponent. Its default is 4 dp converted to pixels, so the pixel
        // value depends on the screen density when the object is built.
        offset = ChartUtils.convertDpToPixel(4f);
    }

    public float getElevation()
    {
        return elevation;
    }

    public LabelPosition getPosition()
    {
        return position;
    }

    public boolean isClipped()
    {
        return clipped;
    }


    public void setPosition (LabelPosition position)
    {
        this.position = position;
    }
}
