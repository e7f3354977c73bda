/*
 * Exercises the AWT wrappers with no person at the screen. OptionPaneSAT dialogs open on the event
 * thread while a background thread answers them by posting events. The other tests check frame
 * lookup through parents, how the combo box and list handle arrays with nulls, their disabled
 * colour, PanelSAT's cell layout, canvas sizing and plain control state.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class AwtTest {
    /**
     * Background expected on disabled combo boxes and lists.
     */
    private static final Color GREY = new Color(235, 235, 235);

    /** Espera el diálogo visible y lo contesta con el botón dado, o lo cierra cuando es null. */
    private static void answerDialog(final String button) {
        // Polls every 20 ms until an OptionPaneSAT window is showing, answers it once and ends.
        // The loop has no limit of its own, so the test timeout bounds a dialog that never
        // appears.
        new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        for (Window window : Window.getWindows()) {
                            if (window instanceof OptionPaneSAT && window.isShowing()) {
                                EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
                                if (button == null) {
                                    // A null button means closing the window instead of pressing a
                                    // button.
                                    queue.postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                                } else {
                                    Button source = findButton(window, button);
                                    // Events go through the system queue, so the dialog handles
                                    // them on the event thread like a real click; the command
                                    // string is the button label.
                                    queue.postEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, button));
                                }
                                return;
                            }
                        }
                        Thread.sleep(20);
                    }
                } catch (InterruptedException interruptedException) {
                }
            }
        }).start();
    }

    /**
     * Depth-first search by label through nested containers; returns null when no button matches.
     */
    private static Button findButton(Container container, String label) {
        for (Component component : container.getComponents()) {
            if (component instanceof Button && label.equals(((Button) component).getLabel())) {
                return (Button) component;
            }
            Button inner = component instanceof Container ? findButton((Container) component, label) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Muestra el diálogo desde el hilo de eventos, como lo hace una aplicación AWT; así el
     * diálogo no recibe la respuesta antes de quedar en espera. Un optionType negativo muestra
     * el mensaje con showMessageDialog.
     */
    private static boolean confirm(String button, final String message, final String title, final int optionType) throws Exception {
        // A one-element array is used because the anonymous Runnable can only read final locals;
        // it stays false for message dialogs.
        final boolean[] result = new boolean[1];
        // The answering thread starts first because invokeAndWait blocks until the modal dialog
        // returns.
        answerDialog(button);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                if (optionType < 0) {
                    OptionPaneSAT.showMessageDialog(null, message, title);
                } else {
                    result[0] = OptionPaneSAT.showConfirmDialog(null, message, title, optionType);
                }
            }
        });
        return result[0];
    }

    @Test(timeout = 30000)
    public void confirmDialogsReturnTheAnswer() throws Exception {
        // Si and Aceptar give true, while No, Cancelar and closing the window give false. A null
        // title or message is allowed, and WARNING_MESSAGE passed as the option type still returns
        // true on Aceptar.
        assertTrue(confirm("Si", "¿Desea continuar?\nSegunda línea", "Pregunta", OptionPaneSAT.YES_NO_OPTION));
        assertFalse(confirm("No", "¿Desea continuar?", "Pregunta", OptionPaneSAT.YES_NO_OPTION));
        assertFalse(confirm(null, "¿Desea continuar?", null, OptionPaneSAT.YES_NO_OPTION));
        assertTrue(confirm("Aceptar", "Confirme", "Aviso", OptionPaneSAT.OK_CANCEL_OPTION));
        assertFalse(confirm("Cancelar", null, "Aviso", OptionPaneSAT.OK_CANCEL_OPTION));
        assertTrue(confirm("Aceptar", "Solo aceptar", "Aviso", OptionPaneSAT.WARNING_MESSAGE));
        // A negative type only checks that the message dialog can be dismissed.
        confirm("Aceptar", "Mensaje", "Aviso", -1);
    }

    @Test
    public void frameForComponentWalksUpTheParents() {
        Frame frame = new Frame();
        PanelSAT panel = new PanelSAT();
        PanelSAT inner = new PanelSAT();
        panel.add(inner);
        frame.add(panel);
        // The frame is found through two PanelSAT levels; a panel with no frame above it gives
        // null.
        assertSame(frame, OptionPaneSAT.getFrameForComponent(inner));
        assertNull(OptionPaneSAT.getFrameForComponent(new PanelSAT()));
        frame.dispose();
    }

    @Test
    public void comboBoxAndListTakeArraysWithoutNulls() {
        ComboBoxSAT comboBox = new ComboBoxSAT(new String[] { "2009", "2010" });
        // An array holding null adds nothing, and neither does a null array, so two items remain.
        comboBox.addItems(new String[] { "2011", null });
        comboBox.addItems(null);
        assertEquals(2, comboBox.getItemCount());
        comboBox.setEnabled(false);
        // Disabling greys the background and enabling restores white.
        assertEquals(GREY, comboBox.getBackground());
        comboBox.setEnabled(true);
        assertEquals(Color.WHITE, comboBox.getBackground());
        // The list constructor follows the same null rule, so it starts empty; added items keep
        // their order.
        ListSAT list = new ListSAT(new String[] { "Recargos", null });
        assertEquals(0, list.getItemCount());
        list.addItems(new String[] { "Recargos", "Parte Actualizada" });
        assertEquals("Parte Actualizada", list.getItem(1));
        list.setEnabled(false);
        assertEquals(GREY, list.getBackground());
        assertFalse(list.isEnabled());
    }

    @Test
    public void panelLaysOutCellByCell() {
        PanelSAT panel = new PanelSAT();
        Label first = new LabelSAT("Uno", Label.LEFT);
        Label second = new LabelSAT("Dos", Label.LEFT);
        // The second label goes in cell (1,1) with ipadx 4. The stored constraints show that
        // addComponent maps its arguments to the right GridBagConstraints fields despite their
        // different order.
        panel.addComponent(first, 0, 0, 1, 1, 0.0, 0.0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
        panel.addComponent(second, 1, 1, 1, 1, 0.0, 0.0, 4, 2, GridBagConstraints.CENTER, GridBagConstraints.NONE);
        GridBagConstraints constraints = ((GridBagLayout) panel.getLayout()).getConstraints(second);
        assertEquals(4, constraints.ipadx);
        Frame frame = new Frame();
        frame.add(panel);
        frame.pack();
        // After pack, the diagonal cells put the second label to the right of and below the first.
        assertTrue(second.getX() >= first.getX() + first.getWidth());
        assertTrue(second.getY() >= first.getY() + first.getHeight());
        frame.dispose();
    }

    @Test
    public void canvasTakesTheImageSize() {
        CanvasSAT canvas = new CanvasSAT(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB));
        // The preferred size equals the image's 30 by 20.
        assertEquals(new Dimension(30, 20), canvas.getPreferredSize());
    }

    @Test
    public void controlsKeepTheirLabelsAndGroup() {
        assertEquals("Aceptar", new ButtonSAT("Aceptar").getLabel());
        assertEquals(Label.RIGHT, new LabelSAT("Total", Label.RIGHT).getAlignment());
        CheckBoxSAT checkBox = new CheckBoxSAT("Última parcialidad");
        checkBox.setState(true);
        assertTrue(checkBox.getState());
        CheckboxGroup group = new CheckboxGroup();
        RadioButtonSAT normal = new RadioButtonSAT("Normal", group);
        RadioButtonSAT complementaria = new RadioButtonSAT("Complementaria", group);
        group.setSelectedCheckbox(normal);
        // Selecting the second radio button in the group clears the first.
        group.setSelectedCheckbox(complementaria);
        assertFalse(normal.getState());
        assertSame(complementaria, group.getSelectedCheckbox());
    }
}
