package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.List;

import sat.ToolkitSAT;

/** Clase List personalizada para el SAT. */
public class ListSAT extends List {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : ListSAT.java";

    /** Constructor de la clase. */
    public ListSAT() {
        setBackground(new Color(255, 255, 255));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
        // Only one item can be selected at a time.
        setMultipleMode(false);
    }

    /** Constructor de la clase. Está compuesto por un vector de elementos. */
    public ListSAT(String[] items) {
        addItems(items);
        setBackground(new Color(255, 255, 255));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setForeground(new Color(0, 0, 0));
        setMultipleMode(false);
    }

    /** Agrega una lista de elementos. Nota: no verifica si exiten valores
      * repetidos. */
    public void addItems(String[] items) {
        // If ToolkitSAT.containsNullValues reports a null, nothing from the array is added, not
        // even the non-null entries.
        if (!ToolkitSAT.containsNullValues(items)) {
            for (int i = 0; i < items.length; i++) {
                add(items[i]);
            }
        }
    }

    /** Sobreescribiendo el método para habilitar o desabilitar la lista. */
    public void setEnabled(boolean enabled) {
        // A disabled list gets a light grey background; enabling restores white.
        if (enabled) {
            setBackground(new Color(255, 255, 255));
        } else {
            setBackground(new Color(235, 235, 235));
        }
        super.setEnabled(enabled);
    }
}
