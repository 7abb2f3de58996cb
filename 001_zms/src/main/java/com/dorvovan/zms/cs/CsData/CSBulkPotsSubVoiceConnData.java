/*
 * Abstract parent for the bulk POTS subscriber voice connection data classes, adding a POTS port
 * table to the bulk voice connection data. Its setComponents and initMembers only pass through to
 * the parent. getComponents replaces a null parent result with an empty Vector, so subclasses can
 * append to it.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkPotsToGr303BL;

import java.util.Hashtable;
import java.util.Vector;

public abstract class CSBulkPotsSubVoiceConnData  extends CSBulkSubVoiceConnData  {
	static final long serialVersionUID = 8315059060297228818L;
	

	public CSBulkPotsSubVoiceConnData(){
		super();
	}
	
	public CSBulkPotsSubVoiceConnData(BulkSubVoiceConnHandle bulkSubVoiceConnHandle) {
		super(bulkSubVoiceConnHandle);
	}
	
	public CSBulkPotsSubVoiceConnData(CSBulkPotsSubVoiceConnData source) {
	    super(source);
	}
	
	protected void initMembers(){
		super.initMembers();
	}
	

	
    public void setComponents(Vector list)
    {
        super.setComponents(list);
    }  // end setComponents method
	
    public Vector getComponents()
    {
        Vector list = super.getComponents(); 
        
        if (list == null)
            list = new Vector(1);

        return list;
    }
	
	protected CSBLOper createBL()
	{
		// Subclasses may override this; CSBulkPotsDsOneSubVoiceConnData does.
		return new CSBulkPotsToGr303BL();
	}
	
	public void createAllAttributes()
	{
		super.createAllAttributes();
	}
	
    
	/**
	 * Null until setPotsPortList is called; the table is stored by reference.
	 */
	private Hashtable potsPortList=null;
	
	public void setPotsPortList(Hashtable list){
		potsPortList=list;
	}
	
	public Hashtable getPotsPortList(){
		return potsPortList;
	}
	
}
