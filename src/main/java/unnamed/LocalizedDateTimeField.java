/*
 * Day-of-month field for DateChronology that takes its parsing, its short and full text and its
 * maximum text length from the LocalizedStrings instance for the requested locale.
 */
package unnamed;

import java.util.Locale;

/**
 * 按地区解析和格式化文本的日期时间字段。
 */
public final class LocalizedDateTimeField extends BasicDayOfMonthDateTimeField {
    public LocalizedDateTimeField (DateChronology chronology) {
        super(chronology, 2);
    }

    @Override
    public int parseLocalized(String text, Locale locale) {
        // Each localized method looks up the locale's LocalizedStrings on every call and returns
        // that object's answer unchanged.
        return LocalizedStrings.getInstance(locale).parse(text);
    }

    @Override
    public String getShortTextLocalized(int dayOfMonth, Locale locale) {
        return LocalizedStrings.getInstance(locale).getShortText(dayOfMonth);
    }

    @Override
    public String getTextLocalized(int dayOfMonth, Locale locale) {
        return LocalizedStrings.getInstance(locale).getText(dayOfMonth);
    }

    @Override
    public int getMaxTextLength(Locale locale) {
        return LocalizedStrings.getInstance(locale).getMaxLength();
    }

}
