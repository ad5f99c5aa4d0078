/*
 * Shows a modal dialog where the user turns proxy use on or off and edits the proxy host and port,
 * then passes the choice to the AlertController singleton. The constructor fills the form from the
 * controller's current host, port and flag, centers it and shows it. Because the dialog is modal,
 * setVisible(true) blocks the caller until OK or Cancel hides it. The check box keeps sProxySet in
 * step with its state. OK sends that string and the two text fields to setProxy, while Cancel only
 * hides the dialog.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**     
*       This Java Proxy class is part of the AlertTool Developer GUI application.  
*/
public class AlertProxy extends JDialog 
{
  JPanel jPanelProxy = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  TitledBorder titledBorder1;
  JCheckBox jCheckProxy = new JCheckBox();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JTextField jTextHost = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextPort = new JTextField();
  JButton jButtonOk = new JButton();
  JButton jButtonCancel = new JButton();

  /**
   * Holds the proxy flag as the string "true" or "false" and is sent unchanged to setProxy. Only
   * the check box listener changes it, so it stays "false" until that listener runs.
   */
  private String  sProxySet = "false";


  public AlertProxy(JFrame jFrame) 
  {
    super(jFrame, "Proxy Server Preference", true);
    try {
      jbInit();
      pack();
      AlertController.windowCenter(this);
      setVisible(true);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // The window's close box does nothing, so the dialog can only be dismissed with OK or Cancel,
    // and both of them hide it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        this_windowOpened(e);
      }
    });
    titledBorder1 = new TitledBorder("");
    getContentPane().setLayout(borderLayout1);
    jPanelProxy.setLayout(xYLayout1);
    jCheckProxy.setText("Use a proxy server");
    // The listener is added before the stored flag is applied below. Selecting the box for a saved
    // "true" therefore fires it and sets sProxySet to "true". A saved "false" leaves the box
    // unselected, fires no change, and sProxySet keeps its starting "false".
    jCheckProxy.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jCheckProxy_itemStateChanged(e);
      }
    });
    jLabel1.setText("Address:");
    jLabel2.setText("Port:");
    jButtonOk.setText("OK");
    jButtonCancel.setText("Cancel");
    jTextHost.setText(AlertController.getInstance().getProxyHost());
    jTextPort.setText(AlertController.getInstance().getProxyPort());
    // Only a flag that trims to exactly "true" checks the box, since equals is case-sensitive.
    // Null, empty text, "TRUE" or anything else leaves it clear.
    if (AlertController.getInstance().getProxySet() != null && 
       AlertController.getInstance().getProxySet().trim().equals("true"))
    {
      jCheckProxy.setSelected(true);
    }
    else
    {
      jCheckProxy.setSelected(false);
    }
    titledBorder1.setTitle("Proxy Server");
    jPanelProxy.setBorder(titledBorder1);
    getContentPane().add(jPanelProxy, BorderLayout.CENTER);
    jPanelProxy.add(jCheckProxy, new XYConstraints(5, 5, -1, -1));
    jPanelProxy.add(jLabel1, new XYConstraints(25, 30, -1, -1));
    jPanelProxy.add(jTextHost, new XYConstraints(75, 30, 252, -1));
    jPanelProxy.add(jLabel2, new XYConstraints(25, 55, -1, -1));
    jPanelProxy.add(jTextPort, new XYConstraints(55, 55, 35, -1));
    jPanelProxy.add(jButtonOk, new XYConstraints(5, 95, 75, -1));
    jPanelProxy.add(jButtonCancel, new XYConstraints(85, 95, 75, -1));
    
    jButtonOk.setActionCommand("btnOk");
    jButtonOk.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonOk_actionPerformed(e);
      }
    } );
    jButtonCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonCancel_actionPerformed(e);
      }
    });
  } //jbInit()


  void this_windowOpened(WindowEvent e) 
  {
  }
  private void jButtonCancel_actionPerformed(ActionEvent e) 
  {
    // Hides the dialog without calling the controller, so any edits to the host, the port or the
    // check box are dropped.
    setVisible(false);                    
  }
  void jButtonOk_actionPerformed(ActionEvent e) 
  {
    // The wait cursor covers the setProxy call. If that call fails, the message is printed, the
    // cursor is still restored and the dialog closes, so the user sees no error.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    try
    {
      AlertController.getInstance().setProxy(sProxySet, jTextHost.getText(), jTextPort.getText());
    }
    catch (Exception ex)
    {
      System.out.println(ex.getMessage());
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    setVisible(false);
  }
  void jCheckProxy_itemStateChanged(ItemEvent e) 
  {
    // Any other change counts as selected.
    if (e.getStateChange() == ItemEvent.DESELECTED)
    {
      sProxySet = "false";
    }
    else
    {
      sProxySet = "true";
    }
  }
}
