package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;

/**
 * Table cell whose counters are time ticks; the getters return converted text or the raw current
 * value instead of the stored counters.
 */
public class CZFWTableCellTicksAttribute extends CZFWTableCellAttribute {

	public CZFWTableCellTicksAttribute(ZAnyType type, String attributeName, int row, int column) {
		this(type, attributeName, row, column, true);
	}
	
	public CZFWTableCellTicksAttribute(ZAnyType type, String attributeName, int row, int column, int nAccess) {
		this(type, attributeName, row, column, true, nAccess);
	}
	
	public CZFWTableCellTicksAttribute(ZAnyType type, String attributeName) {
		this(type, attributeName, 0, 1);
	}
	
	public CZFWTableCellTicksAttribute(ZAnyType type, String attributeName, int nAccess) {
		this(type, attributeName, 0, 1, nAccess);
	}
	
	public CZFWTableCellTicksAttribute(ZAnyType type, String attributeName, int row, int column, boolean isSelected) {
		super(type, attributeName, row, column, isSelected);
	}
	
	public CZFWTableCellTicksAttribute(ZAnyType type, String attributeName, int row, int column, boolean isSelected, int nAccess) {
		super(type, attributeName, row, column, isSelected, nAccess);
	}
	
	public Object clone() {
		// Counters and the creation time are not copied; the clone starts with fresh values.
		return( new CZFWTableCellTicksAttribute( (ZAnyType) getType().clone(),
												 getLabel(), getRow(),
												 getColumn(), isSelected(),
												 getAccess() ) );
	}

	/** Reset has no effect for time ticks, so the accumulated data is kept.
	 */
	public void reset() { }
	
	/** Converts the current value, which is in time ticks, into string form with
	 * name units attached. */
	public Object getLongValue() {
		// Callers get the converted form from convertTimeTicks, not a Long; a null stored value is
		// passed straight through to the conversion.
		Long val = (Long) super.getLongValue();
		return CZFWUnitConversion.convertTimeTicks(val);
	}
	
	/** Returns the raw current value in time ticks. */
	public Object getOldValue() {
		// Returns the current value, not the stored previous value.
		return (Long) super.getLongValue();
	}
	
	/** Returns the raw current value in time ticks. */
	public Object getDeltaValue() {
		// Returns the current value, not a computed delta.
		return (Long) super.getLongValue();
	}

	/** Converts the rolling sum, which is in time ticks, into string form with
	 * name units attached.*/
	public Object getRollingDeltaSum() {
		Long val = (Long) super.getRollingDeltaSum();
		return CZFWUnitConversion.convertTimeTicks(val);
	}
	
	/** Returns the raw current value in time ticks. */
	public Long getCurrentValue() {
		return (Long) super.getLongValue();
	}
	
	/** Time at which this attribute was created. */
	private long currentDate = System.currentTimeMillis();
}
