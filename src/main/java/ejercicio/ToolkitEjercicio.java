package ejercicio;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import sat.ConceptSAT;
import sat.RFC;
import sat.SATException;
import sat.ToolkitSAT;

/**
 * Herramientas para obtener varios parametros relacionados con los datos
 * informativos en la forma de pago programable.
 * Requiere {@link ToolkitSAT}.
 * @see ToolkitSAT
 */
public class ToolkitEjercicio extends ToolkitSAT
{
    public final static String VERSION_HARVEST = "drversion = @(#) DISN12291APA : 3 : ToolkitEjercicio.java";

    /** Claves de los tipos de impuesto del SAT. */
    public static String[] TAX_TYPE_KEYS =
    {
        "100","200","300","500","600","700","800","900"
    };

    /** Tipos de impuesto del SAT. */
    public static String[] TAX_TYPE_ITEMS = {
        "Impuesto sobre la renta",
        "Impuesto al activo",
        "Impuesto al valor agregado",
        "Impuesto sustitutivo del crédito al salario",
        "Impuesto a la venta de bienes y servicios suntuarios",
        "Impuesto sobre tenencia o uso de vehículos",
        "Impuesto a los depósitos en efectivo",
        "Impuesto empresarial a tasa única"
    };

    /**
     * Cuidados informáticos relacionados con los impuestos del SAT, organizados
     * de acuerdo a la siguiente tabla:
     * <ol>
     * <li> Nombre del concepto </li>
     * <li> Clave del concepto </li>
     * <li> Período </li>
     * <li> Ejercicio </li>
     * <li> Tipo de pago </li>
     * <li> A favor </li>
     * <li> A cargo </li>
     * <li> Parte actualizada </li>
     * <li> Recargos </li>
     * <li> Multa por corrección </li>
     * <li> Total de contribuciones </li>
     * <li> Crédito al salario </li>
     * <li> Compensaciones </li>
     * <li> Crédito IEPS Diesel sector primario y minero </li>
     * <li> Diesel automotriz para transporte </li>
     * <li> Uso de infraestructura carretera de cuota </li>
     * <li> Producción de agave </li>
     * <li> Otros estímulos </li>
     * <li> Certificados TESOFE </li>
     * <li> Diesel marino </li>
     * <li> Subsidio para el empleo </li>
     * <li> Subsidio para la nivelación del ingreso </li>
     * <li> Total de aplicaciones </li>
     * <li> Fecha del pago realizado con anterioridad </li>
     * <li> Monto pagado con anterioridad </li>
     * <li> Cantidad a cargo </li>
     * <li> Importe de la 1ra. parcialidad </li>
     * <li> Importe sin la 1ra. parcialidad </li>
     * <li> Cantidad a favor </li>
     * <li> Cantidad pagada </li>
     * <li> Tipo de contribuyente </li>
     * <li> Número de concepto </li>
     * <li> Tipo de impuesto </li>
     * <li> Exclusiones </li>
     * <li> Tipos de período </li>
     * <li> Participación de los trabajadores en las utilidades de la empresa </li>
     * <li> Fecha de declaración del ejercicio </li>
     * <li> Número de operación de recibido en el SAT </li>
     * </ol>
     */
    public static String[][] INFORMATIC_TAXES_KEYS =
    {{
        //Tipo, contribuyente, no concepto    tipo impuesto       exclusiones x cliente     tipo de periodo     ptu      fecha de declaración      DOC.informatico
        "Nombre del Concepto", "Clave del Concepto", "Período", "Ejercicio", "Tipo de Pago", "A Favor", "A Cargo", "Parte Actualizada", "Recargos",
        "Multa por Corrección", "Total de Contribuciones", "Crédito al Salario", "Compensaciones", "Crédito IEPS Diesel sector primario y minero",
        "Diesel automotriz para transporte", "Uso de infraestructura carretera de cuota", "Producción de agave", "Otros Estímulos",
        "Certificados TESOFE", "Diesel marino", "Subsidio para el empleo", "Subsidio para la nivelación del ingreso", "Total de aplicaciones",
        "Fecha del pago realizado con anterioridad","Monto pagado con anterioridad","Cantidad a Cargo", "Importe de la 1ra. Parcialidad", "Importe sin la 1ra. Parcialidad","Cantidad a Favor","Cantidad Pagada",
        "Tipo de Contribuyente", "Número de Concepto","Tipo de Impuesto","Exclusiones","Tipos de período", "Participación de los Trabajadores en las Utilidades de la Empresa","Fecha de Declaración del Ejercicio",
        "Número de Operación de recibido en el SAT" },
        {"ISR personas morales", "10101", "10102", "10127", "10122", null, "10104", "10105", "10106", "10107", "10108", "10109", "10114",
         "10110", "10124", "10125", null, "10112", "10113", "10135", "10136", "10137", "10116", "10123", "10115", "10117", "10118",
         "10119", "10121", "10120", "PM", "1", "100", "2,3",  null, "10128","10129","10130"},
        {"ISR personas morales, régimen simplificado. Impuesto propio", "12601", "12602", "12627", "12622", null, "12604", "12605", "12606", "12607", "12608", "12609", "12614",
         "12610", "12624", "12625", null, "12612", "12613", "12635", "12636", "12637", "12616", "12623", "12615", "12617", "12618",
         "12619", "12621", "12620", "PM", "2", "100", "1,4",  null, "12628","12629","12630"},
        {"ISR personas morales, régimen simplificado. Impuesto de sus integrantes", "12701", "12702", "12727", "12722", null, "12704", "12705", "12706", "12707", "12708", "12709", "12714",
         "12710", "12724", "12725", null, "12712", "12713", "12735", "12736", "12737", "12716", "12723", "12715", "12717", "12718",
         "12719", "12721", "12720", "PM", "3", "100", "1,4",  null, "12728","12729","12730"},
        {"ISR por consolidación", "10201", "10202", "10227", "10222", null, "10204", "10205", "10206", "10207", "10208", "10209", "10214",
         "10210", null, null, null, "10212", "10213", "10235", "10236", "10237", "10216", "10223", "10215", "10217", "10218",
         "10219", "10221", "10220", "PM", "4", "100", "2,3",  null, "10228","10229","10230"},
        {"ISR retenciones por salarios", "11001", "11002", "11027", "11022", null, "11004", "11005", "11006", "11007", "11008", "11009", "11014",
         "11010", "11024", null, null, "11012", "11013", "11035", "11036", "11037", "11016", "11023", "11015", "11017", "11018",
         "11019", "11021", "11020", "AP", "12", "100", null, null, null, null, null},
        {"ISR retenciones por asimilados a salarios", "11101", "11102", "11127", "11122", null, "11104", "11105", "11106", "11107", "11108", "11109", "11114",
         "11110", "11124", null, null, "11112", "11113", "11135", "11136", "11137", "11116", "11123", "11115", "11117", "11118",
         "11119", "11121", "11120", "AP", "13", "100", null, null, null, null, null},
        {"ISR personas físicas", "13501", "13502", "13527", "13522", null, "13504", "13505", "13506", "13507", "13508", "13509", "13514",
         "13510", "13524", "13525", null, "13512", "13513", "13535", "13536", "13537", "13516", "13523", "13515", "13517", "13518",
         "13519", "13521", "13520", "PF", "35", "100", null, null, null,"13529","13530"},
        {"ISR por ingresos sujetos a regímenes fiscales preferentes", "14201", "14202", "14227", "14222", null, "14204", "14205", "14206", "14207", "14208", "14209", "14214",
         "14210", "14224", "14225", null, "14212", "14213", "14235", "14236", "14237", "14216", "14223", "14215", "14217", "14218",
         "14219", "14221", "14220", "AP", "42", "100", null, null, null, null, null},
        {"ISR diferido por consolidación", "17401", "17402", "17427", "17422", null, "17404", "17405", "17406", "17407", "17408", "17409", "17414",
         "17410",  null, null, null, "17412", "17413", "17435", "17436", "17437", "17416", "17423", "17415", "17417", "17418",
         "17419", "17421", "17420", "PM", "74", "100", "2,3", null, "17428","17429","17430"},
        {"Impuesto al activo", "11701", "11702", "11727", "11722", null, "11704", "11705", "11706", "11707", "11708", "11709", "11714",
         "11710", "11724", "11725", null, "11712", "11713", "11735", null, null, "11716", "11723", "11715", "11717", "11718",
         "11719", "11721", "11720", "AP", "19", "200",null, null, null, null, null},
        {"Impuesto al activo por consolidación", "11801", "11802", "11827", "11822", null, "11804", "11805", "11806", "11807", "11808", "11809", "11814",
         "11810", null , null, null, "11812", "11813", "11835", null, null, "11816", "11823", "11815", "11817", "11818",
         "11819", "11821", "11820", "PM", "20", "200", "43", null, null, null, null},
        {"Impuesto al activo. Impuestos de los integrantes de personas morales del régimen simplificado", "14301", "14302", "14327", "14322", null, "14304", "14305", "14306", "14307", "14308", "14309",
         "14314", "14310", "14324", "14325", null, "14312", "14313", "14335", null, null, "14316", "14323", "14315", "14317", "14318",
         "14319", "14321", "14320", "PM", "43", "200", "20", null, null, null, null},
        {"Impuesto al valor agregado", "11901", "11902", "11927", "11922", null, "11904", "11905", "11906", "11907", "11908", "11909", "11914",
         "11910", "11924", null, null, "11912", "11913", null, null, null, "11916", "11923", "11915", "11917", "11918",
         "11919", "11921", "11920", "AP", "21", "300",null, null, null, null, null},
        {"Impuesto sustitutivo del crédito al salario", "13201", "13202", "13227", "13222", null, "13204", "13205", "13206", "13207", "13208", null, "13214",
         "13210", "13224", null, null, "13212", "13213", null, null, null, "13216", "13223", "13215", "13217", "13218",
         "13219", "13221", "13220", "AP", "33", "500", null, null, null,  null, null},
        {"Impuesto a la venta de bienes y servicios suntuarios", "13301", "13302", "13327", "13322", null, "13304", "13305", "13306", "13307", "13308", null, "13314",
         null, null, null, null, "13312", "13313", null, null, null, "13316", "13323", "13315", "13317", "13318",
         "13319", "13321", "13320", "AP", "34", "600", null, null, null, null, null},
        {"Impuesto sobre tenencia o uso de aeronaves", "14401", "14402", "14427", "14422", null, "14404", "14405", "14406", "14407", "14408", null, "14414",
         null,  null, null, null, null, "14413", null, null, null, "14416", "14423", "14415", "14417", "14418",
         "14419", "14421", "14420", "AP", "44", "700", null, null, null, null, null},
        {"Impuesto a los depósitos en efectivo", "15301", "15302", "15327", "15322", null, "15304", "15305", "15306", "15307", "15308", null, "15314",
         "15310", "15324", "15325", null, "15312", "15313", "15335", null, null, "15316", "15323", "15315", "15317", "15318",
         "15319", "15321", "15320", "AP", "53", "800", null, null, null, null, null},
        {"Impuesto empresarial a tasa única", "15401", "15402", "15427", "15422", null, "15404", "15405", "15406", "15407", "15408", null, "15414",
         null, null, null, null, null, null, null, null, null, "15416", "15423", "15415", "15417", "15418",
         "15419", "15421", "15420", "AP", "54", "900", null, null, null, null, null}
    };

    /**
     * Proporciona los cargos adicionales correspondientes al tipo de declaración
     * y a los impuestos ya seleccionados.
     * @param declarationType tipo de declaración.
     * @param valuesString impuestos ya seleccionados.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return cargos adicionales correspondientes al tipo de declaración y a los
     * impuestos ya seleccionados.
     */
    public static String[] getAdditionalChargesItems(String declarationType,
                                                     String[] valuesString,
                                                     String[] inftsKeys)
    {
        // Any rejected input yields an empty array, never null.
        if( isStringAccept(declarationType, DECLARATION_TYPE_KEYS) &&
            isInformaticTaxKeysAccept(inftsKeys) )
        {
            // Labels come from row 0 and are compared with valuesString, so valuesString holds
            // header labels, and a charge already present is not offered again. Columns 7 and 8
            // are "Parte Actualizada" and "Recargos". Column 9, "Multa por Corrección", also needs
            // the third declaration type. Items follow column order.
            Vector key = new Vector();

            //Parte actualizada y recargos
            for(int i = 7; i <= 8; i++)
                if((inftsKeys[i] != null) &&
                   !isStringAccept(INFORMATIC_TAXES_KEYS[0][i], valuesString))
                    key.addElement(INFORMATIC_TAXES_KEYS[0][i]);

            //Multa por corrección
            if((inftsKeys[9] != null) &&
               declarationType.equals(DECLARATION_TYPE_KEYS[2]) &&
               !isStringAccept(INFORMATIC_TAXES_KEYS[0][9], valuesString))
                key.addElement(INFORMATIC_TAXES_KEYS[0][9]);

            String[] items = new String[key.size()];

            for(int i = 0; i < key.size(); i++)
                items[i] = (String) key.elementAt(i);

            return items;
        }

        return new String[0];
    }

    /**
     * Proporciona los tipos de aplicación correspondientes a los impuestos ya
     * seleccionados.
     * @param valuesString impuestos ya seleccionados.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @param lastPartialityState cuando es verdadero se excluyen los Certificados TESOFE.
     * @return tipos de aplicación correspondientes a los impuestos ya seleccionados.
     */
    public static String[] getApplicationsItems(String[] valuesString,
                                                String[] inftsKeys,
                                                boolean lastPartialityState)
    {
      if( isInformaticTaxKeysAccept(inftsKeys) )
        {
          Vector key = new Vector();

          // Columns 11 to 21 run from "Crédito al Salario" to "Subsidio para la nivelación del
          // ingreso". Column 18, "Certificados TESOFE", is left out when lastPartialityState is
          // true. A column is offered only when this row has a key there and its label is not
          // already in valuesString.
          for(int i = 11; i <= 21; i++)
                if((inftsKeys[i] != null) &&
                   !isStringAccept(INFORMATIC_TAXES_KEYS[0][i], valuesString) &&
                   (!((i == 18) && lastPartialityState)))
                    key.addElement(INFORMATIC_TAXES_KEYS[0][i]);

          String[] items = new String[key.size()];

          for(int i = 0; i < key.size(); i++)
                items[i] = (String) key.elementAt(i);

          return items;
        }

      return new String[0];
    }

    /**
     * Obtiene los cuidados informáticos de un impuesto de acuerdo a su nombre,
     * tipo de impuesto y tipo de contribuyente.
     * @param name nombre del impuesto.
     * @param taxType tipo de impuesto.
     * @param contributorType tipo de contribuyente.
     * @return cuidados informáticos de un impuesto.
     */
    public static String[] getInformaticTaxKeys(String name,
                                                String taxType,
                                                String contributorType)
    {
        // A null name, or an unknown tax or contributor type, yields an empty array, never null.
        if((name == null) || !isStringAccept(taxType, TAX_TYPE_KEYS) ||
           !isStringAccept(contributorType, ToolkitSAT.CONTRIBUTOR_TYPE_KEYS))
        {
            return new String[0];
        }
        else
        {
            // Returns the shared table row itself, so later identity checks accept it, and a
            // caller writing into the returned array changes the table for every caller. The first
            // matching row wins. A row whose contributor column equals CONTRIBUTOR_TYPE_KEYS[2]
            // matches any contributor type. The header row can never match, because taxType was
            // already checked against TAX_TYPE_KEYS.
            for(int i = 0; i < INFORMATIC_TAXES_KEYS.length; i++)
                if( name.equals(INFORMATIC_TAXES_KEYS[i][0]) &&
                    taxType.equals(INFORMATIC_TAXES_KEYS[i][32]) &&
                    ( contributorType.equals(INFORMATIC_TAXES_KEYS[i][30]) ||
                      INFORMATIC_TAXES_KEYS[i][30].equals(CONTRIBUTOR_TYPE_KEYS[2]) ) )
                    return INFORMATIC_TAXES_KEYS[i];
        }

        return new String[0];
    }

    /**
     * Proporciona la clave del período máximo correspondiente a un año contable
     * y a los impuestos ya seleccionados.
     * @param period tipo de período.
     * @param accountingYear año contable.
     * @param calendar calendario.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return la clave del período máximo correspondiente a un año contable y a
     * los impuestos ya seleccionados.
     */
    public static String getMaximumPeriodKey(String period,
                                             String accountingYear,
                                             Calendar calendar,
                                             String[] inftsKeys )
    {
        if( isStringAccept(period, PERIOD_TYPE_KEYS) &&
            (calendar != null) &&
            isInformaticTaxKeysAccept(inftsKeys) &&
            (calendar.get(calendar.YEAR) >= 2002) )
        {
            int intCurrentYear = 0, intAccountingYear = 0;

            try
            {
                // A null or non-numeric accountingYear makes parseInt throw, and the method
                // returns "".
                intAccountingYear = Integer.parseInt(accountingYear);
                intCurrentYear = calendar.get(Calendar.YEAR);
            }

            catch(Exception e)
            {
                return "";
            }

            if(period.equals(PERIOD_TYPE_KEYS[7]))
            {
                // Only period type [7] yields a key. The calendar's own year gives getLastPeriodKey,
                // an earlier year its final period, and a later year ends in "". The calendar must
                // be at year 2002 or later.
                if(intAccountingYear == intCurrentYear)
                    return getLastPeriodKey(period, calendar);
                else
                    if(intAccountingYear < intCurrentYear)
                        return YEAR_PERIOD_KEYS[YEAR_PERIOD_KEYS.length - 1];
            }
        }

        return "";
    }

    /**
     * Proporciona el año contable máximo correspondiente a un total de contribuciones.
     * @param period tipo de período.
     * @param calendar calendario.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return el año contable máximo correspondiente a un total de contribuciones.
     */
    public static String getMaximumYear(String period,
                                        Calendar calendar,
                                        String[] inftsKeys )
    {
        if( isStringAccept(period, PERIOD_TYPE_KEYS) &&
            (calendar != null) &&
            isInformaticTaxKeysAccept(inftsKeys) &&
            (calendar.get(calendar.YEAR) >= 2002) &&
            period.equals(PERIOD_TYPE_KEYS[7]) )
        {
            // Column 31 holds the concept number, and some concepts cap the last selectable year:
            // "21" and "34" at 2002, "33" at 2003 and "43" at 2007. Any other concept uses the
            // calendar's year. Only period type [7] gets here; every other period returns "".
            if( inftsKeys[31].equals("21") || inftsKeys[31].equals("34"))
                return "2002";
            else if( inftsKeys[31].equals("33") )
                return "2003";
            else if(inftsKeys[31].equals("43"))
                return "2007";
            else
            return "" + calendar.get(calendar.YEAR);
        }

        return "";
    }

    /**
     * Proporciona la clave del período mínimo correspondiente a un año contable
     * y a los impuestos ya seleccionados.
     * @param period tipo de período.
     * @param accountingYear año contable.
     * @param calendar calendario.
     * @param inftsKeys cuidados informáticos del impuesto seleccionado.
     * @return la clave del período mínimo correspondiente a un año contable y a
     * los impuestos ya seleccionados.
     */
    public static String getMinimumPeriodKey(String period,
                                             String accountingYear,
                                             Calendar calendar,
                                             String[] inftsKeys)
    {
        // This needs a calendar year of 2003 or later, one year later than in getMaximumPeriodKey.
        // For period type [7] it returns the first YEAR_PERIOD_KEYS entry once accountingYear
        // parses as an int.
        if( isStringAccept(period, PERIOD_TYPE_KEYS) &&
            (calendar != null) &&
            isInformaticTaxKeysAccept(inftsKeys) &&
            (calendar.get(calendar.YEAR) >= 2003) )
        {
            int intCurrentYear = 0, intAccountingYear = 0;

            try
            {
                intAccountingYear = Integer.parseInt(accountingYear);
                intCurrentYear = calendar.get(Calendar.YEAR);
            }

            catch(Exception e)
            {
                return "";
            }

            if(period.equals(PERIOD_TYPE_KEYS[7]))
                return YEAR_PERIOD_KEYS[0];
        }

        return "";
    }

    /**
     * Proporciona el año contable mínimo correspondiente a un total de contribuciones.
     * @param period tipo de período.
     * @param calendar calendario.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return el año contable mínimo correspondiente a un total de contribuciones.
     */
    public static String getMinimumYear(String period,
                                        Calendar calendar,
                                        String[] inftsKeys)
    {
        if( isStringAccept(period, PERIOD_TYPE_KEYS) &&
            (calendar != null) &&
            isInformaticTaxKeysAccept(inftsKeys) &&
            (calendar.get(calendar.YEAR) >= 2002) )
        {
            // "74" starts at 2004, and "53" and "54" start at 2008, whatever the period type.
            // Other concepts get 2002 only for period type [7] and "" otherwise.
            if(inftsKeys[31].equals("74"))
                return "2004";
            else if((inftsKeys[31].equals("53")) || (inftsKeys[31].equals("54")))
                return "2008";
            else
                if(period.equals(PERIOD_TYPE_KEYS[7]))
                    return "2002";
        }

        return "";
    }

    /**
     * Proporciona los períodos correspondientes a un año contable y a los
     * impuestos ya seleccionados.
     * @param period tipo de período.
     * @param accountingYear año contable.
     * @param calendar calendario.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return períodos correspondientes al año ya seleccionado y a los impuestos
     * ya seleccionados.
     */
    public static String[] getPeriodItems(String period,
                                          String accountingYear,
                                          Calendar calendar,
                                          String[] inftsKeys )
    {
        if( isStringAccept(period, PERIOD_TYPE_KEYS) &&
            (calendar != null) &&
            isInformaticTaxKeysAccept(inftsKeys) &&
            (calendar.get(calendar.YEAR) >= 2003) )
        {
            Vector key = new Vector();

            try
            {
                if(period.equals(PERIOD_TYPE_KEYS[7]))
                {
                    // The keys are turned into indexes in YEAR_PERIOD_KEYS and the items are read
                    // from YEAR_PERIOD_ITEMS, so the two arrays must stay aligned index by index.
                    // The range is inclusive. Any exception here, such as an index outside the
                    // arrays, yields an empty array. Other period types also give an empty array.
                    int minimumIndex = getStringIndex(getMinimumPeriodKey(period, accountingYear, calendar, inftsKeys), YEAR_PERIOD_KEYS);
                    int maximumIndex = getStringIndex(getMaximumPeriodKey(period, accountingYear, calendar, inftsKeys), YEAR_PERIOD_KEYS);
                    for(int i = minimumIndex; i <= maximumIndex; i++)
                        key.addElement(YEAR_PERIOD_ITEMS[i]);
                }
            }

            catch(Exception e)
            {
                return new String[0];
            }

            String[] items = new String[key.size()];

            for(int i = 0; i < key.size(); i++)
                items[i] = (String) key.elementAt(i);

            return items;
        }

        return new String[0];
    }

    /**
     * Proporciona los nombres de los impuestos correspondientes a un tipo de
     * impuesto, tipo de contribuyente y exclusiones.
     * @param taxType tipo de impuesto.
     * @param contributorType tipo de contribuyente.
     * @param inftsKeysExclude exclusiones.
     * @return nombres de los impuestos correspondientes a un tipo de impuesto,
     * tipo de contribuyente y exclusiones.
     */
    public static String[] getTaxNames(String taxType,
                                       String contributorType,
                                       Vector inftsKeysExclude)
    {
        if( !isStringAccept(taxType, TAX_TYPE_KEYS) ||
            !isStringAccept(contributorType, ToolkitSAT.CONTRIBUTOR_TYPE_KEYS) )
        {
            return new String[0];
        }
        else
        {
            Vector names = new Vector();

            // Names come out in table row order. "AP" in column 30 lists the row for every
            // contributor type. The header row is never listed, because its column 32 is a label,
            // not a tax type key. A null exclusion vector excludes nothing.
            for(int i = 0; i < INFORMATIC_TAXES_KEYS.length; i++)
                if( INFORMATIC_TAXES_KEYS[i][32].equals(taxType) &&
                    ( INFORMATIC_TAXES_KEYS[i][30].equals("AP") ||
                      INFORMATIC_TAXES_KEYS[i][30].equals(contributorType) ) &&
                    !isTaxExcluded(INFORMATIC_TAXES_KEYS[i], inftsKeysExclude))
                {
                    names.addElement(INFORMATIC_TAXES_KEYS[i][0]);
                }

            String[] items = new String[names.size()];

            for(int i = 0; i < names.size(); i++)
                items[i] = (String) names.elementAt(i);

            return items;
        }
    }

    /**
     * Obtiene el total a pagar.
     * @param taxes impuestos.
     * @return total a pagar.
     */
    public static String getTotalPayment(Vector taxes) {
        if(taxes != null) {
            long total = 0;
            for(int i = 0; i < taxes.size(); i++) {
                String[] values = (String[]) taxes.elementAt(i);
                // Each element must be a String[] with the header's column count. A single row of
                // another length makes the whole result "". An empty vector gives "0".
                if(values.length != INFORMATIC_TAXES_KEYS[0].length)
                    return "";
                // Column 29 is "Cantidad Pagada".
                total = total + getLongValue(values[29]);
            }
            return "" + total;
        }
        return "";
    }

  /**
   * Proporciona el equivalente decimal de cada letra de una cadena de la codificación ANSI.
   * @param mensaje mensaje cuyos valores numéricos en ANSI se requieren.
   */
  private static int[] getCadenaEnteros(String mensaje)
    {
    int cadenaEnteros[] = new int[mensaje.length()];

    for (int i = 0; i < mensaje.length(); i++)
    {
      // Each element is the char's UTF-16 code unit, which equals the ANSI value for ASCII text;
      // for example, "AB" gives {65, 66}. A null mensaje throws NullPointerException.
      cadenaEnteros[i] = mensaje.charAt(i);
    }
    return cadenaEnteros;
  }

  /**
    * Proporciona el número de verificación correspondiente al RFC
    * y a la fecha designada.
    * @param rfc RFC.
    * @param date fecha.
    * @return número de verificación correspondiente al RFC y a la fecha designada.
    * Si cualquier parámetro fuera inválido, el método proporcionará null.
   **/
  public static String getVerificationNumber(String rfc, String date)
  {
    // These objects are built only so that setValue can throw SATException on a value it rejects,
    // with the date checked against the "aaaammdd" format. Only SATException is caught, and it
    // returns null before any checksum work.
    try
    {
      (new RFC(RFC.NORMAL_TYPE)).setValue(rfc);
      ConceptSAT dateConcept = new ConceptSAT(5, "", "", null);
      dateConcept.setDateFormat("aaaammdd");
      dateConcept.setValue(date);
    }
    catch (SATException se)
    {
      return null;
    }

    // The checksum runs over rfc followed by date; swapping their order changes the result.
    int cadenaEnteros[] = getCadenaEnteros(rfc + date);
    long caracteresChecksum = 0;

    for (int i = 0; i < cadenaEnteros.length; i++)
    {
      caracteresChecksum = caracteresChecksum + cadenaEnteros[i]; //Suma de valores numéricos en ANSI
    }
    // The number of passes depends on the checksum mod 3: remainder 0 gives 3 passes, 1 gives 5
    // and 2 gives 7. For example, a checksum of 1000 leaves remainder 1, so 5 passes.
    long numeroVerificacion = 0, iteraciones = caracteresChecksum % 3 == 0
                              ? 3
                              : caracteresChecksum % 3 == 1
                              ? 5
                              : 7;

    for (int k = 0; k < iteraciones; k++) //Número de iteraciones a realizar.
    {
      for (int l = 0; l < cadenaEnteros.length; l++)
      {
        // Each term is the char value times (index + 1) squared times 3, computed in double by
        // Math.pow and truncated back to long. For example, value 65 at index 2 adds 65 * 9 * 3 =
        // 1755.
        numeroVerificacion = (long) (numeroVerificacion +
                                     cadenaEnteros[l] *
                                     Math.pow(l + 1, 2) * 3); //Para cada entero del mensaje, se multiplica por el cuadrado de su posición (índice + 1) y por 3.
      }
      for (int m = 0; m < cadenaEnteros.length; m++)
      {
        numeroVerificacion = numeroVerificacion + ( (cadenaEnteros[m] +
            cadenaEnteros[cadenaEnteros.length -
            1 - m]) *
            cadenaEnteros.length); //Para cada entero del mensaje, se suma al resultado anterior la suma del valor y su simétrico (primero y último, segundo y penúltimo, etc.) multiplicada por la longitud.
      }
      int temporal = cadenaEnteros[0]; //Se guarda el primer valor en una variable temporal.

      // This scramble works in place, left to right. Each new entry XORs the next original value
      // with the previous entry as already rewritten in this loop, not with its original value.
      // The rewritten array carries into the next pass. Reading index 1 and index length - 2 needs
      // at least two characters; shorter input throws ArrayIndexOutOfBoundsException.
      cadenaEnteros[0] = cadenaEnteros[1];
      //Al primer valor se le asigna el segundo.

      for (int m = 1; m < cadenaEnteros.length - 1; m++)
      {
        cadenaEnteros[m] = cadenaEnteros[m + 1] ^ cadenaEnteros[m - 1]; //El resto de los valores a partir del segundo son la suma exclusiva del siguiente y el anterior
      }
      cadenaEnteros[cadenaEnteros.length - 1] = temporal ^
          cadenaEnteros[cadenaEnteros.length - 2];
      //El último valor es la suma exclusiva del primero original, guardado en la variable temporal, y el penúltimo.
      for (int n = 0; n < cadenaEnteros.length / 2; n++)
      {
        // With an odd length the middle element belongs to the second half. For length 5 the half
        // is 2, and indexes 0 and 1 are paired with 2 and 3.
        numeroVerificacion = numeroVerificacion + (cadenaEnteros[n] + 3 *
                                                   cadenaEnteros[n +
                                                   cadenaEnteros.length / 2]); //Para la primera mitad se suma al resultado anterior cada valor más el triple del valor correspondiente de la segunda mitad.
      }
      // Continuing that example, indexes 2, 3 and 4 are paired with 0, 1 and 2, so index 2 is
      // paired with itself.
      for (int j = cadenaEnteros.length / 2; j < cadenaEnteros.length; j++)
      {
        numeroVerificacion = numeroVerificacion + (cadenaEnteros[j] + 5 *
                                                   cadenaEnteros[j -
                                                   cadenaEnteros.length / 2]); //Para la segunda mitad se suma al resultado anterior cada valor más el quíntuple del valor correspondiente de la primera mitad.
      }

      temporal = cadenaEnteros[0]; //Se guarda el primer valor en una variable temporal.

      cadenaEnteros[0] = cadenaEnteros[1];
      //Al primer valor se le asigna el segundo.

      for (int m = 1; m < cadenaEnteros.length - 1; m++)
      {
        cadenaEnteros[m] = cadenaEnteros[m + 1] ^ cadenaEnteros[m - 1]; //El resto de los valores a partir del segundo son la suma exclusiva del siguiente y el anterior
      }
      cadenaEnteros[cadenaEnteros.length - 1] = temporal ^
          cadenaEnteros[cadenaEnteros.length - 2];
      //El último valor es la suma exclusiva del primero original, guardado en la variable temporal, y el penúltimo.

      numeroVerificacion = numeroVerificacion % 10000L; //Se dejan solamente 4 dígitos al resultado.
    }
    // The reduction to four digits happens at the end of every pass, so the total carried into the
    // next pass stays below 10000. The text has no leading zeros: a result of 42 is returned as
    // "42", and the range is "0" to "9999".
    return numeroVerificacion + ""; //Se regresa como una representación en String del resultado obtenido.
  }


    /**
     * Obtiene el número de verificación.
     * @return número de verificación.
     */
    public static String getVerificationNumber(String numOp) {
        // At most 10 characters are allowed; longer input returns null without parsing.
        if( (numOp == null) || (numOp.length() > 10) )
            return null;
        else {
            try {
                // The operation number is read as hexadecimal, multiplied by 327337, reduced mod
                // 524287 and then mod 10000. For example, "1" gives 327337, which stays 327337 mod
                // 524287 and ends as "7337". Empty or non-hex text makes the parse throw and
                // returns null. BigInteger.mod never yields a negative value.
                return (new BigInteger(numOp, 16)
                        .multiply(new BigInteger("327337"))
                        .mod(new BigInteger("524287")))
                        .mod(new BigInteger("10000")).toString();
            }
            catch(Exception e) { return null; }
        }
    }

    /**
     * Proporciona los años contables que se pueden aplicar a un período y a los
     * impuestos ya seleccionados.
     * @param period tipo de período.
     * @param calendar calendario.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return años contables que se pueden aplicar al período ya seleccionado
     * y a los impuestos ya seleccionados.
     */
    public static String[] getYearItems(String period,
                                        Calendar calendar,
                                        String[] inftsKeys )
    {
        if( isStringAccept(period, PERIOD_TYPE_KEYS) &&
            (calendar != null) &&
            isInformaticTaxKeysAccept(inftsKeys) &&
            (calendar.get(calendar.YEAR) >= 2002) )
        {
            Vector key = new Vector();

            // Both bounds are parsed on every loop test. When either getter returns "",
            // Integer.parseInt throws NumberFormatException, which is not caught here, so callers
            // must pass a period and row for which both bounds exist. For example, concept "33"
            // with period type [7] lists "2002" and "2003". A minimum above the maximum gives an
            // empty list.
            for( int i = Integer.parseInt( getMinimumYear(period, calendar, inftsKeys) );
                    i <= Integer.parseInt( getMaximumYear(period, calendar, inftsKeys) );
                    i++)
                key.addElement("" + i);

            String[] items = new String[key.size()];

            for(int i = 0; i < key.size(); i++)
                items[i] = (String) key.elementAt(i);

            return items;
        }

        return new String[0];
    }

    /**
     * Evalúa si se debe excluir el primer parcial de acuerdo a los impuestos
     * ya seleccionados y al período.
     * @param period tipo de período.
     * @param accountingYear año contable.
     * @param inftsKeys cuidados informáticos de los impuestos ya seleccionados.
     * @return valor <I>true</I> cuando se debe excluir el primer parcial;
     * valor <I>false</I> cuando no se debe excluir el primer parcial.
     */
    public static boolean isFirstPartialityExcluded(String period,
                                                    String accountingYear,
                                                    String[] inftsKeys )
    {
        boolean firtsPartialityExclude = true;

        if(isInformaticTaxKeysAccept(inftsKeys))
        {
            int intAccountingYear = 0;

            try
            {
                intAccountingYear = Integer.parseInt(accountingYear);
            }

            catch(Exception e) { return firtsPartialityExclude; }

            // The answer defaults to true. It becomes false only when the row is a table row,
            // accountingYear parses as an int and column 26 ("Importe de la 1ra. Parcialidad") has
            // a key.
            if (inftsKeys[26] != null)
                firtsPartialityExclude = false;
        }

        return firtsPartialityExclude;
    }

    /**
     * Evalúa si un cuidado está dentro del lenguaje de cuidados informáticos.
     * @param test cuidado informático.
     * @return valor <I>true</I> cuando el impuesto ya seleccionado está dentro
     * del lenguaje de cuidados informáticos; valor <I>false</I> cuando el
     * impuesto ya seleccionado no está dentro del lenguaje de cuidados informáticos.
     */
    public static boolean isInformaticTaxKeysAccept(String[] test)
    {
        // Membership is checked by reference (==), not by contents. Only the row arrays held in
        // INFORMATIC_TAXES_KEYS pass, so a copied row with equal strings is rejected. The index
        // reads elsewhere in this class rely on this check to get a row as long as the header. Row
        // 0, the header, also passes.
        if(test != null)
        {
            for(int i = 0; i < INFORMATIC_TAXES_KEYS.length; i++)
                if(test == INFORMATIC_TAXES_KEYS[i])
                    return true;
        }

        return false;
    }

    /**
     * Evalúa si todos los datos sobre cada impuesto está dentro del lenguaje.
     * @param test datos informativos sobre todos los impuestos.
     * @return valor <I>true</I> cuando los datos sobre cada impuesto está dentro
     * del lenguaje; valor <I>false</I> cuando los datos sobre cada impuesto no
     * está dentro del lenguaje.
     */
    public static boolean isInformaticTaxKeysAccept(Vector test)
    {
        if(test != null)
        {
            // An empty vector is accepted. An element that is not a String[] throws
            // ClassCastException.
            for(int i = 0; i < test.size(); i++)
                if(!isInformaticTaxKeysAccept((String[]) test.elementAt(i)))
                    return false;

            return true;
        }

        return false;
    }

    /**
     * Evalúa si un impuesto con ciertos cuidados informáticos está excluido de
     * acuerdo a las exclusiones.
     * @param inftsKeys cuidados informáticos.
     * @param inftsKeysExclude cuidados informáticos de todos los impuestos
     * excluidos.
     * @return valor <I>true</I> cuando el impuesto con los cuidados informáticos
     * ya seleccionados está excluido; valor <I>false</I> cuando el tipo de
     * impuesto con los impuestos ya seleccionados no está excluido.
     */
    public static boolean isTaxExcluded(String[] inftsKeys, Vector inftsKeysExclude)
    {
        // The candidate and every element of the exclusion vector must be table rows. A null
        // vector, an empty one, or one holding a copied array excludes nothing.
        if(isInformaticTaxKeysAccept(inftsKeys) && isInformaticTaxKeysAccept(inftsKeysExclude))
        {
            for(int i = 0; i < inftsKeysExclude.size(); i++)
            {
                String[] taxTemp = (String[]) inftsKeysExclude.elementAt(i);

                // Column 33 holds a comma list of concept numbers that the excluded row shuts out.
                // Each token is compared with the candidate's column 31 through getLongValue. For
                // example, excluding "ISR por consolidación" (list "2,3") hides concepts 2 and 3,
                // the two régimen simplificado ISR rows.
                if(taxTemp[33] != null)
                {
                	StringTokenizer st = new StringTokenizer(taxTemp[33], ",", false);
            		while (st.hasMoreTokens())
	                	if(getLongValue(inftsKeys[31]) == getLongValue(st.nextToken()))
        	            	return true;
    	        }
            }
        }

        return false;
    }
}
