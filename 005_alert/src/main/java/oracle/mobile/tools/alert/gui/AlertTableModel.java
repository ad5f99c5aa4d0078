/*
 * Supplies JTable data for five views of the alert tool: a table's column details, a wizard column
 * list with a trigger checkbox per column, the stored triggers, the stored senders, and a grid
 * supplied by the caller. The mode string given to the constructor is kept in sWhat. It picks both
 * the populate method that fills the data array and the header set that getColumnCount and
 * getColumnName return. Rows come from the AlertController singleton, except in source mode, which
 * uses the caller's array. For triggers, iTriggerID keeps each row's trigger ID in row order, so
 * callers can map a selected row back to its trigger.
 */
package oracle.mobile.tools.alert.gui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import oracle.mobile.tools.alert.db.AlertTableColumns;
import oracle.mobile.tools.alert.db.AlertTriggerSender;
import oracle.mobile.tools.alert.db.AlertTriggerTableColumns;

/**     
*       This Java AlertTableModel class is part of the AlertTool Developer GUI application.  
*/
public class AlertTableModel extends AbstractTableModel
{
  /**
   * Mode keys passed as the constructor's what argument. Each one selects one populate method and
   * one header array below.
   */
  static final String WIZARD_TABLE   = "WT";
  static final String SHOW_TABLE     = "ST";
  static final String SHOW_TRIGGERS  = "STR";
  static final String SHOW_SENDER    = "SND";
  static final String SHOW_SOURCE    = "SRC";
  
  static final String[] columnNames = {" Column Name ", " Type ", " Size ", " Null "};
  static final String[] wizardColumns = {" Column Name ", " Fire Trigger? "};
  static final String[] triggerColumns = {" Trigger Name ", " Table Name "};
  static final String[] senderColumns = { " Sender ID  ", " Sender Name ", " Sender Address ", " Sender Address Type", " Sender Description " };
  static final String[] sourceColumns = {" Primary Key (Join) ", " Forenign Key (Display) "};
  
  /**
   * Row-major cell store. Every populate method replaces it, and its first dimension is the row
   * count.
   */
  Object[][] data;
  int[]      iTriggerID = null;

  /**
   * Defaults to the column-details view when what is null or blank.
   */
  String sWhat = SHOW_TABLE;
    
  public AlertTableModel(String schema, String table, String what)
  {
    this(schema, table, what, null);
  }

  public AlertTableModel(String schema, String table, String what, Object[][] tableData)
  {
    try
    {
      if (what != null && !what.trim().equals(""))
      {
        sWhat = what;
      }

      // sWhat is trimmed before each comparison here. If a populate method throws before assigning
      // data, the exception is printed and data stays null.
      if (sWhat.trim().equals(SHOW_TABLE))
      {
        populateTable(schema, table);
      }
      else if (sWhat.trim().equals(WIZARD_TABLE))
      {
        populateWizard(schema, table);
      }
      else if (sWhat.trim().equals(SHOW_TRIGGERS))
      {
        populateTrigger();
      }
      else if (sWhat.trim().equals(SHOW_SENDER))
      {
        populateSender();
      }
      else if (sWhat.trim().equals(SHOW_SOURCE))
      {
        addSource(tableData);
      }
    }
    catch (Exception e)
    {
      System.out.println("Exception in AlertTableModel(schema, table, what, tableData):" + e.getMessage() + ".");
    }
  }
  
  /**
   * The count is the length of the header array for the mode, so source mode has two columns. A
   * mode that matches none of the keys gives zero.
   */
  public int getColumnCount() 
  {
    int count = 0;
    if (sWhat.equals(SHOW_TABLE))
    {
      count = columnNames.length;
    }
    else if (sWhat.equals(WIZARD_TABLE))
    {
      count = wizardColumns.length;
    }
    else if (sWhat.equals(SHOW_TRIGGERS))
    {
      count = triggerColumns.length;
    }
    else if (sWhat.equals(SHOW_SENDER))
    {
      count = senderColumns.length;
    }
    else if (sWhat.equals(SHOW_SOURCE))
    {
      count = sourceColumns.length;
    }
    return count;
  }

  public int getRowCount() 
  { 
    return data.length; 
  }

  public String getColumnName(int col) 
  {
    String sCol = "";
    if (sWhat.equals(SHOW_TABLE))
    {
      sCol = columnNames[col];
    }
    else if (sWhat.equals(WIZARD_TABLE))
    {
      sCol = wizardColumns[col];
    }
    else if (sWhat.equals(SHOW_TRIGGERS))
    {                                  
      sCol = triggerColumns[col];
    }
    else if (sWhat.equals(SHOW_SENDER))
    {
      sCol = senderColumns[col];
    }
    else if (sWhat.equals(SHOW_SOURCE))
    {
      sCol = sourceColumns[col];
    }

    return sCol;
  }

  public Object getValueAt(int row, int col) 
  {
    return data[row][col];
  }
  
  public void populateTable(String schema, String table) throws Exception 
  {
    Vector  v = AlertController.getInstance().getColumns(schema, table);
    data      = new Object[v.size()][4];

    for (int j=0; j<v.size(); j++)
    {
      data[j][0] = ((AlertTableColumns)v.elementAt(j)).getColumnName();
      data[j][1] = ((AlertTableColumns)v.elementAt(j)).getTypeName();
      // The size is boxed as an Integer so that getColumnClass reports Integer for that column.
      data[j][2] = new Integer(((AlertTableColumns)v.elementAt(j)).getColumnSize());
      data[j][3] = ((AlertTableColumns)v.elementAt(j)).getIsNull();
    } 
  }

  public void populateWizard(String schema, String table) throws Exception 
  {
    Vector  v = AlertController.getInstance().getColumns(schema, table);
    data      = new Object[v.size()][2];

    for (int j=0; j<v.size(); j++)
    {
      data[j][0] = ((AlertTableColumns)v.elementAt(j)).getColumnName();
      // Every column starts unchecked. The Boolean value makes getColumnClass report Boolean,
      // which JTable shows as a check box that setValueAt later updates.
      data[j][1] = new Boolean(false);
    } 
  }

  public void populateTrigger() throws Exception 
  {
    Vector  v     = AlertController.getInstance().getTriggers();
    data          = new Object[v.size()][3];
    iTriggerID    = new int[v.size()];
    
    for (int j=0; j<v.size(); j++)
    {
      // Names are qualified as schema.name; for example, schema HR and trigger T1 give "HR.T1".
      data[j][0] = (((AlertTriggerTableColumns)v.elementAt(j)).getTriggerSchema()) +
                       "." + (((AlertTriggerTableColumns)v.elementAt(j)).getTriggerName());
      data[j][1] = (((AlertTriggerTableColumns)v.elementAt(j)).getTableSchema()) +
                     "." + (((AlertTriggerTableColumns)v.elementAt(j)).getTableName());
      // iTriggerID[j] belongs to row j, so reordering or removing rows in data alone would break
      // the mapping.
      iTriggerID[j] = ((AlertTriggerTableColumns)v.elementAt(j)).getTriggerID();
    } 
  }
  
  public void populateSender() throws Exception 
  {
    Vector  v = AlertController.getInstance().getSenders();
    data      = new Object[v.size()][5];
    
    for (int j=0; j<v.size(); j++)
    {
      data[j][0] = new Integer(((AlertTriggerSender)v.elementAt(j)).getSenderID());
      data[j][1] = ((AlertTriggerSender)v.elementAt(j)).getSenderName();
      data[j][2] = ((AlertTriggerSender)v.elementAt(j)).getSenderAddress();
      data[j][3] = ((AlertTriggerSender)v.elementAt(j)).getSenderAddressType();
      data[j][4] = ((AlertTriggerSender)v.elementAt(j)).getSenderDescription();
    } 
  }
  
  public void addSource(Object[][] tableData) throws Exception 
  {
    if (tableData == null)
    {
      // A null grid becomes an empty 0x2 array, so getRowCount returns 0 instead of failing.
      data = new Object[0][2];
    }
    else
    {
      // The caller's array is kept, not copied, so edits made through setValueAt also change the
      // caller's array.
      data = tableData;
    }
  }
  
  /**
   * The class of the value in row 0 picks the renderer and editor for the whole column. Every row
   * must hold the same type in that column. With no rows, or a null in row 0, it is Object.
   */
  public Class getColumnClass(int c) 
  {
    return data.length > 0 && getValueAt(0, c) != null ? getValueAt(0, c).getClass() : Object.class;
  }

  public boolean isCellEditable(int row, int col) 
  {
    // Only the wizard's "Fire Trigger?" column is editable; column indices are model indices
    boolean bEdit = false;
    if (sWhat.trim().equals(WIZARD_TABLE))
    {
      if (col < 1)  // Table Columns
      {
        bEdit = false;
      }
      else
      {
        bEdit = true;
      }
    }
    return bEdit;
  }

  public void setValueAt(Object value, int row, int col) 
  {
    // Stores the value without a type check, then fires an event that tells listening views to
    // redraw that cell.
    data[row][col] = value;
    fireTableCellUpdated(row, col);
  }
  
  public int[] getTriggerID()
  {
    // Null unless the model was built in trigger mode. The array itself is returned, so changes
    // made by the caller affect this model.
    return iTriggerID;
  }
}
