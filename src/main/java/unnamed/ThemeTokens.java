/*
 * Declares, with no implementation, the accessors of a set of theme values tied to a ThemeScheme,
 * leaving every value to a concrete subclass. Twelve getters return DurationField and twenty-three
 * return DateTimeField, and a getter's name does not settle which, since the color getters use
 * both types. withScheme and withDefaultScheme each yield a ThemeTokens, so callers can switch
 * schemes through the abstract type alone.
 */
package unnamed;

public abstract class ThemeTokens {
  public abstract ThemeScheme getScheme();

  /**
   * The ten color getters from primary through error return DurationField, as do the two duration
   * getters further down.
   */
  public abstract DurationField getColorPrimary();

  public abstract DurationField getColorOnPrimary();

  public abstract DurationField getColorSecondary();

  public abstract DurationField getColorAccent();

  public abstract DurationField getColorBackground();

  public abstract DurationField getColorSurface();

  public abstract DurationField getColorOnSurface();

  public abstract DurationField getColorOutline();

  public abstract DurationField getColorDivider();

  public abstract DurationField getColorError();

  /**
   * Tint and highlight are the color getters that return DateTimeField. Every getter from here on
   * returns DateTimeField except the two duration getters.
   */
  public abstract DateTimeField getColorTint();

  public abstract DateTimeField getColorHighlight();

  public abstract DateTimeField getOpacityHover();

  public abstract DateTimeField getOpacityDisabled();

  public abstract DateTimeField getElevationLow();

  public abstract DateTimeField getElevationHigh();

  public abstract DateTimeField getWidthStroke();

  public abstract DateTimeField getHeightRow();

  public abstract DateTimeField getRadiusSmall();

  public abstract DateTimeField getRadiusLarge();

  public abstract DateTimeField getShapeSmall();

  public abstract DateTimeField getShapeMedium();

  public abstract DateTimeField getShapeLarge();

  public abstract DateTimeField getSpacingSmall();

  public abstract DateTimeField getSpacingMedium();

  public abstract DateTimeField getSpacingLarge();

  public abstract DateTimeField getIconSize();

  public abstract DurationField getDurationShort();

  public abstract DurationField getDurationLong();

  public abstract DateTimeField getTextStyleTitle();

  public abstract DateTimeField getTextStyleBody();

  public abstract DateTimeField getTextStyleCaption();

  public abstract DateTimeField getTextStyleLabel();

  public abstract DateTimeField getTextStyleButton();

  public abstract DateTimeField getTextStyleHint();

  /**
   * Takes the scheme that getScheme is expected to report on the result.
   */
  public abstract ThemeTokens withScheme(ThemeScheme newScheme);

  public abstract ThemeTokens withDefaultScheme();
}
