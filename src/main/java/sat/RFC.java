/*
 * Holds and checks an RFC value as a ConceptSAT, in one of two types chosen at construction. The
 * constructor gives the base class a key, a description, the allowed characters and length limits;
 * the legal-representative type gets its own key and a minimum of 10. setValue runs the base check
 * first, then cuts the string by position into initials, an aammdd date, two homonymy characters
 * and a final check character, testing each against its own table through ToolkitSAT. Only when
 * every test passes does it store the value, its print value and its XML element.
 */
package sat;

/** La clase de RFC, valida los componentes del RFC. */
public class RFC extends ConceptSAT {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : RFC.java";
    /** El tipo normal es para el RFC de una persona. */
    public static final int NORMAL_TYPE = 0;
    /** El tipo de representante legal es para el RFC del representante legal. */
    public static final int REPRESENTANTE_LEGAL_TYPE = 1;
    /**
     * Characters accepted for the whole value, handed to the base class in the constructor; it is
     * the union of the three segment tables below.
     */
    private char[] charValues = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                                  'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
                                  'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0',
                                  '1', '2', '3', '4', '5', '6', '7', '8', '9',
                                  'Ñ', '&' };
    /**
     * Initials segment: letters, 'Ñ' and '&', but no digits.
     */
    private char[] siglasContribuyente = { 'A', 'B', 'C', 'D', 'E', 'F', 'G',
                                           'H', 'I', 'J', 'K', 'L', 'M', 'N',
                                           'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                                           'V', 'W', 'X', 'Y', 'Z', 'Ñ', '&' };
    /**
     * Homonymy segment: letters, digits and 'Ñ', without '&'.
     */
    private char[] homonimia = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                                 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
                                 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0',
                                 '1', '2', '3', '4', '5', '6', '7', '8', '9',
                                 'Ñ' };
    /**
     * Check character: the same set as homonimia, so '&' is rejected in the last position.
     */
    private char[] digitoVerificador = { 'A', 'B', 'C', 'D', 'E', 'F', 'G',
                                         'H', 'I', 'J', 'K', 'L', 'M', 'N',
                                         'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                                         'V', 'W', 'X', 'Y', 'Z', '0', '1',
                                         '2', '3', '4', '5', '6', '7', '8',
                                         '9', 'Ñ' };
    /**
     * Either NORMAL_TYPE or REPRESENTANTE_LEGAL_TYPE, since setType maps any other number to
     * NORMAL_TYPE; setValue picks its segment rules from it.
     */
    private int type;

    /** Constructor de la clase. Asigna el tipo de RFC. */
    public RFC(int type) {
        super(1, "10001", "RFC", null);
        // The branch below tests the raw argument, not the field, so an unknown type ends up as
        // NORMAL_TYPE and keeps key 10001 with the 12 to 13 limits.
        setType(type);
        setCharValues(charValues);
        setMaximumLength(13);
        setMinimumLength(12);
        if (type == REPRESENTANTE_LEGAL_TYPE) {
            setKey("10033");
            setDescription("RFC del representante legal");
            // Only the minimum drops to 10; the maximum stays 13, because a representative may
            // give a 10- or a 13-character value.
            setMinimumLength(10);
        }
    }

    /** Regresa el tipo de RFC. */
    public int getType() {
        return type;
    }

    /** Regresa la clave del tipo de contribuyente dependiendo de la longitud
      * del RFC. */
    public String getContributorTypeKey() {
        // Maps length to a key: 12 characters give CONTRIBUTOR_TYPE_KEYS[1], 10 or 13 give entry
        // 0, and any other length, including empty, gives an empty string.
        if (value.length() != 0 && value.length() == 12) {
            return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1];
        } else if (value.length() != 0 && (value.length() == 10 || value.length() == 13)) {
            return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0];
        } else {
            return "";
        }
    }

    /** Asigna el tipo de RFC. */
    public void setType(int type) {
        if (type == NORMAL_TYPE || type == REPRESENTANTE_LEGAL_TYPE) {
            this.type = type;
        } else {
            this.type = NORMAL_TYPE;
        }
        reset();
    }

    /** Asigna el valor del RFC.
      * @throws SATException Cuando no se pueda asignar o el valor del RFC es
      * incorrecto. */
    public void setValue(String value) throws SATException {
        try {
            super.setValue(value);
        } catch (SATException satException) {
            // Rethrows the base class error with its message unchanged but with this concept's
            // getSource() as the component.
            throw new SATException(satException.getMessage(), getSource());
        }
        reset();
        // Segments are measured from the end, so one rule covers both lengths: for 13 characters
        // the initials are 0-4, the date 4-10, the homonymy 10-12 and the check character 12; for
        // 12 the initials shrink to 0-3 and the rest shift left by one.
        if (type == NORMAL_TYPE) {
            if (!ToolkitSAT.isStringAccept(value.substring(0, value.length() - 9), siglasContribuyente)) {
                throw new SATException (getDescription() + "\nLas siglas de contribuyente contienen caracteres no permitidos.", getSource());
            }
            if (!ToolkitSAT.isDateAccept(value.substring(value.length() - 9, value.length() - 3), "aammdd")) {
                // A 12-character value names the date as a start of activities, any other length
                // as a birth date.
                if (value.length() == 12) {
                    throw new SATException (getDescription() + "\nLa fecha de inicio de actividades contiene caracteres no permitidos o es incorrecta.", getSource());
                } else {
                    throw new SATException (getDescription() + "\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", getSource());
                }
            }
            if (!ToolkitSAT.isStringAccept(value.substring(value.length() - 3, value.length() - 1), homonimia)) {
                throw new SATException (getDescription() + "\nLa homonimia contiene caracteres no permitidos o es incorrecta.", getSource());
            }
            if (!ToolkitSAT.isStringAccept(value.substring(value.length() - 1, value.length()), digitoVerificador)) {
                throw new SATException (getDescription() + "\nEl dígito verificador contiene caracteres no permitidos o es incorrecto.", getSource());
            }
            // Reached only after all four checks pass; the print value is the raw value itself.
            this.value = value;
            printValue = this.value;
            // Each piece goes through ToolkitSAT.getXMLFormat before it is wrapped in the
            // CONCEPTO, CLAVE, DESCRIPCION, VALOR and VALORIMPRESION elements.
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION><VALOR>" +
                       ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        } else {
            // The representative type uses fixed offsets; a 10-character value holds only the
            // initials 0-4 and the date 4-10, with no homonymy or check character.
            if (value.length() == 10) {
                if (!ToolkitSAT.isStringAccept(value.substring(0, 4), siglasContribuyente)) {
                    throw new SATException (getDescription() + "\nLas siglas de contribuyente contienen caracteres no permitidos.", getSource());
                }
                if (!ToolkitSAT.isDateAccept(value.substring(4, 10), "aammdd")) {
                    throw new SATException (getDescription() + "\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", getSource());
                }
            } else if (value.length() == 13) {
                if (!ToolkitSAT.isStringAccept(value.substring(0, 4), siglasContribuyente)) {
                    throw new SATException (getDescription() + "\nLas siglas de contribuyente contienen caracteres no permitidos.", getSource());
                }
                if (!ToolkitSAT.isDateAccept(value.substring(4, 10), "aammdd")) {
                    throw new SATException (getDescription() + "\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", getSource());
                }
                if (!ToolkitSAT.isStringAccept(value.substring(10, 12), homonimia)) {
                    throw new SATException (getDescription() + "\nLa homonimia contiene caracteres no permitidos o es incorrecta.", getSource());
                }
                if (!ToolkitSAT.isStringAccept(value.substring(12, 13), digitoVerificador)) {
                    throw new SATException (getDescription() + "\nEl dígito verificador contiene caracteres no permitidos o es incorrecto.", getSource());
                }
            } else {
                // Any length other than 10 or 13, such as 11 or 12, ends here.
                throw new SATException (getDescription() + "\nDebe contener 10 o 13 caracteres.", getSource());
            }
            this.value = value;
            printValue = this.value;
            xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION><VALOR>" +
                       ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
        }
    }
}
