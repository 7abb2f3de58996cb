/*
 * Base for records addressed by six numbers: shelf, slot, port, sub-port, interface type and type
 * extension. After the address its head holds a line-group id, the action and a timestamp.
 * readHead fills the fields in file order, and the getters and setters expose them.
 * instanceAttrsToString prints all seven for error and log messages.
 */
package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

/**
 * <b>
 * All Parent Records will extend this calss.</b><br>
 * <br> 
 * <b>Description:</b><br>
 * All Parent Records will extend this class. Parent Record has 6 level
 * of addressing (Shelf, Slot, Port, Sub-Port, Interface Type and interface 
 *  Type Extension) <br>
 * <br> 
 */

public abstract class LongHeadRecord extends Record
{
    protected LongHeadRecord(){}
     
    protected LongHeadRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * The address line is split on whitespace, so "1 3 2 0 6 0" gives shelf 1, slot 3, port 2,
     * subPort 0, ifType 6 and ifTypeExt 0. Extra tokens are ignored. Too few tokens make
     * StringTokenizer throw NoSuchElementException, which is not caught here.
     */
    protected void readHead() throws SyntaxException, IOException {
        try{
            StringTokenizer tokens = new StringTokenizer(reader.readLine());
            shelf = Integer.parseInt(tokens.nextToken());
            slot = Integer.parseInt(tokens.nextToken());
            port = Integer.parseInt(tokens.nextToken());
            subPort = Integer.parseInt(tokens.nextToken());
            ifType = Integer.parseInt(tokens.nextToken());
            ifTypeExt = Integer.parseInt(tokens.nextToken());
            // The lgId and timestamp lines are parsed untrimmed, so stray spaces cause a
            // NumberFormatException and then a SyntaxException. The action word is matched
            // case-insensitively against ADD, DELETE and MODIFY.
            lgId = Integer.parseInt(reader.readLine());
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException("head section");
        }
    }

      public final int getShelf(){
	        return shelf;
	      }
    
	  public final int getSlot(){
		    return slot;
	      }
    
	  public final int getPort(){
		    return port;
	      }

	 public final int getSubPort(){
		    return subPort;
	      }

	 public final int getLgId(){
		    return lgId;
   		} 
	 
	 public final int getIfType(){
		    return ifType;
   		}
 
	 public final int getIfTypeExt(){
		    return ifTypeExt;
   		}
	 
	public final void setShelf(int shelf)
	{
		this.shelf = shelf;
	}
	
	public final void setSlot(int slot)
	{
		this.slot = slot;
	}
	
	public final void setPort(int port)
	{
		this.port = port;
	}
	
	public final void setSubPort(int subPort)
	{
		this.subPort = subPort;
	}
	
	public final void setIfTypeExt(int ext){
	    ifTypeExt = ext;
	}
	
	public final void setLgId(int lgId)
	{
		this.lgId = lgId;
	}
	
	public final void setIfType(int ifType)
	{
		this.ifType = ifType;
	}
	/**
	 * Gives "Shelf=1, Slot=3, Port=2, SubPort=0, IfType=6, IfTypeExt=0, LgId=..." for the example
	 * above. FileParser uses this text when it logs a failed record.
	 */
	public String instanceAttrsToString() {
        
		StringBuffer stBuf = new StringBuffer();
		stBuf.append("Shelf=" + shelf);
		stBuf.append(", Slot=" + slot);                    
		stBuf.append(", Port=" + port);
		stBuf.append(", SubPort=" +subPort);                 
		stBuf.append(", IfType=" + ifType);                 
		stBuf.append(", IfTypeExt=" + ifTypeExt);                 
		stBuf.append(", LgId=" + lgId);
		return stBuf.toString();
	}
	
    /**
     * All seven fields stay 0 until readHead or a setter assigns them.
     */
    protected int lgId; 
    protected int shelf;
    protected int slot;
    protected int port;
    protected int subPort;
    protected int ifType;
    protected int ifTypeExt;
}
