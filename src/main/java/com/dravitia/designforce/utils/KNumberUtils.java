/*
 * Abbreviates counts with one decimal: above 1,000,000 as "M", above 1,000 as "k", else the plain
 * number. For example, 1500 gives "1.5k", while exactly 1000 stays "1000".
 */
package com.dravitia.designforce.utils;

import java.text.DecimalFormat;

public class KNumberUtils {

    public static String displayStringForNumber(int number)
    {
        if(number > 1000000)
        {
            float millions = (float)number / 1000000f;
            DecimalFormat format = new DecimalFormat("#.#");
            return format.format(millions) + "M";
        }
        if(number > 1000)
        {
            float thousands = (float)number / 1000f;
            DecimalFormat format = new DecimalFormat("#.#");
            return format.format(thousands) + "k";
        }
        return "" + number;
    }

}
