package sat;

/** El total efectivamente pagado. */
public class TotalEfectivamentePagado extends ConceptSAT {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : TotalEfectivamentePagado.java";

    /** Constructor de la clase. */
    public TotalEfectivamentePagado() {
        // Key and description are fixed; this concept has no type variants.
        super(3, "10017", "Total efectivamente pagado", null);
        // Caps the value at 14 characters.
        setMaximumLength(14);
    }
}
