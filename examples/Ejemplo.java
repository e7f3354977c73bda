/*
 * Command-line walkthrough: validates the RFC in the first argument and prints its contributor
 * type and XML. It then uses that type to list the ISR tax names for concept "100" and, for the
 * first of them, its years, the periods of the latest year, its additional charges and
 * applications. Last it prints the verification number of the RFC with the date in the second
 * argument.
 */
import java.util.Arrays;
import java.util.Calendar;

import ejercicio.ToolkitEjercicio;
import sat.RFC;
import sat.SATException;

/** Ejemplo de uso: java -cp target/classes examples/Ejemplo.java RFC FECHA */
public class Ejemplo {
    public static void main(String[] args) {
        RFC rfc = new RFC(RFC.NORMAL_TYPE);
        try {
            rfc.setValue(args[0]);
        } catch (SATException satException) {
            System.out.println(satException.getMessage());
            // Exits before any lookup, since everything after depends on the contributor type of
            // an accepted RFC.
            System.exit(1);
        }
        System.out.println("Tipo de contribuyente: " + rfc.getContributorTypeKey());
        System.out.println(rfc.getXMLValue());

        String[] taxes = ToolkitEjercicio.getTaxNames("100", rfc.getContributorTypeKey(), null);
        System.out.println("Impuestos ISR: " + Arrays.toString(taxes));
        String[] keys = ToolkitEjercicio.getInformaticTaxKeys(taxes[0], "100", rfc.getContributorTypeKey());
        String period = ToolkitEjercicio.PERIOD_TYPE_KEYS[7];
        Calendar today = Calendar.getInstance();
        // The same period key, date and key row feed both this year list and the period list
        // below.
        String[] years = ToolkitEjercicio.getYearItems(period, today, keys);
        System.out.println(taxes[0] + ", años: " + Arrays.toString(years));
        System.out.println("Períodos de " + years[years.length - 1] + ": "
                           + Arrays.toString(ToolkitEjercicio.getPeriodItems(period, years[years.length - 1], today, keys)));
        System.out.println("Cargos adicionales: "
                           + Arrays.toString(ToolkitEjercicio.getAdditionalChargesItems(ToolkitEjercicio.DECLARATION_TYPE_KEYS[0], new String[0], keys)));
        System.out.println("Aplicaciones: " + Arrays.toString(ToolkitEjercicio.getApplicationsItems(new String[0], keys, false)));

        String number = ToolkitEjercicio.getVerificationNumber(args[0], args[1]);
        if (number == null) {
            System.out.println("La fecha " + args[1] + " es incorrecta.");
            System.exit(1);
        }
        System.out.println("Número de verificación: " + number);
    }
}
