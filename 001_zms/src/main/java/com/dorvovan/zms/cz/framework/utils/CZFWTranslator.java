package com.dorvovan.zms.cz.framework.utils;

import java.util.Vector;

/**
 * This is the translator interface used by the framework controls for translating
 * between displayed strings and underlying data values.
 */
public interface CZFWTranslator
{

    /**
     * Utility method used by CZFWChoiceFields to set the choices on the drop list.
     * See CZFWTextField translator.
     *
     * @param choices the values to be translated and sent to the ChoiceField.
     * @return a vector of strongs containing the translated values.
     */
    public Vector getDisplayable(Vector choices);


    /**
     * Utility method used by CZFWChoiceFields to translate a value into its data
     * value when a user selects a choice.
     * See CZFWTextField translator.
     *
     * @param value the displayed value being translated.
     * @param cookie a cookie used to assist in the translation.
     * @return the data value to return instead.
     */
    public String getData(String value, Vector cookie);


    /**
     * Utility method used by CZFWTextField to translate a value into a value to display.
     * See CZFWTextField translator.
     *
     * @param value the originating value to display.
     * @param cookie a cookie used to assist in the translation.
     * @return the new value to display.
     */
    public String getDisplayable(String value, Vector cookie);

}
