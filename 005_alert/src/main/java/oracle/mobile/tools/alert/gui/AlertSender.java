/*
 * Edits one alert sender (name, address type, address and description) in a dialog and saves it
 * through the AlertController singleton. A senderID above zero makes the constructor load that
 * sender into the fields, while zero starts a blank form that the first successful save inserts.
 * Apply and Finish both run saveSender, which checks the required fields, inserts or updates, and
 * reports a duplicate through the shared message dialog. Finish hides the form only when the save
 * succeeded. The constructor packs the dialog but never shows it, so the caller must make it
 * visible.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.mobile.tools.alert.db.AlertTriggerSender;

public class AlertSender extends JDialog 
{    
  private JPanel panelSender = new JPanel();
  private XYLayout xYLayout1 = new XYLayout();
  
  private JLabel lblSenderName = new JLabel();
  private JTextField txtFieldSenderName = new JTextField();
  private JLabel lblAddressType = new JLabel();
  private JComboBox cmbAddressType = new JComboBox();
  private JLabel lblAddress = new JLabel();
  private JTextField txtFieldAddress = new JTextField();
  private JLabel lblDescription = new JLabel();                             
  private JTextField txtFieldDescription = new JTextField();
  private DialogButtonBar dbb = new DialogButtonBar();
  private JButton btnApply = new JButton();
  private JButton btnCancel = new JButton();
  private JButton btnFinish = new JButton();
                              
  /**
   * Zero means the sender is not stored yet. After a successful insert it holds the ID the
   * controller returned, so later saves become updates.
   */
  private int     iSenderID = 0;
  /**
   * One message dialog is reused for every validation and duplicate message, and its text is
   * replaced before each showing.
   */
  private AlertMessageDialog amd = new AlertMessageDialog("");
  
  
  public AlertSender(JFrame parent, String title, boolean modal, int senderID)
  {
    super(parent,title,modal);
    try
    {
      iSenderID = senderID;
      jbInit();
      pack();                 
    }
    catch (Exception e)
    {
      System.out.println("Exception in AlertSender, AlertSender(parent, title, modal, senderID):" + e.getMessage() + ".");
    }
  }

  private void jbInit() throws Exception
  {              
    panelSender.setLayout(xYLayout1);
        
    xYLayout1.setHeight(204);
    xYLayout1.setWidth(382);
        
    lblSenderName.setText("Sender Name:");
    lblAddressType.setText("Address Type:");
    cmbAddressType.setPreferredSize(new Dimension(4, 21));
    // The box is disabled, so the user cannot change the type. It shows "phone" for a new sender,
    // or the loaded sender's type.
    cmbAddressType.setEnabled(false);
    lblAddress.setText("Address:");
    lblDescription.setText("Description:");
    btnApply.setText("Apply");
    btnApply.addActionListener(new java.awt.event.ActionListener()
      { public void actionPerformed(ActionEvent e)
        {
          btnApply_actionPerformed(e);
        }
      });
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener()
      { public void actionPerformed(ActionEvent e)
        {
          btnCancel_actionPerformed(e);
        }
      });
    btnFinish.setText("Finish");
    btnFinish.addActionListener(new java.awt.event.ActionListener()
      { public void actionPerformed(ActionEvent e)
        {
          btnFinish_actionPerformed(e);
        }
      });
    dbb.add(btnCancel, DialogButtonBar.CONSTRAINT_CANCEL);
    dbb.add(btnApply, DialogButtonBar.CONSTRAINT_APPLY);
    dbb.add(btnFinish, DialogButtonBar.CONSTRAINT_FINISH);
                  
    this.getContentPane().add(panelSender);
    panelSender.add(lblSenderName, new XYConstraints(15, 10, -1, -1));
    panelSender.add(txtFieldSenderName, new XYConstraints(100, 10, 270, -1));
    panelSender.add(lblAddressType, new XYConstraints(15, 40, -1, -1));
    panelSender.add(cmbAddressType, new XYConstraints(100, 40, 150, -1));
    panelSender.add(lblAddress, new XYConstraints(15, 70, -1, -1));
    panelSender.add(txtFieldAddress, new XYConstraints(70, 70, 300, -1));
    panelSender.add(lblDescription, new XYConstraints(15, 100, -1, -1));
    panelSender.add(txtFieldDescription, new XYConstraints(90, 100, 280, -1));
    panelSender.add(dbb, new XYConstraints(15, 160, -1, -1));

    // Fills the two choices and selects index 0 ("phone") before any stored sender is loaded, so
    // setSender can then select the saved type from the list.
    setCmbAddressType(0);

    if (iSenderID > 0)
    {
      loadSender();
    }
  }

  private void loadSender()
  {
    try
    {
      if (iSenderID > 0)
      {
        setSender(AlertController.getInstance().getSender(iSenderID));
      }
    }
    catch (Exception e)
    {
      System.out.println("Exception in AlertSender, loadSender():" + e.getMessage() + ".");
    }
  }

  private AlertTriggerSender getSender()
  {
    AlertTriggerSender ats = null;
    try
    {
      // Builds the record from the current fields with the ID held in iSenderID. The selected type
      // is lower-cased to match the lower-case items added to the box. If construction throws, the
      // message is printed and null is returned.
      ats = new AlertTriggerSender(  iSenderID,
                                    txtFieldSenderName.getText(), 
				                            txtFieldAddress.getText(),
                                    ((String)cmbAddressType.getSelectedItem()).toLowerCase(),
                                    txtFieldDescription.getText() );                              
    }
    catch (Exception e)
    {
      System.out.println("Exception in AlertSender, getSender():" + e.getMessage() + ".");
    }
    return ats;
  }

  private void setSender(AlertTriggerSender ats)
  {
    try
    {
      iSenderID = ats.getSenderID();
      txtFieldSenderName.setText(ats.getSenderName());
      // For a non-editable JComboBox, a stored type that is not one of the listed items leaves the
      // current selection, "phone", in place.
      cmbAddressType.setSelectedItem(ats.getSenderAddressType()); 
      txtFieldAddress.setText(ats.getSenderAddress());
      txtFieldDescription.setText(ats.getSenderDescription());
    }
    catch (Exception e)
    {
      System.out.println("Exception in AlertSender, setSender(ats):" + e.getMessage() + ".");
    }
  }
    
  private void setCmbAddressType(int selectedIndex)
  {
    try
    {
      // Items are appended on every call, so calling this more than once would list each type
      // twice.
      cmbAddressType.addItem("phone");
      cmbAddressType.addItem("email");
      // Zero, negatives and indices above the list size fall back to index 0. The constructor
      // passes 0, so "phone" is selected.
      if (selectedIndex <= 0 || selectedIndex > cmbAddressType.getModel().getSize())
      {
        cmbAddressType.setSelectedIndex(0);
      }
      else
      {
        cmbAddressType.setSelectedIndex(selectedIndex);
      }
    }
    catch (Exception e)
    {
      System.out.println("Exception in AlertSender, setCmbAddressType(selectedIndex):" + e.getMessage() + ".");
    }
  }
  
  private void btnCancel_actionPerformed(ActionEvent e)
  {
    setVisible(false);
  }

  private void btnApply_actionPerformed(ActionEvent e)
  {
    saveSender();
  }

  private void btnFinish_actionPerformed(ActionEvent e)
  {
    // Only a successful save hides the dialog. A failed check or a duplicate leaves it open with
    // the fields as the user typed them.
    boolean bFinish = saveSender();
    if (bFinish)
    {
      amd = null;
      setVisible(false);
    }
  }

  private boolean verifySender()
  {
    boolean bMsg = true;
    // The name is checked first, so when both fields are blank only the name message shows. Text
    // made only of whitespace counts as blank.
    if (txtFieldSenderName == null || txtFieldSenderName.getText().trim().equals(""))
    {
      bMsg = false;
      amd.setMessage("Please enter a Sender Name.");
    }
    else if (txtFieldAddress == null || txtFieldAddress.getText().trim().equals(""))
    {
      bMsg = false;
      amd.setMessage("Please enter an Address to Sender.");
    }
    
    if (!bMsg)
    {
      AlertController.windowCenter(amd);
      amd.setVisible(true);
    }
    return bMsg;
  }

  private boolean saveSender()
  {
    boolean bVerify = verifySender();
    if (bVerify)
    {
      // -10000 is a sentinel meaning there is no update result yet. Only -1 from insertSender or
      // updateSender is treated as a duplicate.
      int iMsg = -10000;
      if (iSenderID == 0)
      {
        iSenderID = AlertController.getInstance().insertSender(getSender());
      }
      else if (iSenderID > 0)
      {
        iMsg = AlertController.getInstance().updateSender(getSender());
      }
      // For example, a new sender whose insert returns -1 has iSenderID reset to 0, so the next
      // save tries an insert again. The user sees the duplicate message and the method returns
      // false. An update that returns -1 keeps its existing ID.
      if (iSenderID == -1 || iMsg == -1)
      {
        iMsg = -10000;
        if (iSenderID == -1)
        {
          iSenderID = 0;
        }
        amd.setMessage("Sender already exists. Please change name or address."); 
        AlertController.windowCenter(amd);
        amd.setVisible(true);
        bVerify = false;
      }
    }
    return bVerify;
  }
}
