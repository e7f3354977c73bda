package sat.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

/** Panel Canvas para la visualización de imágenes del SAT. */
public class CanvasSAT extends Panel {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : CanvasSAT.java";
    /**
     * May be null; getPreferredSize and paint both handle that case.
     */
    private Image backgroundImage;

    /** Constructor de la clase. Asigna la imagen que se visualizará en este
      * objeto. */
    public CanvasSAT(Image backgroundImage) {
        setBackground(new Color(255, 255, 255));
        setBackgroundImage(backgroundImage);
    }

    /** Asigna o cambia la imagen que se visualizará en este objeto. */
    public final void setBackgroundImage(Image backgroundImage) {
        this.backgroundImage = backgroundImage;
        try {
            // Waits up to 12000 ms for the image to load so its size is known before repaint and
            // layout. On timeout it continues with whatever has loaded. If the thread is
            // interrupted, the image is dropped to null.
            MediaTracker mediaTracker = new MediaTracker(this);
            mediaTracker.addImage(this.backgroundImage, 1);
            mediaTracker.waitForID(1, 12000);
            repaint();
            validate();
        } catch (InterruptedException interruptedException) {
            this.backgroundImage = null;
        }
    }

    /** Regresa la imagen que se visualizará en este objeto. */
    public final Image getBackgroundImage() {
        return backgroundImage;
    }

    /** Regresa el tamaño máximo de este componente. */
    public Dimension getMaximumSize() {
        // Both bounds return Panel's own preferred size, not the image-based size computed below.
        return super.getPreferredSize();
    }

    /** Regresa el tamaño mínimo de este componente. */
    public Dimension getMinimumSize() {
        return super.getPreferredSize();
    }

    /** Regresa el tamaño ideal para la visualización de este componente en la
      * ventana de despliegue. */
    public Dimension getPreferredSize() {
        if (backgroundImage != null) {
            // Width and height are -1 while still unknown; the wait in setBackgroundImage is what
            // makes them available.
            return new Dimension(backgroundImage.getWidth(this), backgroundImage.getHeight(this));
        } else {
            return super.getPreferredSize();
        }
    }

    /** Pinta el componente. */
    public void paint(Graphics graphics) {
        if (backgroundImage != null) {
            // Drawn at the top-left corner at its natural size; nothing else is painted.
            graphics.drawImage(backgroundImage, 0, 0, backgroundImage.getWidth(this), backgroundImage.getHeight(this), this);
        }
    }
}
