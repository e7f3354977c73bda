package sat;

import java.awt.Component;
import java.io.Serializable;

/** Se lanza cuando existe un error en un dato, objeto u operación. */
public class SATException extends Exception implements Serializable {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : SATException.java";
    /**
     * Stored as given, null included; callers can replace it later with setSource.
     */
    private Component source;

    /** Constructor de la clase. Crea un error y el componente donde se lanza.
      * @param message Mensaje del error.
      * @param source Componente donde se lanza el error. */
    public SATException(String message, Component source) {
        super(message);
        this.source = source;
    }

    /** Regresa el componente donde se lanza el error. */
    public Component getSource() {
        return source;
    }

    /** Asigna el componente donde se lanza el error. */
    public void setSource(Component source) {
        this.source = source;
    }
}
