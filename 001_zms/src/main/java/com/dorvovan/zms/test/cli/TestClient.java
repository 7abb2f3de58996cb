/*
 * Runs a line-oriented console session against a GenOper backend. A handle table model holds the
 * list of handles the user picks from by index, and a data table model holds the one data object
 * being viewed or edited. Construction authenticates, starts the operation object on its own
 * thread and seeds the handle table with a default row. processInput then reads commands from
 * standard input and dispatches them by prefix; most commands select a handle row, call GenOper,
 * and replace either the handle rows or the current data. Prompts for child types, templates and
 * new values read a further line from the same reader that processInput creates.
 */
package com.dorvovan.zms.test.cli;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.AtmPortMapHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSQuickCrossConnData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.test.data.CSDataTableModel;
import com.dorvovan.zms.test.data.CSHandleTableModel;
import com.dorvovan.zms.test.data.HandleRow;
import com.dorvovan.zms.test.oper.GenOper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Interactive console client for browsing and editing handles and data.
 * The connection properties are read from the properties file.
 */
public class TestClient {
	
	/**
	 * Uses GenOper's no-argument constructor, so neither propsName nor a debug flag reaches it.
	 * Authentication is requested before the operation thread starts, and init adds the starting
	 * handle row.
	 */
	public TestClient() {
		output("Welcome to TestClient");
        oper = new GenOper();
		oper.authenticate();
		toper = new Thread(oper);
		toper.start();
        hndlMdl = new CSHandleTableModel();
        dataMdl = new CSDataTableModel();
		init();
	}
	
	/**
	 * Same start-up order as the default constructor, but passes propsName and the debug flag to
	 * GenOper. propsName is static, so setPropsFileName only affects instances built after it is
	 * called.
	 */
	public TestClient(boolean debugOn) {
		output("Welcome to TestClient");
        oper = new GenOper(propsName, debugOn);
		oper.authenticate();
		toper = new Thread(oper);
		toper.start();
        hndlMdl = new CSHandleTableModel();
        dataMdl = new CSDataTableModel();
		init();
	}
	
	/**
	 * main uses this constructor. Offline mode is set on GenOper before authenticate, so the
	 * authentication call already runs with that mode.
	 */
	public TestClient(boolean debugOn, boolean offline) {
		output("Welcome to TestClient");
        oper = new GenOper(propsName, debugOn);
		oper.setOffline(offline);
		oper.authenticate();
		toper = new Thread(oper);
		toper.start();
        hndlMdl = new CSHandleTableModel();
        dataMdl = new CSDataTableModel();

		init();
	}

	public final String getPropsFileName() {
		return propsName;
	}

	/**
	 * Writes the static propsName shared by every instance; a GenOper that already exists keeps
	 * the name it was built with.
	 */
	public final void setPropsFileName(String filename) {
		propsName = filename;
	}

    /**
     * Gives the handle table a default HandleRow, so row 0 exists for the first showHandles, list
     * or get before anything has been fetched.
     */
    private void init() {
        hndlMdl.addRow(new HandleRow());
    }
    
    public GenOper getGenOper()
    {
        return oper;
    }
    
    /**
     * keyboardInput is created here, so getChildType, listChildType, getChildTemplate and
     * modifyValue need processInput to have run first. The handle rows are printed before the
     * first prompt so that row numbers are visible.
     */
    public void processInput() {
        showHandles();
        keyboardInput = new BufferedReader(new InputStreamReader(System.in)); 
        String newLine = null;
        boolean running = true;
        while (running) {
            try {
                // A read failure prints the stack trace and ends the loop without the quit cleanup
                // below.
                newLine = keyboardInput.readLine();
            } catch (Exception ex) {
                ex.printStackTrace();
                running = false;
                continue;
            }
            // readLine returns null at end of input, which is handled the same as "quit".
            if (newLine == null)
                newLine = "quit";
            // Commands match on prefix in the order tested, so "listx 2" still runs list. The
            // whole line goes to the handler, which tokenizes it itself; "?", "help", "quit" and
            // "q" must match exactly.
            if (newLine.startsWith("list"))
                list(newLine);
            else if (newLine.startsWith("back"))
                back(newLine);
            else if (newLine.startsWith("get"))
                get(newLine);
            else if (newLine.startsWith("modify"))
                modify(newLine);
            else if (newLine.startsWith("create"))
                create(newLine);
            else if (newLine.startsWith("add"))
                add(newLine);
            else if (newLine.startsWith("delete"))
                delete(newLine);
            else if (newLine.startsWith("findip"))
                findip(newLine);
            else if (newLine.startsWith("show"))
                showData();
            else if (newLine.startsWith("fullupdate"))
                fullUpdate(newLine);
            else if (newLine.startsWith("perfupdate"))
                perfUpdate(newLine);
            else if (newLine.startsWith("creatcc"))
            	createcc(newLine);
            else if (newLine.startsWith("mapAtm"))
            	mapAtm(newLine);
            else if (newLine.startsWith("checkSize"))
            	checkSize(newLine);
			else if (newLine.startsWith("trunkList"))
				trunkList(newLine);
            else if (newLine.equals("?") || newLine.equals("help"))
                showOptions();
            else if (newLine.equals("quit") || newLine.equals("q")) {
                running = false;
				// The keep-alive is stopped before the operation thread is interrupted; main then
				// exits the JVM.
				oper.stopKeepAlive();
				try {
					toper.interrupt();
				} catch (Exception e) {}
			}
            else {
                output("?: " + newLine + "?  I don't understand.");
                showOptions();
            }
        }
    }

    /**
     * With a count argument, backHandler runs up to that many times and stops early once the top
     * row has no parent. A non-numeric count gives -1 from parseInt, so the loop runs zero times
     * and the handles are only redisplayed.
     */
    public void back(String args) {
        boolean hasParent = true;
        output("Going up the handle hierarchy...");
        Vector list = parseArgs(args);
        int number = 1;
        if (list.size() > 1) {
            number = parseInt((String)list.elementAt(1));
            for (int i = 0; i < number; i++) {
                hasParent = backHandler();
                if (!hasParent)
                    break;
            }
        } else {
            backHandler();
        }
        showHandles();
    }
    
    /**
     * Looks only at row 0. For an EntityHandle it replaces the whole table with one row for that
     * handle's parent, or returns false and leaves the table alone when there is no parent. Any
     * other handle type resets the table to a single default row and returns true. A null row 0
     * changes nothing and returns true.
     */
    private boolean backHandler() {
        boolean hasParent = true;
        HandleRow row = (HandleRow)hndlMdl.getValueAt(0, 0);
        if (row != null) {
            BaseHandle handle = row.getHandle();
            if (handle instanceof EntityHandle) {
                EntityHandle hndl2 = 
                    ((EntityHandle)handle).getParentHandle();
                if (hndl2 != null) {
                    row = new HandleRow(hndl2);
                    Vector list = new Vector(1);
                    list.addElement(row);
                    hndlMdl.setRows(list);
                } else
                    hasParent = false;
            } else {
                Vector list = new Vector(1);
                list.addElement(new HandleRow());
                hndlMdl.setRows(list);
            }
        }
        return hasParent;
    }
    
    /**
     * Without an argument it only reprints the handles. With a row number it prompts for a child
     * type through listChildType, lists children of that type under the selected handle, and
     * replaces the table with them. An empty or null result keeps the current rows.
     */
    public void list(String args) {
        output("Please select a handle type to list:");
        int selectedRow = 0;
        Vector argList = parseArgs(args);
        if (argList.size() > 1) {
            try {
                selectedRow = parseInt((String)argList.elementAt(1));
                // parseInt already reports bad text and returns -1, so this check is what turns
                // non-numeric input into row 0.
                if (selectedRow == -1) {
					output("Invalid selection - defaulting to 0");
					selectedRow = 0;
				}
            } catch (Exception e) {
                output("Invalid selection - defaulting to 0");
                selectedRow = 0;
            }
            HandleRow row = (HandleRow)hndlMdl.getValueAt(selectedRow, 0);
            if (row != null) {
                BaseHandle handle = row.getHandle();
                // Blocks on a second keyboard line; a null type (no children, or a bad choice)
                // skips the query.
                String filter = listChildType(handle);
                if (filter != null) {
                    Vector resp = oper.list(handle, filter);
                    // A failed or empty listing keeps the current rows, so the user stays at the
                    // same level.
                    if (resp != null && resp.size() > 0) {
                        int size = resp.size();
                        Vector list = new Vector(size);
                        for (int i = 0; i < size; i++) {
                            BaseData newData = (BaseData)resp.elementAt(i);
                            BaseHandle newHandle = newData.getHandle();
                            row = new HandleRow(newHandle);
                            // Only entity data carries a display name. Other rows show whatever
                            // the default HandleRow text is.
                            if (newData instanceof CSEntityData) {
                                ZString zname = ((CSEntityData)newData).getName();
                                if (zname != null) {
                                    row.setName(zname.getCurrentValue());
                                } else
                                    output("Name is null");
                            }
                            list.addElement(row);
                        }
                        hndlMdl.setRows(list);
                    }
                }
            } else
                output("row is null");
            showHandles();
        } else {
            showHandles();
            return;
        }
    }
    
    /**
     * Replaces the handle table with the devices GenOper finds for the given IP address. When
     * nothing is found, or no address is given, the table is kept and just reprinted.
     */
    public void findip(String args) {
        Vector argList = parseArgs(args);
        if (argList.size() > 1) {
            Vector resp = oper.getDevByIP((String)argList.elementAt(1));
            if (resp != null && resp.size() > 0) {
                int size = resp.size();
                Vector list = new Vector(size);
                HandleRow row = null;
                for (int i = 0; i < size; i++) {
                    BaseData newData = (BaseData)resp.elementAt(i);
                    BaseHandle newHandle = newData.getHandle();
                    row = new HandleRow(newHandle);
                    if (newData instanceof CSEntityData) {
                        ZString zname = ((CSEntityData)newData).getName();
                        if (zname != null) {
                            row.setName(zname.getCurrentValue());
                        } else
                            output("Name is null");
                    }
                    list.addElement(row);
                }
                hndlMdl.setRows(list);
            } else
                output("No devices with that IP found");
        } else
            output("You must specify an IP address");
        showHandles();
    }
    
    /**
     * The selected row must hold a DeviceHandle; any other row is reported and nothing is fetched.
     */
    public void mapAtm(String args) {
    	int sel = 0;
        Vector argList = parseArgs(args);
        if (argList.size() > 1) 
		{	
			sel = parseInt((String)argList.elementAt(1));
			if (sel == -1)
			{
                output("Invalid selection - defaulting to 0");
				sel = 0;
			}
		}
		HandleRow row = (HandleRow)hndlMdl.getValueAt(sel, 0);
		// A null row prints nothing at all; only a row whose handle is not a DeviceHandle gives
		// the error.
		if (row != null && !(row.getHandle() instanceof DeviceHandle)) {
			output("Error: this can only be called on a DeviceHandle");
		} else if (row != null) {
			BaseHandle h = row.getHandle();
			// The port-map handle is keyed on the device handle together with that device's group.
			AtmPortMapHandle maph = new AtmPortMapHandle((DeviceHandle)h, h.getGroup());
			// The printed time covers only the oper.get round trip, in milliseconds.
			long t1 = System.currentTimeMillis();
			BaseData data = oper.get(maph);
			long t2 = System.currentTimeMillis();
			output("Time taken: " + (t2 - t1));
			
			CSAtmPortMapData mapData = (CSAtmPortMapData)data;
			printSize(mapData);
		}
    }

	/**
	 * Serializes the object into memory with Java object serialization and prints the byte count,
	 * which includes the stream header. Any failure, such as a field that is not serializable,
	 * prints nothing.
	 */
	public void printSize(Serializable ser) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			ObjectOutputStream objOutStream = new ObjectOutputStream(outStream);
			objOutStream.writeObject(ser);
			objOutStream.flush();
			output("obj size: " + outStream.size());
		} catch (Exception e) {}
	}
    
    /**
     * Measures the current data object from the last get, create or modify; the arguments are
     * ignored.
     */
    public void checkSize(String args) {
    	  BaseData data = dataMdl.getData();
    	  printSize(data);
    }
	
	/**
	 * The selected row is only checked for null. Both queries are built on the current data object
	 * from a previous get, not on that row's handle. The query sends two LIST requests with a
	 * CustomQueryFilter on "Card", one for "TrunkXCCapable" and one for "LineXCCapable", and
	 * prints the handle type of each card returned.
	 */
	public void trunkList(String args) {
		int sel = 0;
		Vector argList = parseArgs(args);
		if (argList.size() > 1) {
			sel = parseInt((String)argList.elementAt(1));
			if (sel == -1) {
				output("Invalid selection - defaulting to 0");
				sel = 0;
			}
		}
		HandleRow row = (HandleRow)hndlMdl.getValueAt(sel, 0);
		if (row != null) {
			BaseData data = dataMdl.getData();
			output("Trunk query:");
			CustomQueryFilter filter = new CustomQueryFilter("Card", "TrunkXCCapable");
			CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST,
				true, oper.getSessionData(), 1);
			req.addCommonRequestElement(
				new FilterRequestElement(data, filter));
			// A null result skips printing for this query, but the second query still runs.
			Vector cardList = oper.list(req);
			if (cardList != null) {
				output("cards:");
				for (int i = 0; i < cardList.size(); i++) {
					BaseData card = (BaseData)cardList.elementAt(i);
					output("type: " + card.getHandle().getTypeAsString());
				}
			}
			output("Line query:");
			filter = new CustomQueryFilter("Card", "LineXCCapable");
			req = new CommonRequest(ZMSRequestTypes.LIST,
				true, oper.getSessionData(), 1);
			req.addCommonRequestElement(
				new FilterRequestElement(data, filter));
			cardList = oper.list(req);
			if (cardList != null) {
				output("cards:");
				for (int i = 0; i < cardList.size(); i++) {
					data = (BaseData)cardList.elementAt(i);
					output("type: " + data.getHandle().getTypeAsString());
				}
			}
			
		}
    }
    
    /**
     * Prints the child types GenOper reports for the handle, numbered from 0, and reads one line
     * as the choice. An entry equal to the option count passes the first check but fails the
     * second, so null is returned. For example, with 3 options, "3" yields null. A negative entry
     * other than -1 indexes the array, throws, and ends in the keyboard error message with null
     * returned.
     */
    public String getChildType(BaseHandle handle) {
        
        String type = null;
        String[] options = 
            oper.getChildren(handle);
        if (options != null && options.length > 0) {
            int size = options.length;
            for (int i = 0; i < size; i++)
                output("   " + i + ") " + options[i]);
            try {
                String newLine = keyboardInput.readLine();
                int sel = parseInt(newLine);
                // -1 is parseInt's marker for text that is not a number, so bad input and end of
                // input (a null line) both fall back to option 0.
                if (sel > options.length || sel == -1) {
                    output("Invalid selection - defaulting to 0");
                    sel = 0;
                }
                if (options.length > sel) {
                    output("Selected: " + options[sel]);
                    type = options[sel];
                }
            } catch (Exception e) {
                output("Error reading input from keyboard");
            }
        } else
            output("There are no children for this handle");
        return type;
    }

    /**
     * Same selection rules as getChildType, but the options come from oper.listChildren. A reply
     * ending in "template" asks for the template type of the chosen child instead.
     */
    public String listChildType(BaseHandle handle) {
        
        String type = null;
        String[] options = 
            oper.listChildren(handle);
        if (options != null && options.length > 0) {
            int size = options.length;
            for (int i = 0; i < size; i++)
                output("   " + i + ") " + options[i]);
            try {
				boolean tmpl = false;
                String newLine = keyboardInput.readLine();
				// a trailing " template" asks for the template type of the selection
				if (newLine.endsWith("template")) {
					tmpl = true;
					// Nine characters removes "template" plus the space before it; for example, "2
					// template" becomes "2". "2template" becomes "" and then defaults to 0. A bare
					// "template" makes substring throw, which ends in the keyboard error message.
					newLine = newLine.substring(0, newLine.length()-9);
				}
                int sel = parseInt(newLine);
                if (sel > options.length || sel == -1) {
                    output("Invalid selection - defaulting to 0");
                    sel = 0;
                }
                if (options.length > sel) {
                    output("Selected: " + options[sel]);
                    type = options[sel];
                }
				if (tmpl)
					type = getTypeFromObjectType(type) + "Template";
            } catch (Exception e) {
                output("Error reading input from keyboard");
            }
        } else
            output("There are no children for this handle");
        return type;
    }
    
    /**
     * Fetches the selected row's data and makes it the current data, replacing whatever was being
     * edited. A null reply leaves the previous data in place.
     */
    public void get(String args) {
        int sel = 0;
        Vector argList = parseArgs(args);
        if (argList.size() > 1) {
            sel = parseInt((String)argList.elementAt(1));
            if (sel == -1) {
                output("Invalid selection - defaulting to 0");
                sel = 0;
            }
        }
        HandleRow row = (HandleRow)hndlMdl.getValueAt(sel, 0);
        if (row != null) {
            BaseHandle handle = row.getHandle();
            BaseData data = oper.get(handle);
            if (data != null) {
                dataMdl.setData(data);
                showData();
            } else
                output("No data returned from server");
        } else
            output("row is not valid");
    }
    
    /**
     * Builds a new, unsaved data object: the user picks a child type of the selected handle, a
     * template for that type supplies the attribute values, and a fresh handle under the selected
     * one is attached. Nothing is sent to the server; a later add sends it.
     */
    public void create(String args) {
        int sel = 0;
        Vector argList = parseArgs(args);
        if (argList.size() > 1) {
            sel = parseInt((String)argList.elementAt(1));
            if (sel == -1) {
                output("Invalid selection - defaulting to 0");
                sel = 0;
            }
        }
        HandleRow row = (HandleRow)hndlMdl.getValueAt(sel, 0);
        if (row != null) {
            BaseHandle handle = row.getHandle();
            output("Please select the new data type to create...");
            String child = getChildType(handle);
            if (child == null) {
                output("No valid child type selected");
                return;
			}
			// The option text names a handle class. getTypeFromObjectType turns it into that
			// handle's type string, which is what the template lookup is keyed on.
			String objName = getTypeFromObjectType(child);
            BaseData data = getChildTemplate(objName);
            if (data != null) {
                EntityHandle newHandle = null;
                try {	
                    // The child type name is turned into a class name by convention, e.g. "Card"
                    // gives com.dorvovan.zms.common.handles.CardHandle. The class must have a public
                    // no-argument constructor and extend EntityHandle, or the cast and newInstance
                    // throw and the template is not shown.
                    String handleStr = 
                        new String("com.dorvovan.zms.common.handles."+child+"Handle");
                    newHandle = (EntityHandle)Class.forName(handleStr).newInstance();
                    // The selected handle becomes the parent. If it is not an EntityHandle, the
                    // cast throws and only a stack trace is printed.
                    newHandle.setParentHandle((EntityHandle)handle);
                    data.setHandle(newHandle);
                    dataMdl.setData(data);
                    showData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    newHandle = null;
                }
            } else
                output("Error creating default template data");
        } else
            output("Invalid row selection");
    }

	/**
	 * Builds the class name from the handles package, the given name and "Handle", instantiates
	 * it, and returns its getTypeAsString. On any failure, such as no such class or no public
	 * no-argument constructor, it prints the exception and returns the name unchanged.
	 */
	public String getTypeFromObjectType(String objName) {
		String type = objName;
        try {
			StringBuffer buf = new StringBuffer();
			buf.append("com.dorvovan.zms.common.handles.").append(objName);
            buf.append("Handle");	
			BaseHandle bh = (BaseHandle)Class.forName(buf.toString()).newInstance();
			output("Old Child type: " + objName);
			type = bh.getTypeAsString();
			output("New Child type: " + type);
		} catch (Exception e) {
			output(e.toString());
		}
		return type;
	}

	/**
	 * Puts a CSQuickCrossConnData for the selected device, with every attribute created, into the
	 * data model for editing. Like create, it sends nothing until add.
	 */
	public void createcc(String args) {
        int sel = 0;
        Vector argList = parseArgs(args);
        if (argList.size() > 1) {
            sel = parseInt((String)argList.elementAt(1));
            if (sel == -1) {
                output("Invalid selection - defaulting to 0");
                sel = 0;
            }
        }
        HandleRow row = (HandleRow)hndlMdl.getValueAt(sel, 0);
        if (row != null) {
			BaseHandle handle = row.getHandle();
			if (handle instanceof DeviceHandle) {
				DeviceHandle devHandle = (DeviceHandle)handle;
				CSQuickCrossConnData data = new CSQuickCrossConnData(devHandle);
				data.createAllAttributes();
				dataMdl.setData(data);
            	showData();
            } else
				output("Error: this can only be called on a DeviceHandle");
        } else
            output("Invalid row selection");
    }
			
    /**
     * With no templates it returns null, and with one it uses that one without asking. With
     * several it numbers them and reads an index. After the loop, data holds the last template
     * listed, so an unparsable or out-of-range index still returns that last template. The chosen
     * template is unwrapped to its entity data.
     */
    public BaseData getChildTemplate(String objName) {
        BaseHandle handle = null;
        BaseData data = null;
        
        Vector list = oper.getChildTemplate(objName);
        int count = 0;
        if (list == null)
            count = 0;
        else
            count = list.size();
        if (count > 1) {
            output("Please select a template handle to use:");
            for (int i = 0; i < count; i++) {
                data = (BaseData)list.elementAt(i);
                handle = data.getHandle();
                StringBuffer buf = new StringBuffer();
                buf.append(i).append(") ");
                buf.append( "node: ").append(handle.getObjectName());
                buf.append(", ID: ").append(handle.getId());
                output(buf.toString());
            }   
            try {
                String newVal = keyboardInput.readLine();
                // Integer.parseInt is used directly here, so a bad entry is caught below instead
                // of becoming 0.
                int index = Integer.parseInt(newVal);
                data = (BaseData)list.elementAt(index);
            } catch (Exception e) {
                output("Invalid input");
            }   
        } else if (count == 1)
            data = (BaseData)list.elementAt(0);
        
        if (data != null)
            data = ((CSTemplateData)data).getEntityData();
        return data;
    }
    
    /**
     * Sends the current data object with oper.add. A numeric argument first sets the shelf or card
     * id on a ShelfHandle or CardHandle. "template" as the only argument wraps the data in a
     * template record instead. "template" with further arguments matches neither branch, so the
     * plain data is added as is.
     */
    public void add(String args) {
        BaseData data = dataMdl.getData();
        if (data == null) {
            output("No data to add...");
            return;
        }
		boolean tmpl = false;
        Vector argList = parseArgs(args);
        int argCount = argList.size();
        if (argCount > 1) {
            String arg1  = (String)argList.elementAt(1);
			if (!arg1.equals("template")) {
            	BaseHandle handle = data.getHandle();
            	if (handle != null) {
                	int id = parseInt(arg1);
                	// For example, "add 3" on card data sets card id 3. "add x" gives -1, so no id
                	// is changed.
                	if (handle instanceof ShelfHandle && id > -1) {
                    	((ShelfHandle)handle).setShelfId(id);
                } else if (handle instanceof CardHandle && id > -1) {
                    ((CardHandle)handle).setCardId(id); 
                }
            }   
        } else if (2 == argCount) {
			tmpl = true;
            TemplateHandle tmplHandle = new TemplateHandle();
            BaseHandle handle = data.getHandle();
            // The template handle type is the entity's own type string plus "Template", which
            // matches what listChildType builds.
            tmplHandle.setType(handle.getTypeAsString()+"Template");
            CSTemplateData tdata = new CSTemplateData(tmplHandle);
            tdata.setTemplateCategory(2);
            // The template name is taken from the data's "name" attribute.
            tdata.setTemplateName(data.getAttrValue("name"));
            tdata.setEntityData((CSEntityData)data);
            // The wrapping only replaces the local variable. The data model keeps the entity data,
            // which handleTmplResponse redisplays.
            data = tdata;
            output("template to be added: " + data.toString());
        }
	}
        // Any exception from the add or from reading the response is printed, and the current data
        // is left unchanged.
        try {
            BaseResponse resp = oper.add(data);
			if (!tmpl)
            	handleResponse(resp);
			else
				handleTmplResponse(resp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }   
    }
    
    /**
     * Accepts four forms: "modify row N" prompts for row N's value, "modify data" sends the
     * current data to the server, "modify N value" sets row N directly, and "modify N" prompts.
     * Only the third token is used as the direct value, so "modify 4 a b" stores "a"; use the
     * prompt form for values containing spaces.
     */
    public void modify(String args) {
        
        Vector list = parseArgs(args);
        int size = list.size();
        if (size > 1) {
            String action = (String)list.elementAt(1);
            if (action.equals("row")) {
                if (size > 2) {
                    String attr = (String)list.elementAt(2);
                    int row = parseInt(attr);
                    if (row > -1)
                        modifyValue(row);
                    else
                        output("Invalid row");
                } else
                    output("Please specify the attr row number");
            } else if (action.equals("data")) {
                BaseResponse resp = oper.modify(dataMdl.getData());
                handleResponse(resp);
            } else {
                try {
                    // Integer.parseInt is used directly so that any unrecognised action word falls
                    // into the usage message below.
                    int row = Integer.parseInt(action);
                    if (size > 2) {
                        String newValue = (String)list.elementAt(2);
                        dataMdl.setValueAt(newValue, row, 1);
                        showData();
                    } else
                        modifyValue(row);
                } catch (Exception e) {
                    output ("Please specify modify + 'data'," +
                        " 'row' + '#', or '#' + 'value'");
                }
            }
        } else
            output("Please specify modify + 'data'," +
                " 'row' + '#', or '#' + 'value'");
    }
    
    /**
     * Reads the whole next line as the new value of column 1 of the given data row, so spaces are
     * kept.
     */
    private void modifyValue(int row) {
        output("Please enter the new value");
        try {
            String newVal = keyboardInput.readLine();
            dataMdl.setValueAt(newVal, row, 1);
            showData();
        } catch (Exception e) {
            output("Invalid input");
        }
    }
    
    /**
     * Needs an explicit row number. After the delete the handle table is neither changed nor
     * reprinted, so the deleted handle's row remains listed.
     */
    public void delete(String args) {
        Vector argList = parseArgs(args);
        if (argList.size() > 1) {
            int sel = parseInt((String)argList.elementAt(1));
            if (sel != -1) {
                HandleRow row = (HandleRow)hndlMdl.getValueAt(sel, 0);
                if (row != null) {
                    BaseHandle handle = row.getHandle();
                    oper.delete(handle);
                }
            } else
                output("Invalid row number to delete");
        } else
            output("You must specify a handle to delete");
    }
    
    /**
     * Passes whatever the current data object is, possibly null; the arguments are ignored.
     */
    public void fullUpdate(String args) {
        oper.fullUpdate(dataMdl.getData());
    }
    
    /**
     * Needs exactly one token after the command, the file name, and current data that is a
     * CSDeviceData from an earlier get of a device.
     */
    public void perfUpdate(String args) {
        Vector list = parseArgs(args);
        if (list.size() == 2) {
            String filename = (String)list.elementAt(1);
            if (dataMdl.getData() instanceof CSDeviceData)
                oper.offlineFullUpdate((CSDeviceData)dataMdl.getData(), filename);
            else
                output("The current data must be device data; do a get on a device first");
        } else
            output("You must specify a CSS full update filename for that device");
    }
    
    /**
     * Splits on whitespace. Element 0 is the command word itself, so handlers read their first
     * argument at index 1.
     */
    public Vector parseArgs(String args) {
        Vector list = new Vector(3);
        StringTokenizer tok = new StringTokenizer(args);
        while (tok.hasMoreTokens())
            list.addElement(tok.nextToken());
        return list;
    }

    /**
     * Returns -1 for anything that is not an int, after printing it. Callers therefore cannot tell
     * a typed "-1" from bad input, and all of them treat -1 as invalid.
     */
    public int parseInt(String value) {
        int x = -1;
        try {
            x = Integer.parseInt(value);
        } catch (Exception e) {
            output(value + ": Invalid number");
        }
        return x;
    }
    
    /**
     * The printed index is the row number that list, get, create, delete and the other commands
     * expect.
     */
    public void showHandles() {
        int count = hndlMdl.getRowCount();
        for (int i = 0; i < count; i++)
            output(i + ") " + hndlMdl.getValueAt(i, 0));
    }
    
    /**
     * Pads each "index) name" prefix with spaces so the value starts at column 41. For example,
     * "3) name" is 7 characters, so j runs from 6 to 39 and adds 34 spaces. Prefixes of 41
     * characters or more get no padding.
     */
    public void showData() {
        output("Attribute Name\t\t\t\tAttribute value");
        int count = dataMdl.getRowCount();
        output("# of rows: " + count);
        for (int i = 0; i < count; i++) {
            StringBuffer buf = new StringBuffer();
            buf.append(i + ") " + dataMdl.getValueAt(i, 0));
            int length = buf.length();
            for (int j = length - 1; j < 40; j++)
                buf.append(" ");
            buf.append(dataMdl.getValueAt(i, 1));
            output(buf.toString());
        }
    }

	/**
	 * Handles a response for a modify or add operation
	 */
	private void handleResponse(BaseResponse resp) {
		OperationStatus os = resp.getOverallStatus();
        int status = os.getStatus();
        // Only status 1 replaces the current data, with the object in the first response element.
        // Any other status leaves the data as it was and prints nothing.
        if (1 == status) {
            BaseResponseElement elem = resp.getResponseElement(0);
            if (elem != null) {
                BaseData data = (BaseData)elem.getObject();
                if (data != null) {
                    dataMdl.setData(data);
                    showData();
                }
            }
        }
	}
	
	/**
	 * On status 1 it reprints the current data, which is still the entity data, because add wraps
	 * the template only in a local variable.
	 */
	private void handleTmplResponse(BaseResponse resp) {
	    OperationStatus os = resp.getOverallStatus();
        int status = os.getStatus();
        if (1 == status)
    		showData();
	}
    
    public void showOptions() {
        output("Options:");
        output(" back - go up the handle hierarchy (parent of current handles)");
        output(" list [#] - if a number is specified, list the children by type");
        output("            if no number is specified, list the current handles");
        output(" get [#] - get the data for the row specified (0 default)");
        output(" create - create a new data object by a child template");
        output(" add - adds the current data object to the sytem");
        output(" modify [#, row, data] - modify a data row, or send the current");
        output("        modified data to the system");
        output(" delete [#] - delete the selected row from the system (0 default)");
        output(" findip [IP Address] - get device(s) by IP");
        output(" show - show the current data object");
        output(" fullupdate - call CSS full update on the current device (must do a get first)");
        output(" (?)help - show this information");
        output(" (q)quit - quit this application");
    }
    
    /**
     * Single output sink for the class; every message goes to standard output.
     */
    private void output(String str)
    {
        System.out.println(str);
    }
    
    public void setDebug(boolean on)
    {
        oper.setDebug(on);
    }
    
    public void setOffline(boolean on)
    {
        oper.setOffline(on);
    }
    
    /**
     * Flags may come in any order, and the later of -online and -offline wins. -props consumes the
     * next argument as the properties file name, but only when one follows. Unknown arguments are
     * ignored. propsName is set before the constructor reads it.
     */
    public static void main(String argv[])
    {
        boolean debug = false;
        boolean offline = false;
        if (argv.length > 0)
        {
            for (int i = 0; i < argv.length; i++)
            {
                String str = argv[i];
                if (str.equals("-debug"))
                    debug = true;
                else if (str.equals("-online"))
                    offline = false;
                else if (str.equals("-offline"))
                    offline = true;
                else if (str.equals("-props") && argv.length > i + 1)
                {
                    propsName = argv[++i];
                }
            }
            
        }
        TestClient tester = new TestClient(debug, offline);
        tester.processInput();
        System.out.println("Thanks for using our program :)");
        // The explicit exit ends the JVM even if the operation thread has not finished.
        System.exit(0);
    }
    /**
     * Static, so the value from main or setPropsFileName is seen by every constructor that passes
     * it to GenOper.
     */
    private static String propsName = "cli.txt";
    private GenOper oper = null;
    private CSHandleTableModel hndlMdl = null;
    private CSDataTableModel dataMdl = null;
    /**
     * Stays null until processInput starts; every keyboard prompt reads from this one reader.
     */
    private BufferedReader keyboardInput = null;
	/**
	 * Runs the GenOper instance; it is started in the constructor and interrupted on quit.
	 */
	private Thread toper = null;
}
