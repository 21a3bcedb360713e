/*
 * A field over iChronology whose values run from k's 1 to j's iMaxDays. a and C split an instant
 * through iChronology into timePart, year (from w0) and month (from q0). They shift month by the
 * amount, wrapping into year every iMaxDays. They then lower the day taken from Z to i0's value
 * for the target and rebuild the instant as z0 plus timePart. x sets the month slot directly in
 * the same way.
 */
package unnamed;

public class dc extends ri0 {

    public final zb iChronology;
    public final int iMaxDays;
    public final int iDayOfMonth;

    public dc(zb chronology, int dayOfMonth) {
        super(bu.O(), chronology.U());

        iChronology = chronology;
        // iMaxDays is both the maximum returned by j and the wrap length in the month arithmetic.
        iMaxDays = chronology.k0();
        iDayOfMonth = dayOfMonth;
    }

    @Override
    public long C(long instant, long value) {
        int i_amount = (int) value;

        // Amounts that fit in an int go through a. Only larger ones use the long arithmetic below.
        if (i_amount == value) {
            return a(instant, i_amount);
        }

        long timePart = iChronology.m0(instant);

        int year = iChronology.w0(instant);
        int month = iChronology.q0(instant, year);

        long curMonthServer = (month - 1) + value;
        long newYear;
        long newMonth;
        if (curMonthServer >= 0) {
            newYear = year + (curMonthServer / iMaxDays);
            newMonth = (curMonthServer % iMaxDays) + 1;
        } else {
            // Negative totals wrap around from the end of the previous cycle.
            newYear = year + (curMonthServer / iMaxDays) - 1;
            int remainder = (int) (Math.abs(curMonthServer) % iMaxDays);
            newMonth = iMaxDays - (remainder == 0 ? iMaxDays : remainder) + 1;
            if (newMonth == 1) {
                newYear += 1;
            }
        }

        // Results outside the range n0 to l0 throw IllegalArgumentException before anything is
        // narrowed to int.
        if (newYear < iChronology.n0() || newYear > iChronology.l0()) {
            throw new IllegalArgumentException("Magnitude of add amount is too large: " + value);
        }

        int i_year = (int) newYear;
        int i_month = (int) newMonth;

        int day = iChronology.Z(instant, year, month);
        int maxDay = iChronology.i0(i_year, i_month);
        if (day > maxDay) {
            day = maxDay;
        }

        long datePart = iChronology.z0(i_year, i_month, day);

        return datePart + timePart;
    }

    @Override
    public long a(long instant, int value) {
        // Zero returns the instant unchanged and skips the day adjustment.
        if (value == 0) {
            return instant;
        }

        long timePart = iChronology.m0(instant);

        int year = iChronology.w0(instant);
        int month = iChronology.q0(instant, year);

        int curMonth0 = month - 1;
        int newMonth = curMonth0 + value;
        int newYear = year;
        // Example with iMaxDays 12, month 2 and value -5. newMonth is -4, and the signs of 7 and
        // -5 differ, so newYear becomes year+1 and newMonth becomes -16. The branch below then
        // gives year-1 and month 12-4+1 = 9.
        if (month > 0 && newMonth < 0) {
            if (Math.signum(iMaxDays + value) == Math.signum(value)) {
                newYear--;
                newMonth += iMaxDays;
            } else {
                newYear++;
                newMonth -= iMaxDays;
            }
        }
        int resultYear;
        int resultMonth;
        if (newMonth >= 0) {
            resultYear = newYear + (newMonth / iMaxDays);
            resultMonth = (newMonth % iMaxDays) + 1;
        } else {
            // Negative totals wrap around from the end of the previous cycle.
            resultYear = newYear + (newMonth / iMaxDays) - 1;
            int remainder = Math.abs(newMonth) % iMaxDays;
            // A remainder of 0 lands on month 1 and undoes one year step. For example, newMonth
            // -12 with iMaxDays 12 gives month 1 of newYear-1.
            resultMonth = iMaxDays - (remainder == 0 ? iMaxDays : remainder) + 1;
            if (resultMonth == 1) {
                resultYear++;
            }
        }

        // The day is taken from the source year and month, then lowered to i0's value for the
        // target. For example, 31 becomes 28 when i0 returns 28.
        int day = iChronology.Z(instant, year, month);
        int maxDay = iChronology.i0(resultYear, resultMonth);
        if (day > maxDay) {
            day = maxDay;
        }

        long datePart = iChronology.z0(resultYear, resultMonth, day);

        return datePart + timePart;
    }

    @Override
    public int b(long instant) {
        return iChronology.p0(instant);
    }

    @Override
    public pz h() {
        return iChronology.h();
    }

    @Override
    public int j() {
        return iMaxDays;
    }

    @Override
    public int k() {
        return 1;
    }

    @Override
    public pz m() {
        return iChronology.L();
    }

    @Override
    public boolean o(long instant) {
        int year = iChronology.w0(instant);
        // True only when C0 holds for the year and q0 equals iDayOfMonth.
        if (iChronology.C0(year)) {
            return iChronology.q0(instant, year) == iDayOfMonth;
        }

        return false;
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public long r(long instant) {
        // Returns how far the instant lies past t(instant).
        return instant - t(instant);
    }

    @Override
    public long t(long instant) {
        int year = iChronology.w0(instant);
        int month = iChronology.q0(instant, year);
        return iChronology.A0(year, month);
    }

    @Override
    public long x(long timestamp, int dayOfMonth) {
        f40.g(this, dayOfMonth, 1, iMaxDays);

        int year = iChronology.w0(timestamp);

        int curDayOfMonth = iChronology.Y(timestamp, year);
        // dayOfMonth goes into the month slot of i0 and z0, and the value from Y is lowered to
        // fit.
        int mx = iChronology.i0(year, dayOfMonth);

        if (curDayOfMonth > mx) {
            curDayOfMonth = mx;
        }

        long datePart = iChronology.z0(year, dayOfMonth, curDayOfMonth);
        long timePart = iChronology.m0(timestamp);

        return datePart + timePart;
    }
}
