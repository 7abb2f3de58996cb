/*
 * Two-part compound text field for an X/Y pair, using "/" as the field separator and a space as
 * the delimiter. Each part is a five-character numeric sub-field that does not accept negative
 * numbers. Clones copy the text and the editable state.
 */
package com.dorvovan.zms.cz.framework.components;

@SuppressWarnings({"serial","unused"})
public class CZFWXYTextField extends CZFWCompoundTextField
{
    private static final String FIELD_SEPARATOR = "/";
    private static final String DELIMETER = " ";
    
    private static final int NUM_FIELDS = 2;
    private static final int X_FIELD = 0;
    private static final int Y_FIELD = 1;
    
    // constructor

    public CZFWXYTextField()
    {
         this( null );
    }

    public CZFWXYTextField(String location)
    {
        super(FIELD_SEPARATOR, DELIMETER, location);
        setMinimumSize( getPreferredSize() );
    }

    public Object clone()
    {
    	CZFWXYTextField clone = new CZFWXYTextField (getText());
    	clone.setEditable( isEditable() );

        return clone;
    }
    
	/**
	 * @see com.dorvovan.zms.cz.framework.components.CZFWComponentIfc#sameComponentClone()
	 */
    public Object sameComponentClone()
    {
    	return clone ();
    }

	/**
	 * @see com.dorvovan.zms.cz.framework.components.CZFWCompoundTextField#isTextValid()
	 */
	public boolean isTextValid()
	{
		// Both parts are checked across the full int range, so these bounds reject no value;
		// validity rests on isFieldValid for each part.
		return isFieldValid( X_FIELD, Integer.MIN_VALUE, Integer.MAX_VALUE ) &&
			   isFieldValid( Y_FIELD, Integer.MIN_VALUE, Integer.MAX_VALUE );
	}
	
	
	protected int getFieldGap( int field )
	{
		return 2;
	}
	
    // getters
    protected int getFieldLength( int field )
    {
    	// Both branches yield 5, so the X and Y sub-fields have the same width, and the maximum
    	// length equals this display length.
    	return field == X_FIELD ? 5 : 5; 
    }
    
    protected int getMaxFieldLength( int field )
    {
    	return getFieldLength( field );
    }
    
    // special padding for x and y fields
    protected String getPadString( int field )
    {
    	return field == X_FIELD ? "00" : "00";
    }
    
    // defaults numberic fields to disallow negative numbers
    protected CZFWTextField createSubTextField(
    		int length, String value, int maxLength, int subtextIndex )
    {
    	// The sub-field from the base class is cast to the numeric field type, so the base class
    	// must create numeric fields; negatives are then turned off for both X and Y.
    	CZFWTextField textField = 
    		super.createSubTextField( length, value, maxLength, subtextIndex );

    	((CZFWNumericTextField)textField).setAllowNegativeNum( false );
    	
    	return textField;
    }
}
