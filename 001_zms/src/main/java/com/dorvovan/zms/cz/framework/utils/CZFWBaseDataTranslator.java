package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * Translates data attributes to displayable values.
 * Used by all the GUI displays. Any attribute of BaseData's data can be translated.
 * 
 * Note that the No Choice attributes are not persisted in the OS. They are assumed to be local GUI
 * concepts only (null and "N/A" means something entirely different in the OS!!). These attributes
 * are stored in the Vector of BaseData's for intercomputer communication. Any changes to these
 * are local and these values are irrelevant. They should NOT be persisted.
 */
public abstract class CZFWBaseDataTranslator implements CZFWTranslator
{
    public CZFWBaseDataTranslator()
    {
    }

    /**
     * @param dataAttrName The BaseData's attribute which is internalized in the
     * BasData's java object.
     * @param displayAttrName The BasData's attribute which is persisted in the OS and
     * displayed in the GUI.
     */
    public CZFWBaseDataTranslator(String dataAttrName, String displayAttrName)
    {
        // The no-choice values stay null here, so no extra entry is appended to displayable lists.
        setDataAttrName(dataAttrName);
        setDisplayAttrName(displayAttrName);
    }

    /**
     * Create a translator with values for the "No Choice" selection.
     * It's possible that an attribute is diffrent than a BaseData's handle
     * or string name. The BasData's attributes must have a 1 to 1 relationship
     * which is used to translate between displayable and stored data.
     * 
     * @param dataAttrName:           A BaseData's attribute which is internalized in the
     *                                BasData's java object
     * @param displayAttrName:        The BasData's attribute which is persisted in the OS and
     *                                displayed in the GUI
     * @param noChoiceDataValue:      The translation for the displayable "No Choice" data.
     *                                This may not be a object's real attribute value.
     * @param noChoiceDisplayValue:   The translation for the displayable data.
     */
    public CZFWBaseDataTranslator(String dataAttrName, String displayAttrName, 
                                  String noChoiceDataValue, String noChoiceDisplayValue)
    {
        setDataAttrName(dataAttrName);
        setDisplayAttrName(displayAttrName);
        setNoChoiceDataValue(noChoiceDataValue);
        setNoChoiceDisplayValue(noChoiceDisplayValue);
    }

    /**
     * Gets the displayable values for each provided data element
     * @param dataList A vector of BasData (or subclass) elements
     * @return A vector of Strings or Objects that can be passed to renders for
     * display.
     */
    public Vector getDisplayable(Vector dataList)
    {
        // One extra slot is reserved for the optional no-choice entry appended after the loop.
        Vector displayable = new Vector(dataList.size()+1);

        for (int i=0;  i < dataList.size();  i++)
        {
            BaseData data = (BaseData)dataList.get(i);
            displayable.add(getAttrValue(data, getDisplayAttrName()));
        }
        // The no-choice entry always goes last, so its index equals dataList.size(); with three
        // elements it sits at index 3.
        if (getNoChoiceDisplayValue() != null){
            displayable.add(getNoChoiceDisplayValue());
        }
        return displayable;
    }

    /**
     * Convert a data attribute value to its displayable value.
     * 
     * @param data: An internalized value which exists in a data attribute
     * @param dataList: A Vector of BasData (or subclass) elements
     * @return A string which can be displayed in the GUI (may be
     * a icon, string, etc.)
     */
    public String getDisplayable(String data, Vector dataList)
    {
        // Data to display: the data attribute is matched and the display attribute returned, with
        // the no-choice pair in the same direction.
        return translate(getDataAttrName(), getDisplayAttrName(),
                         getNoChoiceDataValue(), getNoChoiceDisplayValue(),
                         data, dataList);
    }

    /**
     * Convert a displayable value to its data attribute value.
     * 
     * @param displayable : a value that can be shown in the GUI
     * @param dataList: A Vector of BasData (or subclass) elements
     * @return The real value of the displayable data. What is contained
     * inside a BasData's attribute.
     */
    public String getData(String displayable, Vector dataList)
    {
        // The reverse of getDisplayable, with both the attribute names and the no-choice pair
        // swapped.
        return translate(getDisplayAttrName(), getDataAttrName(),
                         getNoChoiceDisplayValue(), getNoChoiceDataValue(),
                         displayable, dataList);
    }

    /** Set the BasData's attribute which is used in computations */
    public void setDataAttrName(String dataAttrName)
    {
        this.dataAttrName = dataAttrName;
    }
    public String getDataAttrName()
    {
        return this.dataAttrName;
    }
    public void setDisplayAttrName(String displayAttrName)
    {
        this.displayAttrName = displayAttrName;
    }
    public String getDisplayAttrName()
    {
        return this.displayAttrName;
    }
    public void setNoChoiceDataValue(String noChoiceFromValue)
    {
        this.noChoiceData = noChoiceFromValue;
    }
    public String getNoChoiceDataValue()
    {
        return this.noChoiceData;
    }
    public void setNoChoiceDisplayValue(String noChoiceToValue)
    {
        this.noChoiceDisplay = noChoiceToValue;
    }
    public String getNoChoiceDisplayValue()
    {
        return this.noChoiceDisplay;
    }
        
    /** Get the value contained in the BasData's attribute
     * @param data - the BasData object
     * @param attrName - name fo the attribute of the object to get the value
     * @return an attribute as a string
     */
    protected abstract String getAttrValue(BaseData data, String attrName);

    /** Translate from one attribute value to another. An example is: once side is the
     * displayable value, the other side is the "real" value.
     * @return The value of a Object's attribute if found.
     */
    protected String translate(String fromAttrName, String toAttrName,
                            String ncFromValue, String ncToValue,
                            String from, Vector dataList)
    {
        // A null from throws here; matching the no-choice value first means it is returned even
        // when no element carries that value.
        if (from.equals(ncFromValue)) return ncToValue;

        for (int i=0;  i < dataList.size();  i++)
        {
            BaseData data = (BaseData)dataList.get(i);
            // The first element whose from-attribute equals the input wins, so duplicate attribute
            // values always resolve to the earliest element in the list.
            if (getAttrValue(data, fromAttrName).equals(from))
            {
                return getAttrValue(data, toAttrName);
            }
        }

        // No match yields CLEAR_TEXT rather than null, so callers never receive null for an
        // unknown value unless a no-choice value is null.
        return CZFWCommonConstants.CLEAR_TEXT;
    }

    /** The value for no ability to provide choices - used in the GUI */
    public static final String NO_CHOICE_DISPLAY = CZRResBundle.getString("properties.application", "None");

    /** instance specific name of the attribute contained in the BaseData's data vector. */
    private String dataAttrName;

    /** instance specific name of the attribute contained in the OS. */
    private String displayAttrName;

    /** Represents no selection value */
    private String noChoiceData;

    /** Represents no selection value */
    private String noChoiceDisplay;
}
