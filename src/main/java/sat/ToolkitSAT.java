package sat;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Calendar;

/** Herramientas comunes para las formas de pago del SAT. */
public class ToolkitSAT {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APA : 0 : ToolkitSAT.java";
    /** Claves de los tipos de contribuyente: [0] persona física, [1] persona
      * moral, [2] ambas. */
    public static String[] CONTRIBUTOR_TYPE_KEYS = { "PF", "PM", "AP" };
    /** Claves de los tipos de declaración: [0] normal, [1] complementaria,
      * [2] complementaria por corrección fiscal. */
    public static String[] DECLARATION_TYPE_KEYS = { "1", "2", "3" };
    /** Claves de los tipos de período; [7] es el del ejercicio. */
    public static String[] PERIOD_TYPE_KEYS = { "1", "2", "3", "4", "5", "6", "7", "8" };
    /** Claves de los períodos del ejercicio, alineadas con YEAR_PERIOD_ITEMS. */
    public static String[] YEAR_PERIOD_KEYS = { "1" };
    /** Períodos del ejercicio, alineados con YEAR_PERIOD_KEYS. */
    public static String[] YEAR_PERIOD_ITEMS = { "Del ejercicio" };

    /** Regresa la clave del último período de un tipo de período, o "" cuando
      * el tipo no tiene períodos. */
    public static String getLastPeriodKey(String period, Calendar calendar) {
        if (PERIOD_TYPE_KEYS[7].equals(period)) {
            return YEAR_PERIOD_KEYS[YEAR_PERIOD_KEYS.length - 1];
        }
        return "";
    }

    /** Evalúa si un valor es uno de los valores dados. */
    public static boolean isStringAccept(String value, String[] values) {
        return value != null && getStringIndex(value, values) != -1;
    }

    /** Evalúa si todos los caracteres de un valor están entre los caracteres
      * dados. */
    public static boolean isStringAccept(String value, char[] chars) {
        if (value == null || chars == null) {
            return false;
        }
        String accepted = new String(chars);
        for (int i = 0; i < value.length(); i++) {
            if (accepted.indexOf(value.charAt(i)) == -1) {
                return false;
            }
        }
        return true;
    }

    /** Evalúa si una fecha es correcta en el formato "aammdd" o "aaaammdd". */
    public static boolean isDateAccept(String date, String format) {
        if (date == null || !("aammdd".equals(format) || "aaaammdd".equals(format))
            || date.length() != format.length() || !date.matches("[0-9]+")) {
            return false;
        }
        // Dos dígitos de año se leen en el siglo 2000, así "00" es bisiesto.
        int yearLength = format.length() - 4;
        try {
            LocalDate.of((yearLength == 2 ? 2000 : 0) + Integer.parseInt(date.substring(0, yearLength)),
                         Integer.parseInt(date.substring(yearLength, yearLength + 2)),
                         Integer.parseInt(date.substring(yearLength + 2)));
            return true;
        } catch (DateTimeException dateTimeException) {
            return false;
        }
    }

    /** Regresa el valor con los caracteres reservados de XML como entidades. */
    public static String getXMLFormat(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /** Evalúa si el vector de valores es nulo o contiene valores nulos. */
    public static boolean containsNullValues(String[] values) {
        return values == null || getStringIndex(null, values) != -1;
    }

    /** Regresa el índice de un valor en los valores dados, o -1 cuando no
      * está. */
    public static int getStringIndex(String value, String[] values) {
        for (int i = 0; values != null && i < values.length; i++) {
            if (value == null ? values[i] == null : value.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Regresa el número entero de un valor, o 0 cuando no es un número. */
    public static long getLongValue(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException numberFormatException) {
            return 0;
        }
    }
}
