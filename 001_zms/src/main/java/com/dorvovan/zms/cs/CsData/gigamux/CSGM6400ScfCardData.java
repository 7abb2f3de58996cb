package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400ScfCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * CSGM6400ScfCardData - EntityData class for SCF card.
 * 
 */
public class CSGM6400ScfCardData extends CSGM6400CardData {

	/** CS Serial Version ID number */
	static final long serialVersionUID = -9044201082841621986L;

	/** Hashtable for application attributes */
	private static Hashtable attrTypeHash = null;

	/** Number of high-level attribute names to add */
	public static final transient int NUM_ATTRIBUTES = 1;

	// Static initialization
	static {
		// Attribute stash
		attrTypeHash = new Hashtable( 1, 1.0F );
		// Primary state
		attrTypeHash.put( "primaryState", "ZInteger" );
	}

	/** default constructor */
	public CSGM6400ScfCardData() {
		// The count of one matches the single primary state entry in the type table.
		super( new GM6400ScfCardHandle(), NUM_ATTRIBUTES );
	}

	/** The CS handle based constructor */
	public CSGM6400ScfCardData( GM6400ScfCardHandle handle ) {
		super( handle, NUM_ATTRIBUTES );
	}

	/** Copy constructor */
	public CSGM6400ScfCardData( final CSGM6400ScfCardData instance ) {

		super( instance );

	} // End copy constructor

	/**
	 ** Create the Business Logic specific to the
	 ** CSGM6400ScfCardData
	 */
	protected CSBLOper createBL() {

		return new CSGM6400CardBL();

	} // End createBL

	/** Implement clone */
	public Object clone() {

		// Uses the copy constructor, so the clone shares whatever the parent copy constructor
		// shares.
		return new CSGM6400ScfCardData( this );
	}

	/** Creates the Attribute List Hashtable */
	public void createAllAttributes() {

		if ( attrTypeHash == null ) {

			init();

		}

		// Make call to parent to add its attributes
		super.createAllAttributes();
		// Adds the primary state attribute on top of the general card attributes.
		stdCreateAllAttributes( attrTypeHash );

	} // End createAllAttributes

        /**
    	 * init creates the ZMS and GM6400 SCF card 
    	 * specific attributes
    	 */
    	protected void init() {
    		super.init();
    	}

	/** Map the data into the attribute list */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if (attrTypeHash == null) {

			init();

		}

		// Make call to parent to add its attributes
		super.extractFromAttrList( valueHash, clearAttrList );
		// The false flag keeps what the parent call just mapped, and only primary state is added
		// here.
		stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}


}
