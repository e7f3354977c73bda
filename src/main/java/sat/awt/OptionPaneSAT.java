/*
 * Builds a modal dialog that shows a message split into centered lines above zero, one or two
 * buttons, and reports which button closed it. The constructor lays out the panels by option type,
 * sizes the window and centers it on the screen; showConfirmDialog and showMessageDialog wrap
 * construction and display. Because the dialog is modal, setVisible(true) blocks until
 * actionPerformed or windowClosing calls dispose, and only then is the stored choice read through
 * getResult. Accept or Si stores true; Cancelar, No or closing the window stores false.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

/** Panel emergente de opciones personalizado para el SAT. */
public class OptionPaneSAT extends Dialog implements ActionListener, WindowListener {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : OptionPaneSAT.java";
    /** Muestra el mensaje y el botón de aceptar únicamente. */
    public static final int WARNING_MESSAGE = 0;
    /** Muestra el mensaje y los botones de aceptar y cancelar. */
    public static final int OK_CANCEL_OPTION = 1;
    /** Muestra el mensaje y los botones de Si y No. */
    public static final int YES_NO_OPTION = 2;
    /**
     * Stays false unless the accept button fires, so a dialog closed any other way reports false.
     */
    private boolean result = false;
    /**
     * Created for the three known option types; null for an unknown type.
     */
    private ButtonSAT buttonAcceptOption = null;
    /**
     * Created only for OK_CANCEL_OPTION and YES_NO_OPTION; null for WARNING_MESSAGE and unknown
     * types.
     */
    private ButtonSAT buttonCancelOption = null;

    /** Constructor de la clase. Se asignan los componentes del Panel OptionPane,
      * de acuerdo al tipo de opciones que se deben mostrar. */
    public OptionPaneSAT(Frame parent, String message, String title, int optionType) {
        super(parent, title);
        // One centered label per line; StringTokenizer skips empty tokens, so blank lines and an
        // empty message add no labels.
        StringTokenizer stringTokenizer = new StringTokenizer(message, "\n", false);
        PanelSAT messagePanel = new PanelSAT();
        // Zero rows lets the grid grow to one row per line of the message.
        messagePanel.setLayout(new GridLayout(0, 1));
        while (stringTokenizer.hasMoreTokens()) {
            messagePanel.add(new LabelSAT(stringTokenizer.nextToken(), Label.CENTER));
        }
        PanelSAT mainPanel = new PanelSAT();
        // The three known types differ only in their buttons; each adds the message panel, then
        // the buttons, then a blank label.
        if (optionType == WARNING_MESSAGE) {
            buttonAcceptOption = new ButtonSAT("Aceptar");
            buttonAcceptOption.addActionListener(this);
            mainPanel.addComponent(messagePanel, 0, 0, 1, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
            mainPanel.addComponent(buttonAcceptOption, 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
            mainPanel.addComponent(new LabelSAT("                                                  ", Label.CENTER), 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
        } else if (optionType == OK_CANCEL_OPTION) {
            buttonAcceptOption = new ButtonSAT("Aceptar");
            buttonAcceptOption.addActionListener(this);
            buttonCancelOption = new ButtonSAT("Cancelar");
            buttonCancelOption.addActionListener(this);
            PanelSAT buttonPanel = new PanelSAT();
            // One row of two columns puts the accept and cancel buttons side by side.
            buttonPanel.setLayout(new GridLayout(1, 2));
            buttonPanel.add(buttonAcceptOption);
            buttonPanel.add(buttonCancelOption);
            mainPanel.addComponent(messagePanel, 0, 0, 1, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
            mainPanel.addComponent(buttonPanel, 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
            mainPanel.addComponent(new LabelSAT("                                                  ", Label.CENTER), 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
        } else if (optionType == YES_NO_OPTION) {
            // Same layout as OK_CANCEL_OPTION with the labels Si and No; Si still stores true.
            buttonAcceptOption = new ButtonSAT("Si");
            buttonAcceptOption.addActionListener(this);
            buttonCancelOption = new ButtonSAT("No");
            buttonCancelOption.addActionListener(this);
            PanelSAT buttonPanel = new PanelSAT();
            buttonPanel.setLayout(new GridLayout(1, 2));
            buttonPanel.add(buttonAcceptOption);
            buttonPanel.add(buttonCancelOption);
            mainPanel.addComponent(messagePanel, 0, 0, 1, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
            mainPanel.addComponent(buttonPanel, 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
            mainPanel.addComponent(new LabelSAT("                                                  ", Label.CENTER), 0, 2, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
        } else {
            // An unknown type gets no buttons, so only closing the window ends it, and that yields
            // false.
            mainPanel.addComponent(messagePanel, 0, 0, 1, 1, 1.0, 1.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
            mainPanel.addComponent(new LabelSAT("                                                  ", Label.CENTER), 0, 1, 1, 1, 1.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
        }
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        add(mainPanel);
        addWindowListener(this);
        setBackground(new Color(255, 255, 255));
        setResizable(false);
        pack();
        validate();
        // pack() fits the content first; the width and the height then each grow by ten pixels.
        setSize(getSize().width + 10, getSize().height + 10);
        // Centers on the screen: with a 1024x768 screen and a 300x120 dialog the corner goes to
        // (362, 324).
        setLocation(dimension.width / 2 - getSize().width / 2, dimension.height / 2 - getSize().height / 2);
        // Modal is what makes setVisible(true) in the static helpers wait for the user before the
        // result is read.
        setModal(true);
        toFront();
    }

    /** Regresa la opción seleccionada. */
    public final boolean getResult() {
        return result;
    }

    /** Muestra un panel de confirmación. */
    public static final boolean showConfirmDialog(Frame parent, String message, String title, int optionType) {
        // Null title and message become empty strings; a null message would fail in the
        // constructor's StringTokenizer.
        if (title == null) {
            title = "";
        }
        if (message == null) {
            message = "";
        }
        OptionPaneSAT dialog = new OptionPaneSAT(parent, message, title, optionType);
        dialog.setVisible(true);
        // Read after the modal dialog has been disposed, so it holds the final choice.
        return dialog.getResult();
    }

    /** Muestra un panel de confirmación con únicamente la opción de aceptar. */
    public static final void showMessageDialog(Frame parent, String message, String title) {
        if (title == null) {
            title = "";
        }
        if (message == null) {
            message = "";
        }
        // WARNING_MESSAGE gives a single accept button; the result is not returned.
        OptionPaneSAT dialog = new OptionPaneSAT(parent, message, title, WARNING_MESSAGE);
        dialog.setVisible(true);
    }

    /** Regresa el Frame padre del los componentes. */
    public static final Frame getFrameForComponent(Container component) {
        Container frame = component;
        // Climbs the parent chain until it finds a Frame; if the chain ends first, or component is
        // null, it returns null.
        while (frame != null && !(frame instanceof Frame)) {
            frame = frame.getParent();
        }
        return (Frame) frame;
    }

    /** Escucha los eventos de acción. */
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource().equals(buttonAcceptOption)) {
            result = true;
        }
        // In warning mode buttonCancelOption is null, so this test never matches there.
        if (actionEvent.getSource().equals(buttonCancelOption)) {
            result = false;
        }
        // Every button disposes the dialog, which releases the blocked setVisible call.
        dispose();
    }

    /** Escucha los eventos del WindowListener. */
    public void windowActivated(WindowEvent windowEvent) {
    }

    /** Escucha los eventos del WindowListener. */
    public void windowClosed(WindowEvent windowEvent) {
    }

    /** Escucha los eventos del WindowListener. */
    public void windowClosing(WindowEvent windowEvent) {
        // Closing with the window control counts as a refusal.
        result = false;
        dispose();
    }

    /** Escucha los eventos del WindowListener. */
    public void windowDeactivated(WindowEvent windowEvent) {
    }

    /** Escucha los eventos del WindowListener. */
    public void windowDeiconified(WindowEvent windowEvent) {
    }

    /** Escucha los eventos del WindowListener. */
    public void windowIconified(WindowEvent windowEvent) {
    }

    /** Escucha los eventos del WindowListener. */
    public void windowOpened(WindowEvent windowEvent) {
    }
}
