package sat;

import java.awt.Component;

/** Concepto de una forma de pago del SAT: valida su valor de acuerdo a su
  * tipo y guarda su valor de impresión y su XML. */
public class ConceptSAT {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : ConceptSAT.java";
    /** Valor del concepto. */
    protected String value = "";
    /** Valor del concepto para su impresión. */
    protected String printValue = "";
    /** Concepto en XML. */
    protected String xmlValue = "";
    private int type;
    private String key;
    private String description;
    private Component source;
    private char[] charValues;
    private int maximumLength = Integer.MAX_VALUE;
    private int minimumLength = 1;
    private String dateFormat;

    /** Constructor de la clase.
      * @param type 1 texto con los caracteres de setCharValues, 3 importe en
      * pesos sin centavos, 5 fecha en el formato de setDateFormat.
      * @param key Clave del concepto.
      * @param description Descripción del concepto.
      * @param source Componente donde se lanzan los errores. */
    public ConceptSAT(int type, String key, String description, Component source) {
        this.type = type;
        this.key = key;
        this.description = description;
        this.source = source;
    }

    /** Regresa la clave del concepto. */
    public String getKey() {
        return key;
    }

    /** Asigna la clave del concepto. */
    public void setKey(String key) {
        this.key = key;
    }

    /** Regresa la descripción del concepto. */
    public String getDescription() {
        return description;
    }

    /** Asigna la descripción del concepto. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Regresa el componente donde se lanzan los errores. */
    public Component getSource() {
        return source;
    }

    /** Asigna los caracteres permitidos. */
    public void setCharValues(char[] charValues) {
        this.charValues = charValues;
    }

    /** Asigna la longitud máxima del valor. */
    public void setMaximumLength(int maximumLength) {
        this.maximumLength = maximumLength;
    }

    /** Asigna la longitud mínima del valor. */
    public void setMinimumLength(int minimumLength) {
        this.minimumLength = minimumLength;
    }

    /** Asigna el formato de la fecha, "aammdd" o "aaaammdd". */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /** Regresa el valor del concepto. */
    public String getValue() {
        return value;
    }

    /** Regresa el concepto en XML. */
    public String getXMLValue() {
        return xmlValue;
    }

    /** Borra el valor del concepto. */
    public void reset() {
        value = "";
        printValue = "";
        xmlValue = "";
    }

    /** Asigna el valor del concepto.
      * @throws SATException Cuando el valor es incorrecto. */
    public void setValue(String value) throws SATException {
        if (value == null || value.length() == 0) {
            throw new SATException(getDescription() + "\nEs un dato requerido.", getSource());
        }
        if (value.length() < minimumLength) {
            throw new SATException(getDescription() + "\nDebe contener al menos " + minimumLength + " caracteres.", getSource());
        }
        if (value.length() > maximumLength) {
            throw new SATException(getDescription() + "\nDebe contener como máximo " + maximumLength + " caracteres.", getSource());
        }
        if (type == 1 && !ToolkitSAT.isStringAccept(value, charValues)) {
            throw new SATException(getDescription() + "\nContiene caracteres no permitidos.", getSource());
        }
        if (type == 3 && !value.matches("[0-9]+")) {
            throw new SATException(getDescription() + "\nDebe ser un importe en pesos, sin centavos.", getSource());
        }
        if (type == 5 && !ToolkitSAT.isDateAccept(value, dateFormat)) {
            throw new SATException(getDescription() + "\nLa fecha es incorrecta, su formato es " + dateFormat + ".", getSource());
        }
        this.value = value;
        printValue = value;
        xmlValue = "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE><DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION><VALOR>" +
                   ToolkitSAT.getXMLFormat(value) + "</VALOR><VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) + "</VALORIMPRESION></CONCEPTO>";
    }
}
