package sat.awt;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;

/** Clase Checkbox personalizada para el SAT. */
public class CheckBoxSAT extends Checkbox {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : CheckBoxSAT.java";

    /** Construtor de la clase. */
    public CheckBoxSAT(String label) {
        super(label);
        // White background with black, 11-point plain SansSerif text, matching the other SAT
        // controls.
        setBackground(new Color(255, 255, 255));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
    }
}
