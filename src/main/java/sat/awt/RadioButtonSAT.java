/*
 * Creates an AWT Checkbox with the given label and group, in black 11-point plain SansSerif on
 * white.
 */
package sat.awt;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;

/** Clase Checkbox personalizada para el SAT (Estilo RadioButton). */
public class RadioButtonSAT extends Checkbox {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : RadioButtonSAT.java";

    /** Constructor de la clase. */
    public RadioButtonSAT(String label, CheckboxGroup checkboxGroup) {
        super(label);
        setBackground(new Color(255, 255, 255));
        // A CheckboxGroup lets only one of its boxes be checked at a time.
        setCheckboxGroup(checkboxGroup);
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
    }
}
