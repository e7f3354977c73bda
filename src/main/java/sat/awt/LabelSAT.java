/*
 * Creates an AWT Label with the given text and alignment, drawn in black 11-point plain SansSerif
 * on a white background.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

/** Clase label personalizada para el SAT. */
public class LabelSAT extends Label {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : LabelSAT.java";

    /** Constructor de la clase. */
    public LabelSAT(String label, int alignment) {
        super(label);
        setAlignment(alignment);
        setBackground(new Color(255, 255, 255));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
    }
}
