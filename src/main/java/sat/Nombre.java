package sat;

/** La clase de nombre, tiene la validación de los elementos para el
  * nombre. */
public class Nombre extends ConceptSAT {
    /**
     * Nombre.java
     */
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : Nombre.java";
    /** El tipo normal es para el nombre de una persona. */
    public static final int NORMAL_TYPE = 0;
    /** El tipo de representante legal es para el nombre del representante
      * legal. */
    public static final int REPRESENTANTE_LEGAL_TYPE = 1;
    /** El tipo de tarjeta tributaria es para el nombre como aparece en la
      * tarjeta tributaria. */
    public static final int TARJETA_TRIBUTARIA_TYPE = 2;
    private char[] charValues = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                                  'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
                                  'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'Ñ',
                                  '&', '\'', '.', ' ' };
    private int type;

    /** Constructor de la clase. Asigna el tipo de nombre. */
    public Nombre(int type) {
        // Starts with the normal key, description and a 60-character limit; the two other types
        // overwrite these below.
        super(1, "10005", "Nombre", null);
        setType(type);
        setCharValues(charValues);
        setMaximumLength(60);
        // The branches test the argument, not the field, so an unknown type keeps the normal key
        // and limit, like setType's fallback.
        if (type == REPRESENTANTE_LEGAL_TYPE) {
            setKey("10034");
            setDescription("Nombre del representante legal");
            setMaximumLength(180);
        } else if (type == TARJETA_TRIBUTARIA_TYPE) {
            setKey("10007");
            setDescription("Nombre en Tarjeta Tributaria");
            setMaximumLength(43);
        }
    }

    /** Regresa el tipo de nombre. */
    public int getType() {
        return type;
    }

    /** Asigna el tipo de nombre. */
    public void setType(int type) {
        // Any value other than the three constants falls back to NORMAL_TYPE.
        if (type == NORMAL_TYPE || type == REPRESENTANTE_LEGAL_TYPE || type == TARJETA_TRIBUTARIA_TYPE) {
            this.type = type;
        } else {
            this.type = NORMAL_TYPE;
        }
        // Runs on every type change, including the one made from the constructor.
        reset();
    }
}
