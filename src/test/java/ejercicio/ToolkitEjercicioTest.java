/*
 * Checks ToolkitEjercicio's static lookups against its fixed tables: tax names, key rows, charges,
 * applications, years, periods, total paid and verification numbers. The fixtures pin the date to
 * June 2010, so year ranges end in 2010 whatever the real clock says. The key rows are fetched
 * once and reused, which matters because several lookups accept only the table's own row object.
 */
package ejercicio;

import static ejercicio.ToolkitEjercicio.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

public class ToolkitEjercicioTest {
    private static final String EXERCISE = PERIOD_TYPE_KEYS[7];
    private static final Calendar YEAR_2010 = new GregorianCalendar(2010, Calendar.JUNE, 1);
    private static final String[] ISR_PF = getInformaticTaxKeys("ISR personas físicas", "100", "PF");
    private static final String[] ISR_PM = getInformaticTaxKeys("ISR personas morales", "100", "PM");

    @Test
    public void taxNamesLeaveOutOtherContributorsAndExclusions() {
        assertArrayEquals(new String[] { "ISR retenciones por salarios", "ISR retenciones por asimilados a salarios",
                                         "ISR personas físicas", "ISR por ingresos sujetos a regímenes fiscales preferentes" },
                          getTaxNames("100", "PF", null));
        // Exclusions are key rows held in a Vector. Excluding the consolidación row leaves six PM
        // names, drops the régimen simplificado name and makes row 3 count as excluded.
        Vector exclusions = new Vector();
        exclusions.addElement(getInformaticTaxKeys("ISR por consolidación", "100", "PM"));
        String[] names = getTaxNames("100", "PM", exclusions);
        assertEquals(6, names.length);
        assertFalse(Arrays.asList(names).contains("ISR personas morales, régimen simplificado. Impuesto propio"));
        assertTrue(isTaxExcluded(INFORMATIC_TAXES_KEYS[3], exclusions));
        // Replacing the exclusion with a copy of row 4 makes row 3 no longer excluded. An unknown
        // concept or contributor type then gives an empty array, not null.
        exclusions.setElementAt(INFORMATIC_TAXES_KEYS[4].clone(), 0);
        assertFalse(isTaxExcluded(INFORMATIC_TAXES_KEYS[3], exclusions));
        assertEquals(0, getTaxNames("400", "PF", null).length);
        assertEquals(0, getTaxNames("100", "XX", null).length);
    }

    @Test
    public void informaticTaxKeysAreTheTableRow() {
        // The lookup returns the table row itself. The accept check refuses an equal clone, so it
        // compares identity, not contents.
        assertSame(INFORMATIC_TAXES_KEYS[7], ISR_PF);
        assertEquals("13501", ISR_PF[1]);
        assertSame(INFORMATIC_TAXES_KEYS[13], getInformaticTaxKeys("Impuesto al valor agregado", "300", "PM"));
        assertEquals(0, getInformaticTaxKeys("ISR personas físicas", "100", "PM").length);
        assertEquals(0, getInformaticTaxKeys(null, "100", "PF").length);
        assertTrue(isInformaticTaxKeysAccept(ISR_PF));
        assertFalse(isInformaticTaxKeysAccept(ISR_PF.clone()));
    }

    @Test
    public void additionalChargesDependOnDeclarationType() {
        // Normal declarations offer both charges, and type [2] offers the correction fine instead
        // of Recargos. A null list of chosen items behaves like an empty one, and an unknown type
        // "9" gives nothing.
        assertArrayEquals(new String[] { "Parte Actualizada", "Recargos" },
                          getAdditionalChargesItems(DECLARATION_TYPE_KEYS[0], new String[0], ISR_PF));
        assertArrayEquals(new String[] { "Parte Actualizada", "Multa por Corrección" },
                          getAdditionalChargesItems(DECLARATION_TYPE_KEYS[2], new String[] { "Recargos" }, ISR_PF));
        assertArrayEquals(new String[] { "Parte Actualizada", "Recargos" },
                          getAdditionalChargesItems(DECLARATION_TYPE_KEYS[1], null, ISR_PF));
        assertEquals(0, getAdditionalChargesItems("9", new String[0], ISR_PF).length);
    }

    @Test
    public void applicationsLeaveOutTesofeOnTheLastPartiality() {
        // With no prior applications PM gets ten items, with TESOFE at index 6. On the last
        // partiality with Compensaciones given, eight remain and TESOFE is gone, while a cloned
        // key row yields nothing.
        String[] all = getApplicationsItems(new String[0], ISR_PM, false);
        assertEquals(10, all.length);
        assertEquals("Certificados TESOFE", all[6]);
        String[] last = getApplicationsItems(new String[] { "Compensaciones" }, ISR_PM, true);
        assertEquals(8, last.length);
        assertFalse(Arrays.asList(last).contains("Certificados TESOFE"));
        assertEquals(0, getApplicationsItems(new String[0], ISR_PM.clone(), false).length);
    }

    @Test
    public void yearsRunFromTheTaxFirstYearToItsLast() {
        // Years run from the tax's first year up to the calendar's year, so 2002 to 2010 gives
        // nine items; row 13 gives only 2002 and row 17 starts in 2008. A 2001 date gives none,
        // and period [0] has no maximum year.
        assertArrayEquals(new String[] { "2002", "2003", "2004", "2005", "2006", "2007", "2008", "2009", "2010" },
                          getYearItems(EXERCISE, YEAR_2010, ISR_PF));
        assertArrayEquals(new String[] { "2002" }, getYearItems(EXERCISE, YEAR_2010, INFORMATIC_TAXES_KEYS[13]));
        assertArrayEquals(new String[] { "2008", "2009", "2010" }, getYearItems(EXERCISE, YEAR_2010, INFORMATIC_TAXES_KEYS[17]));
        assertEquals("", getMaximumYear(PERIOD_TYPE_KEYS[0], YEAR_2010, ISR_PF));
        assertEquals(0, getYearItems(EXERCISE, new GregorianCalendar(2001, 0, 1), ISR_PF).length);
    }

    @Test
    public void periodsOfAnAccountingYear() {
        // For 2009 the periods are the whole year-period table. A year past the calendar's, a
        // non-numeric year or period [0] gives no periods, and 2011 also has no maximum key.
        assertArrayEquals(YEAR_PERIOD_ITEMS, getPeriodItems(EXERCISE, "2009", YEAR_2010, ISR_PF));
        assertEquals(YEAR_PERIOD_KEYS[0], getMinimumPeriodKey(EXERCISE, "2010", YEAR_2010, ISR_PF));
        assertEquals(YEAR_PERIOD_KEYS[YEAR_PERIOD_KEYS.length - 1], getMaximumPeriodKey(EXERCISE, "2010", YEAR_2010, ISR_PF));
        assertEquals("", getMaximumPeriodKey(EXERCISE, "2011", YEAR_2010, ISR_PF));
        assertEquals(0, getPeriodItems(EXERCISE, "2011", YEAR_2010, ISR_PF).length);
        assertEquals(0, getPeriodItems(EXERCISE, "dos mil", YEAR_2010, ISR_PF).length);
        assertEquals(0, getPeriodItems(PERIOD_TYPE_KEYS[0], "2010", YEAR_2010, ISR_PF).length);
    }

    @Test
    public void firstPartialityIsExcludedOnlyWithoutItsKey() {
        // The first partiality is excluded when the year is not numeric or the row is not the
        // table's own object.
        assertFalse(isFirstPartialityExcluded(EXERCISE, "2010", ISR_PF));
        assertTrue(isFirstPartialityExcluded(EXERCISE, "año", ISR_PF));
        assertTrue(isFirstPartialityExcluded(EXERCISE, "2010", ISR_PF.clone()));
    }

    @Test
    public void totalPaymentAddsThePaidColumn() {
        String[] first = new String[INFORMATIC_TAXES_KEYS[0].length];
        // Cloned before first[29] is set, so second starts with null at index 29.
        String[] second = first.clone();
        first[29] = "1500";
        second[29] = "250";
        Vector taxes = new Vector(Arrays.asList(first, second, first.clone()));
        ((String[]) taxes.elementAt(2))[29] = "no es número";
        assertEquals("1750", getTotalPayment(taxes));
        assertEquals("0", getTotalPayment(new Vector()));
        taxes.addElement(new String[3]);
        assertEquals("", getTotalPayment(taxes));
        assertEquals("", getTotalPayment(null));
    }

    @Test
    public void verificationNumberOfRfcAndDate() {
        // A valid date gives a four-digit result and 2008-02-29 is a valid leap day. 2010-02-29,
        // 1900-02-29 (a century year, not leap), April 31, seven digits, separators and an
        // 11-character RFC all give null.
        assertEquals("9777", getVerificationNumber("GODE561231GR8", "20100415"));
        assertTrue(getVerificationNumber("GODE561231GR8", "20080229") != null);
        assertNull(getVerificationNumber("GODE561231GR8", "20100229"));
        assertNull(getVerificationNumber("GODE561231GR8", "19000229"));
        assertNull(getVerificationNumber("GODE561231GR8", "20100431"));
        assertNull(getVerificationNumber("GODE561231GR8", "2010041"));
        assertNull(getVerificationNumber("GODE561231GR8", "2010-4-15"));
        assertNull(getVerificationNumber("GODE561231G", "20100415"));
    }

    @Test
    public void verificationNumberOfOperationNumber() {
        // The one-argument form is checked alone: "1" and ten lowercase f's are accepted, while
        // eleven uppercase F's, "XYZ" and null give null.
        assertEquals("7337", getVerificationNumber("1"));
        assertEquals("7724", getVerificationNumber("ffffffffff"));
        assertNull(getVerificationNumber("FFFFFFFFFFF"));
        assertNull(getVerificationNumber("XYZ"));
        assertNull(getVerificationNumber((String) null));
    }
}
