/*
 * Drives RFC, Nombre and TotalEfectivamentePagado through setValue. Accepted values must produce
 * escaped XML, and each refusal message is the concept description, a newline and the reason, in
 * the order the checks run.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ConceptTest {

    /** Regresa el mensaje con el que el concepto rechaza el valor, o null si lo acepta. */
    private static String refusal(ConceptSAT concept, String value) {
        // Turns setValue into null on success or the refusal message, first checking that the
        // exception carries the concept's source component.
        try {
            concept.setValue(value);
            return null;
        } catch (SATException satException) {
            assertEquals(concept.getSource(), satException.getSource());
            return satException.getMessage();
        }
    }

    @Test
    public void rfcGivesContributorTypeAndEscapedXml() throws SATException {
        RFC rfc = new RFC(RFC.NORMAL_TYPE);
        // A 13-character RFC gives PF and a 12-character one gives PM; the ampersand is escaped in
        // both VALOR and VALORIMPRESION.
        rfc.setValue("GODE561231GR8");
        assertEquals("PF", rfc.getContributorTypeKey());
        rfc.setValue("A&C680229P76");
        assertEquals("PM", rfc.getContributorTypeKey());
        assertEquals("<CONCEPTO><CLAVE>10001</CLAVE><DESCRIPCION>RFC</DESCRIPCION><VALOR>A&amp;C680229P76</VALOR>"
                     + "<VALORIMPRESION>A&amp;C680229P76</VALORIMPRESION></CONCEPTO>", rfc.getXMLValue());
        RFC representante = new RFC(RFC.REPRESENTANTE_LEGAL_TYPE);
        // The legal-representative type also accepts a 10-character RFC, still PF, and later a
        // 13-character one on the same object.
        representante.setValue("GODE561231");
        assertEquals("PF", representante.getContributorTypeKey());
        assertEquals("<CONCEPTO><CLAVE>10033</CLAVE><DESCRIPCION>RFC del representante legal</DESCRIPCION><VALOR>GODE561231</VALOR>"
                     + "<VALORIMPRESION>GODE561231</VALORIMPRESION></CONCEPTO>", representante.getXMLValue());
        representante.setValue("GODE561231GR8");
    }

    @Test
    public void rfcRefusesEachWrongPart() {
        RFC rfc = new RFC(RFC.NORMAL_TYPE);
        // Null and empty share the required message. Lengths 12 to 13 are then enforced before the
        // character set, so lowercase fails as a whole before any part check.
        assertEquals("RFC\nEs un dato requerido.", refusal(rfc, ""));
        assertEquals("RFC\nEs un dato requerido.", refusal(rfc, null));
        assertEquals("RFC\nDebe contener al menos 12 caracteres.", refusal(rfc, "GODE561231G"));
        assertEquals("RFC\nDebe contener como máximo 13 caracteres.", refusal(rfc, "GODE561231GR8X"));
        assertEquals("RFC\nContiene caracteres no permitidos.", refusal(rfc, "gode561231gr8"));
        // Each later case breaks one part: a digit among the letters, 2001-02-29, month 13 in a
        // 12-character RFC, and an ampersand in the homonimia or in the check digit.
        assertEquals("RFC\nLas siglas de contribuyente contienen caracteres no permitidos.", refusal(rfc, "GOD1561231GR8"));
        assertEquals("RFC\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", refusal(rfc, "GODE010229GR8"));
        assertEquals("RFC\nLa fecha de inicio de actividades contiene caracteres no permitidos o es incorrecta.", refusal(rfc, "GOD561301GR8"));
        assertEquals("RFC\nLa homonimia contiene caracteres no permitidos o es incorrecta.", refusal(rfc, "GODE561231&R8"));
        assertEquals("RFC\nEl dígito verificador contiene caracteres no permitidos o es incorrecto.", refusal(rfc, "GODE561231GR&"));
        // No value was ever accepted on this object, so the contributor type is still empty.
        assertEquals("", rfc.getContributorTypeKey());
        // Year 00 passes with February 29, so it is read as a leap year.
        assertNull(refusal(rfc, "GODE000229GR8"));
        RFC representante = new RFC(RFC.REPRESENTANTE_LEGAL_TYPE);
        // For representatives the length rule is 10 or 13, and a 13-character value is checked
        // down to the homonimia.
        assertEquals("RFC del representante legal\nDebe contener 10 o 13 caracteres.", refusal(representante, "GODE561231G"));
        assertEquals("RFC del representante legal\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.",
                     refusal(representante, "GODE561232"));
        assertEquals("RFC del representante legal\nLa homonimia contiene caracteres no permitidos o es incorrecta.",
                     refusal(representante, "GODE561231&R8"));
    }

    @Test
    public void nombreTakesTheLimitsOfItsType() throws SATException {
        Nombre nombre = new Nombre(Nombre.NORMAL_TYPE);
        // Apostrophe, Ñ, ampersand and dots are allowed and escaped as entities; angle brackets
        // are refused.
        nombre.setValue("O'NEIL PEÑA & HNOS. S.A.");
        assertEquals("<CONCEPTO><CLAVE>10005</CLAVE><DESCRIPCION>Nombre</DESCRIPCION><VALOR>O&apos;NEIL PEÑA &amp; HNOS. S.A.</VALOR>"
                     + "<VALORIMPRESION>O&apos;NEIL PEÑA &amp; HNOS. S.A.</VALORIMPRESION></CONCEPTO>", nombre.getXMLValue());
        // 61 characters exceed the normal limit of 60 but are accepted for legal representatives;
        // the Tarjeta Tributaria type caps at 43, so 44 fails.
        String name61 = "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHI";
        assertEquals("Nombre\nDebe contener como máximo 60 caracteres.", refusal(nombre, name61));
        assertEquals("Nombre\nContiene caracteres no permitidos.", refusal(nombre, "Juan <Pérez>"));
        assertNull(refusal(new Nombre(Nombre.REPRESENTANTE_LEGAL_TYPE), name61));
        assertEquals("Nombre en Tarjeta Tributaria\nDebe contener como máximo 43 caracteres.",
                     refusal(new Nombre(Nombre.TARJETA_TRIBUTARIA_TYPE), name61.substring(0, 44)));
    }

    @Test
    public void totalEfectivamentePagadoTakesWholePesos() {
        TotalEfectivamentePagado total = new TotalEfectivamentePagado();
        // Fourteen digits pass and fifteen hit the length limit first; a decimal point or minus
        // sign fails the whole-peso digit check.
        assertNull(refusal(total, "12345678901234"));
        assertEquals("12345678901234", total.getValue());
        assertEquals("Total efectivamente pagado\nDebe contener como máximo 14 caracteres.", refusal(total, "123456789012345"));
        assertEquals("Total efectivamente pagado\nDebe ser un importe en pesos, sin centavos.", refusal(total, "100.50"));
        assertEquals("Total efectivamente pagado\nDebe ser un importe en pesos, sin centavos.", refusal(total, "-100"));
    }
}
