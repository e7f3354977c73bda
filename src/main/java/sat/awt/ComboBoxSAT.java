package sat.awt;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;

import sat.ToolkitSAT;

/** Clase Combo personalizada para el SAT. */
public class ComboBoxSAT extends Choice {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : ComboBoxSAT.java";

    /** Constructor de la clase. */
    public ComboBoxSAT() {
        setBackground(new Color(255, 255, 255));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
    }

    /** Constructor de la clase. Está compuesto por un vector de elementos. */
    public ComboBoxSAT(String[] items) {
        // Items are added before the styling is applied.
        addItems(items);
        setBackground(new Color(255, 255, 255));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
    }

    /** Agrega una lista de elementos. Nota: no verifica si exiten valores
      * repetidos. */
    public void addItems(String[] items) {
        // If ToolkitSAT.containsNullValues reports a null, the whole array is skipped, not only
        // the null entries.
        if (!ToolkitSAT.containsNullValues(items)) {
            for (int i = 0; i < items.length; i++) {
                addItem(items[i]);
            }
        }
    }

    /** Sobreescribiendo el método para habilitar o desabilitar el comboBox. */
    public void setEnabled(boolean enabled) {
        // A disabled box gets a light grey background so it reads as inactive; enabling restores
        // white.
        if (enabled) {
            setBackground(new Color(255, 255, 255));
        } else {
            setBackground(new Color(235, 235, 235));
        }
        super.setEnabled(enabled);
    }
}
