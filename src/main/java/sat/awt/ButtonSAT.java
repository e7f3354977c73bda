package sat.awt;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;

/** Clase Button personalizada para el SAT. */
public class ButtonSAT extends Button {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : ButtonSAT.java";

    /** Constructor de la clase. */
    public ButtonSAT(String label) {
        super(label);
        // Same 11-point plain SansSerif font and black text as the other SAT controls.
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
    }
}
