/*
 * Checks Util's RUT validation and its date-range check with a limit of seven days.
 */
package gui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

	@Test
	public void rutConDigitoVerificador() {
		// Dots and hyphen are accepted, and K is accepted in either case; a wrong check digit or
		// non-numeric text fails.
		assertTrue(Util.isRutValido("12.345.678-5"));
		assertTrue(Util.isRutValido("10000013-K"));
		assertTrue(Util.isRutValido("10000013-k"));
		assertFalse(Util.isRutValido("12345678-4"));
		assertFalse(Util.isRutValido("10000013-1"));
		assertFalse(Util.isRutValido("abc"));
	}

	@Test
	public void rangoDeFechasDeSieteDias() {
		// A time part is allowed, and a range starting and ending on the same day is valid.
		assertTrue(Util.isRangoFcValid(7, "01-12-2026 08:00", "08-12-2026 09:30"));
		assertTrue(Util.isRangoFcValid(7, "03-12-2026", "03-12-2026"));
		// Eight days apart exceeds the limit; an end before the start, or a day that does not
		// exist, also fails.
		assertFalse(Util.isRangoFcValid(7, "01-12-2026", "09-12-2026"));
		assertFalse(Util.isRangoFcValid(7, "08-12-2026", "01-12-2026"));
		assertFalse(Util.isRangoFcValid(7, "31-02-2026", "01-03-2026"));
	}
}
