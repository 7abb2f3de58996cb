package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;

import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.StringTokenizer;

/////////////////////////////////////////////////////////////////////////////
//  Model attribute for Double values, used together with the table cell
//  models and table cell renderers. It is a non-visible class.
///////////////////////////////////////////////////////////////////////////

public class CZFWDoubleTableCellAttribute extends CZFWTableCellAttribute {


//===========================================================================
//  1. Variables
//===========================================================================

  private ZAnyType type = null;
  private String       label    = null;
  private int          row      = 0;
  private int          column   = 0;
  private boolean      isSelected = true;
  private Double value = new Double(0.0);
  private Double oldValue = new Double(0.0);
  private Double deltaValue = new Double(0.0);
  private Double rollingDeltaSum = new Double(0.0);
  private boolean isRateApplicable = true;

//===========================================================================
//  2. Constructors  
//===========================================================================
    public CZFWDoubleTableCellAttribute(ZAnyType type, String label,int row, int column) {
      // Defaults to selected; the row and column pass to the superclass and are also kept here.
      this(type, label, row, column, true);
    }

    public CZFWDoubleTableCellAttribute(ZAnyType type, String label,int row, int column, int access) {
      this(type, label, row, column, true, access);
    }


    public CZFWDoubleTableCellAttribute(ZAnyType type, String label) {
      // Without a position the cell is placed at row 0, column 1.
      this(type, label, 0, 1, true);
    }

    public CZFWDoubleTableCellAttribute(ZAnyType type, String label, int access) {
      this(type, label, 0, 1, true, access);
    }
  
    public CZFWDoubleTableCellAttribute(ZAnyType type, String label, int row, int column, boolean isSelected) {
      super(type, label, row,column,isSelected);
      this.label = label;
      this.row = row;
      this.column = column;
      this.isSelected = isSelected;
    }

    public CZFWDoubleTableCellAttribute(ZAnyType type, String label, int row, int column, boolean isSelected, int access) {
      super(type, label, row,column,isSelected,access);
      this.label = label;
      this.row = row;
      this.column = column;
      this.isSelected = isSelected;
    }


    public Object clone() {
      // The clone keeps label, position, selection and access but not the values, which start
      // again at 0.0.
      return (new CZFWDoubleTableCellAttribute((ZAnyType)getType().clone(), label, row, column, isSelected,getAccess()));
    }

    public int getRow() {
      return this.row;
    }

    public void setRow(int row) {
      this.row = row;
    }

    public int getColumn() {
      return this.column;
    }

    public void setColumn(int column) {
      this.column = column;
    }

    public String getComponentText() {
      // There is no component, so no component text.
      return null;
    }

    public String getLabel() {
      return label;
    }

    public boolean isSelected() {
      return this.isSelected;
    }
    
    public void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
    }

    public void invertSelected() {
      setSelected(!isSelected);
    }

// No action listeners are added to this attribute.
public void addActionListener(ActionListener actionListener) { }

public void removeActionListener(ActionListener actionListener) { }

public void setAttributeValueFromComponent() { }

public void setComponentValueFromAttribute() { }

//===========================================================================
// 6. Application Specific Methods  
//===========================================================================

//  --------------------------------------------------------------------------
/**
 * Clears out the attribute value of the double table cell.
 * 
 */

public void reset() {
  // New Double objects are made, so a reset cell never shares a value object with another cell.
  value = new Double(0.0);
  oldValue = new Double(0.0);
  deltaValue = new Double(0.0);
  rollingDeltaSum = new Double(0.0);
}

//  --------------------------------------------------------------------------
/**
 * Resets the Delta of the double table cell
 * 
 */

public void resetDelta(boolean clearValue) {
  deltaValue = new Double(0.0);
  rollingDeltaSum = new Double(0.0);
  if (clearValue) {
    value = new Double(0.0);
  }
}

//  --------------------------------------------------------------------------
/**
 * Sets the current value, old value and the delta of the double table cell.
 * 
 */
public void setValue(Double value) {
  // Order matters: oldValue must take the previous value before it is overwritten. Example: from
  // 10.0 to 15.0 gives a delta of 5.0 and adds 5.0 to the rolling sum. A null argument throws
  // here.
  oldValue = this.value;
  this.value = value;
  deltaValue = new Double(this.value.doubleValue() - oldValue.doubleValue());
  rollingDeltaSum = new Double(rollingDeltaSum.doubleValue() + deltaValue.doubleValue() );
  // A new sample lower than the previous one (e.g. a counter that rolled over)
  // could make the rolling sum negative, so it is set back to zero.
  if (rollingDeltaSum < 0) {
    // Example: a rolling sum of 3.0 with the value dropping from 100.0 to 20.0 gives -77.0, which
    // is set to 0.0.
    rollingDeltaSum = new Double(0.0);
  } 
}

//  --------------------------------------------------------------------------
/**
 * Gets the double value of the double table cell.
 * @see java.lang.Double
 */
public Object getDoubleValue() {
  return this.value;
}


//  --------------------------------------------------------------------------
/**
 * Gets the string representation of a double value.
 */
public static String getStringValueOfDouble(Double value) {
  // Expands exponent notation such as 2.343243E14
  if (value.toString().indexOf("E") < 0) {
    // Without an exponent, Double.toString is used as it is.
    return value.toString();
  } 
  else {
      StringTokenizer st = new StringTokenizer(value.toString(),"E");
      StringBuffer sBuf = new StringBuffer("");
      while (st.hasMoreTokens()) {
        String firstToken = st.nextToken();
        StringTokenizer st2 = new StringTokenizer(firstToken,".");
        // For "2.343243E14" the digits before and after the point, "2" and "343243", are joined,
        // then 14 - 6 = 8 zeros are added, giving "234324300000000".
        sBuf.append(st2.nextToken());
        String postDecimal = st2.nextToken();
        sBuf.append(postDecimal);
        int strLen = postDecimal.length();
        int expVal = Integer.parseInt(st.nextToken());
        // A negative exponent like 1.5E-5 is written out in plain decimal form.
        if (expVal < 0) {
          return new BigDecimal(value.toString()).toPlainString();
        }
        // When the exponent is smaller than the number of fraction digits, no zeros are added
        // and the point is simply dropped, so the text does not equal the value.
        int numOfZ = expVal - strLen;
        for (int i = 0; i < numOfZ; i++) {
          sBuf.append(0);
        }
      }
      return sBuf.toString();    
  }
}

//  --------------------------------------------------------------------------
/**
 * Gets the string value from the double.
 */
public String getStringValue() {
  return getStringValueOfDouble(this.value);
}

//  --------------------------------------------------------------------------
/**
 * Gets the string value from the rolling delta.
 */
public String getRollingDeltaSumAsString() {
  return getStringValueOfDouble(this.rollingDeltaSum);
}

//  --------------------------------------------------------------------------
/**
 * Gets the previous double value of the double table cell.
 * 
 */
public Object getOldValue() {
  return oldValue;
}

//  --------------------------------------------------------------------------
/**
 * Initializes the values of the double table cell.
 * 
 */
public void initializeValues(Double startValue) {
  value = startValue;
  // Setting both to the start value makes the first setValue's delta relative to it, not to zero.
  oldValue = startValue;
  deltaValue = new Double(0.0);
  rollingDeltaSum = new Double(0.0);
}

//  --------------------------------------------------------------------------
/**
 * Gets the delta value of the double table cell.
 * 
 */
public Object getDeltaValue() {
  return deltaValue;
}

//  --------------------------------------------------------------------------
/**
 * Sets the delta value of the double table cell.
 * 
 */
public void setDeltaValue(Double deltaValue) {
  // Changes only the delta; the value, old value and rolling sum stay as they are.
  this.deltaValue = deltaValue;
}


//  --------------------------------------------------------------------------
/**
 * Sets the rate applicability.
 * 
 */
public void setRateApplicable(boolean isApply) {
  this.isRateApplicable = isApply;
}


//  --------------------------------------------------------------------------
/**
 * Returns true if this doubletablecell attribute applies a rate of change
 * to its value.
 * 
 */
public boolean isRateApplicable() {
  return isRateApplicable;
}

//  --------------------------------------------------------------------------
/**
 * Gets the rolling delta sum of the double table cell.
 * 
 */
public Object getRollingDeltaSum() {
  return rollingDeltaSum;
}


public boolean equals(Object obj) {
  boolean isEqual = false;
  if ((obj != null) && (obj instanceof CZFWDoubleTableCellAttribute)) {
    CZFWDoubleTableCellAttribute object = (CZFWDoubleTableCellAttribute)obj;
    isEqual = (
      (isSelected == object.isSelected()) &&
      (row == object.getRow()) &&
      (label.equals(object.getLabel())) &&
      (column == object.getColumn()) &&
      Objects.equals(value, object.getDoubleValue()) &&
      Objects.equals(oldValue, object.getOldValue()) && 
      Objects.equals(deltaValue, object.getDeltaValue()) &&
      Objects.equals(rollingDeltaSum, object.getRollingDeltaSum())
     );
  }
  return isEqual;
}


//  ---------------------------------------------------------------------------
/**
 * Returns a String representation of this attribute, its label
 */    
public String toString() {
  return label;
}

}
