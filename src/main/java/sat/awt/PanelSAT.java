package sat.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/** Panel personalizado para el SAT, acomoda sus componentes por celdas. */
public class PanelSAT extends Panel {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : PanelSAT.java";

    /** Constructor de la clase. */
    public PanelSAT() {
        super(new GridBagLayout());
        setBackground(new Color(255, 255, 255));
    }

    /** Agrega un componente en la celda y con las restricciones dadas de
      * GridBagConstraints. */
    public void addComponent(Component component, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int ipadx, int ipady, int anchor, int fill) {
        add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, new Insets(0, 0, 0, 0), ipadx, ipady));
    }
}
