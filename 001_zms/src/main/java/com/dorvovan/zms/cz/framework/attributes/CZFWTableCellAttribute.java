package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;

import java.awt.event.ActionListener;
import java.util.Objects;

/** A class to hold a table cell attribute. It inherits directly from
	the base attribute and has no component of its own.
 */
public class CZFWTableCellAttribute extends CZFWBaseAttribute {
	/** Create an attribute
		@param type attributes Zype
		@param attributeName label of attribute
		@param row row in parent table (row that cell resides in)
		@param column column in parent table (column that cell resides in)
	 */
	public CZFWTableCellAttribute(ZAnyType type, String attributeName, int row, int column) {
		// Defaults the cell to selected, matching the field initializer.
		this(type, attributeName, row, column, true);
	}

	public CZFWTableCellAttribute(ZAnyType type, String attributeName, int row, int column, int nAccess) {
		this(type, attributeName, row, column, true, nAccess);
	}
	
	public CZFWTableCellAttribute(ZAnyType type, String attributeName) {
		// Without a position the cell sits at row 0, column 1.
		this(type, attributeName, 0, 1);
	}

	public CZFWTableCellAttribute(ZAnyType type, String attributeName, int nAccess) {
		// Same default position as the two-argument form, row 0 and column 1, with an explicit
		// access level.
		this(type, attributeName, 0, 1, nAccess);
	}

	/** Create an attribute
		@param type attributes Zype
		@param attributeName label of attribute
		@param row row in parent table (row that cell resides in)
		@param column column in parent table (column that cell resides in)
		@param isSelected initial selection status
	 */
	public CZFWTableCellAttribute(ZAnyType type, String attributeName, int row, int column, boolean isSelected) {
		super(type);
		this.label = attributeName;
		this.row = row;
		this.column = column;
		this.isSelected = isSelected;
	}
	/** Create an attribute
		@param type attributes Zype
		@param attributeName label of attribute
		@param row row in parent table (row that cell resides in)
		@param column column in parent table (column that cell resides in)
		@param isSelected initial selection status
		@param nAccess access level
	 */
	public CZFWTableCellAttribute(ZAnyType type, String attributeName, int row, int column, boolean isSelected, int nAccess) {
		super(type, nAccess);
		this.label = attributeName;
		this.row = row;
		this.column = column;
		this.isSelected = isSelected;
	}

	/** create and return a clone of the current class
		@return a clone of the current class 
	 */
	public Object clone() {
		// Only type, label, position, selection and access are carried over; the counters and the
		// rate flag start fresh at their defaults.
		return new CZFWTableCellAttribute((ZAnyType)getType().clone(), label, row, column, isSelected, getAccess());
	}

	/** get the row number
		@return row number
	 */
	public int getRow() {
		return row;
	}

	/** set the row
		@param row row value
	 */
	public void setRow(int row) {
		this.row = row;
	}

	/** get column
		@return column value 
	 */
	public int getColumn() {
		return column;
	}
	
	/** set column
	@param column column value
 */
public void setColumn(int column) {
    this.column = column;
}
	/** Get current text from component - There is none so we return null
		@return always null
	 */
	public String getComponentText() {
		return null;
	}
	
	/** get the draw label 
		@return draw label
	 */
	public String getLabel() {
		return label;
	}
	
	/** is the object selected
		@return is the object selected
	 */
	public boolean isSelected() {
		return isSelected;
	}
	/** set if the object is selected
		@param isSelected set if the object is selected
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	/** inverts selection status
	 */
	public void invertSelected() {
		setSelected(!isSelected);
	}

	/** Does nothing - there is no component to listen to
		@param l ActionListener to add
	 */
	public void addActionListener(ActionListener l) {
	}
	public void removeActionListener(ActionListener l) {
	}
	/** Set attribute value from component - there is none so this does nothing
	 */
	public void setAttributeValueFromComponent() {
	}
	/** Set component value from attribute value - there is none so this does nothing
	 */
	public void setComponentValueFromAttribute() {
	}
	
	/**
	 * Resets the value and all counters of the attribute to 0.
	 */
	public void reset() {
		// Also clears oldValue, unlike resetDelta, so the next setValue yields a delta equal to
		// the full new value.
		value = new Long(0);
		oldValue = new Long(0);
		deltaValue = new Long(0);
		rollingDeltaSum = new Long(0);
	}

	/**
	 * Resets the delta related variables of this attribute to 0.
	 * @param bClearValue if true, the value is re-set.
	 */
	public void resetDelta(boolean bClearValue) {
		// oldValue is left as it is, so the next delta is still measured from the last value seen.
		deltaValue = new Long(0);
		rollingDeltaSum = new Long(0);
		if( bClearValue ) {
			value = new Long(0);
		}
	}	

	/**
	 * Each call shifts the current value into oldValue and adds the change to the rolling sum.
	 * Example: value 10, then setValue(15) gives delta 5; a later setValue(12) gives delta -3 and
	 * the sum drops to 2. A null argument throws when the delta is computed.
	 */
	public void setValue(Long v) {
		/** update the counters **/
		oldValue = value;
		value = v;
		// The subtraction is plain long arithmetic and can overflow silently on extreme values.
		deltaValue = new Long(value.longValue() - oldValue.longValue());
		rollingDeltaSum = new Long(rollingDeltaSum.longValue() + deltaValue.longValue());
		
		/* keep the rolling sum non-negative */
		if(rollingDeltaSum < 0)
			rollingDeltaSum = new Long (0);
	}
	
	public Object getLongValue() {
		return value;
	}
	
	public Object getOldValue() {
		return oldValue;
	}
	
	/**
	 * Use this to seed a baseline so the first real setValue does not report the whole value as a
	 * delta.
	 */
	public void initializeValues(Long v) {
		/** initialize all counters **/
		value = v;
		oldValue = v;
		deltaValue = new Long(0);
		rollingDeltaSum = new Long(0);
	}

	public Object getDeltaValue() {
		return deltaValue;
	}
	
	public void setRateApplicable(boolean b) {
		isRateApplicable = b;
	}
	
	public boolean isRateApplicable() {
		return isRateApplicable;
	}
	
	public Object getRollingDeltaSum() {
		return rollingDeltaSum;
	}
	
	/** Test for equality in attribute. Compares isSelected, row, label, column and
		the value objects (by value)
		@return is the object equal
	 */
	public boolean equals(Object o) {
		// Counters are compared by value; label must be non-null on this side or equals throws.
		boolean isEqual = false;
		if ((o != null) && (o instanceof CZFWTableCellAttribute)) {
			CZFWTableCellAttribute object = (CZFWTableCellAttribute)o;
			isEqual = (this.isSelected == object.isSelected()) &&
					(row == object.getRow()) &&
					(label.equals(object.getLabel())) &&
					(column == object.getColumn()) &&
					Objects.equals(value, object.getLongValue()) &&
				 	Objects.equals(oldValue, object.getOldValue()) &&
				 	Objects.equals(deltaValue, object.getDeltaValue()) &&
				 	Objects.equals(rollingDeltaSum, object.getRollingDeltaSum());
		}
		return isEqual;
	}
	
	
	/** Return a string representing current CZFWTableCellAttribute instance
		@return a string representing current CZFWTableCellAttribute instance
	 */
	public String toString() {
		// A null label makes toString return null.
		return label;
	}
	
	/** attribute type (unused) */
	private ZAnyType type = null;
	/** label used for drawing*/
	private String label = null;
	/** row in parent object */
	private int row = 0;
	/** column */
	private int column = 0;
	/** is it selected */
	private boolean isSelected = true;
	
	/** The current value of this performance statistic. */
	private Long value = new Long(0);
	/** The previous value of this performance statistic. */
	private Long oldValue = new Long(0);
	/** The difference between the current and the previous values of this counter. */
	private Long deltaValue = new Long(0);
	/** The sum of deltas for this attribute since last time the attribute was reset. */
	private Long rollingDeltaSum = new Long(0);
	/** A flag which indicates whether the associated statistic is a rate or not. */
	private boolean isRateApplicable = true;		
	

};
