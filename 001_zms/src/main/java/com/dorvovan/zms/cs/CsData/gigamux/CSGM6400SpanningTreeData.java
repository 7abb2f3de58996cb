package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400SpanningTreeHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400BL;

import java.util.Hashtable;

/**
 * CSGM6400SpanningTreeData extends CSEntityData and holds the
 * GM6400 spanning tree settings.
 * 
 */
public class CSGM6400SpanningTreeData extends CSEntityData {

	/** CS Serial Version ID number */
	static final long serialVersionUID = -9044201082841621986L;

	/** Hashtable for application attributes */
	private static Hashtable attrTypeHash = null;

	/** Number of high-level attribute names to add */
	public static final transient int NUM_ATTRIBUTES = 2;

	/* GM6400 Spanning Tree Attributes */
	public static final transient String SPAN_PRIORITY = "spanPriority";
	public static final transient String SPAN_HELLO_TIME = "spanHelloTime";

	// Static initialization
	static {
		// Capacity equals NUM_ATTRIBUTES with load factor 1.0, so both entries fit without a
		// rehash.
		attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1.0F );
		attrTypeHash.put( SPAN_PRIORITY, "ZInteger" );
		attrTypeHash.put( SPAN_HELLO_TIME, "ZInteger" );
	}

	/** 
	 * The default constructor 
	 **/
	public CSGM6400SpanningTreeData() {
		// Keep NUM_ATTRIBUTES in step with the number of entries put in the static table.
		super( new GM6400SpanningTreeHandle(), NUM_ATTRIBUTES );
	}

	/**
	 ** The CS handle based constructor
	 ** @param handle - The entity specific handle
	 **/
	public CSGM6400SpanningTreeData(GM6400SpanningTreeHandle handle) {
		super( handle, NUM_ATTRIBUTES );
	}

	/** Copy constructor */
	public CSGM6400SpanningTreeData( final CSGM6400SpanningTreeData instance ) {

		super( instance );

	} // End copy constructor

	/**
	 ** Create the Business Logic specific to the
	 ** CSGM6400SpanningTreeData
	 */
	protected CSBLOper createBL() {

		return new CSGM6400BL();

	} // End createBL

	/**
	 ** Implement clone
	 **/
	public Object clone() {

		return new CSGM6400SpanningTreeData( this );
	}

	/** Creates the Attribute List Hashtable */
	public void createAllAttributes() {

		if ( attrTypeHash == null ) {

			init();

		}

		// Make call to parent to add its attributes
		super.createAllAttributes();
		// The spanning tree attributes are added after the parent so the name removal below sees
		// the full list.
		stdCreateAllAttributes( attrTypeHash );

		// remove non-relevent attributes
		removeNonApplicableAttributes();

	} // End createAllAttributes

	/**
	 * init creates the ZMS and spanning tree specific attributes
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
		// Name removal has to come after both extract calls, because either one may bring the name
		// back.
		stdExtractFromAttrList( valueHash, attrTypeHash, false );

		// remove non-relevent attributes
		removeNonApplicableAttributes();
	}

	/**
	 ** Fetch the spanning tree priority.
	 ** @return The priority.
	 **/
	public ZInteger getSpanPriority() {

		// Returns null if the priority has not been created or set.
		return (ZInteger)attrList.get( SPAN_PRIORITY );

	} // End getSpanPriority

	/**
	 ** Set the spanning tree priority.
	 ** @param priority - The priority.
	 **/
	public void setSpanPriority( final int priority ) {

		updateIntegerAttr(SPAN_PRIORITY, priority);

	} // End setSpanPriority

	/**
	 ** Fetch the spanning tree hello time.
	 ** @return The hello time.
	 **/
	public ZInteger getSpanHelloTime() {

		return (ZInteger)attrList.get( SPAN_HELLO_TIME );

	} // End getSpanHelloTime

	/**
	 ** Set the spanning tree hello time.
	 ** @param helloTime - The hello time.
	 **/
	public void setSpanHelloTime( final int helloTime ) {

		updateIntegerAttr(SPAN_HELLO_TIME, helloTime);

	} // End setSpanHelloTime

	/** Remove non-relevent attributes */
	private void removeNonApplicableAttributes() {
		// The spanning tree entity carries no name attribute, so it is dropped each time the list
		// is rebuilt.
		attrList.remove( "name" );
	}
	
	/**
	 ** Creates the data's attribute list
	 ** @return Hashtable - The data's hashtable
	 **/
	public Hashtable makeDataAttrList(){

		// The parent result is thrown away and a fresh table is built from attrList below.
		super.makeDataAttrList();

		// Create our own attribute list
		Hashtable ht = new Hashtable();
		
		// Filter out the name attr
		attrList.remove( "name" );
		
		// now copy over the attribute list
		ht.putAll( attrList );
		// This is a shallow copy, so the attribute objects are shared with attrList.
		return ( ht );
		
	} // End of makeDataAttrList
	
}
