/*
 * Shows a modal login dialog that collects a username, password and connect string and asks the
 * shared AlertController to open a connection. The constructor builds the controls in jbInit, then
 * packs and centres the dialog. OK, or Enter in the username or password field, calls
 * setConnection on the event thread. The dialog is hidden only on success; otherwise it stays open
 * with an error in the status bar. Cancel hides it without connecting. A nested Thread class can
 * run the same setConnection call and hold its result.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * This is the class which contains the controls of Login.
 */
public class AlertLogin extends JDialog {
    private JPanel jPanelLogin=new JPanel();
    private XYLayout xYLayout1=new XYLayout();
    private JLabel jLabelUser=new JLabel();
    private JLabel jLabelPassword=new JLabel();
    private JLabel jLabelConnectString=new JLabel();
	private JLabel lblStatus=new JLabel();
	private JTextField jTextUserName=new JTextField();
	private JPasswordField jPasswordField=new JPasswordField();
	private JButton jButtonOk=new JButton();
	private JButton jButtonCancel=new JButton();
	private DialogButtonBar dbb = new DialogButtonBar();
	private StatusBar sb = new StatusBar();
	/**
	 * Holds the result of the last setConnection call; it persists across clicks and is not reset
	 * before a new attempt.
	 */
	private boolean bConnect=false;
	XYLayout xYLayout2 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * The list is filled from the controller when the dialog is constructed, so
	 * AlertController.getInstance() must already be usable before any AlertLogin exists.
	 */
	JComboBox cmbBoxConnectString = new JComboBox(AlertController.getInstance().getConnectString());
	JLabel jLabel2 = new JLabel();
	
	/**
     * Basic Constructor Initalizes the text, labels and buttons.
     * The constructor take the Jframe which is used as Owner of this JDialog.
     * */ 
    public AlertLogin(JFrame jAppFrame) {
        // The dialog is modal, so setVisible(true) blocks the caller until the dialog is hidden by
        // OK or Cancel.
        super(jAppFrame, "Login", true);
        try {
            jbInit();
            pack();
            AlertController.windowCenter(this);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

	private void jbInit() throws Exception {
		// The window close box does nothing, so the dialog can only be dismissed through Cancel or
		// a successful OK.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			// Focus goes to the username field when the dialog is first shown.
			public void windowOpened(WindowEvent e) {
				this_windowOpened(e);
			}
		});
		jPanelLogin.setLayout(xYLayout2);
		xYLayout1.setWidth(400);
		xYLayout1.setHeight(150);
		jLabelUser.setText("Username:");
		jLabelPassword.setText("Password:");
		jLabelConnectString.setText("Connect String:");
		jTextUserName.setToolTipText("Username");
		jPasswordField.setToolTipText("Password");
		cmbBoxConnectString.setToolTipText("Connect String");
		// Pressing Enter in the password or username field clicks OK through doClick, so keyboard
		// and mouse logins follow one path.
		jPasswordField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fields_actionPerformed(e);
			}
		});
		jTextUserName.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fields_actionPerformed(e);
			}
		});
		// Selecting all text on focus lets a retry overwrite the previous entry just by typing.
		jPasswordField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				jPasswordField_focusGained(e);
			}
		});
		jTextUserName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				jTextUserName_focusGained(e);
			}
		});
		jButtonOk.setText("OK");
		jButtonCancel.setText("Cancel");
		jLabel1.setText("     ");
		// The combo box is editable, so a connect string that is not in the controller's list can
		// be typed in.
		cmbBoxConnectString.setEditable(true);
		jButtonOk.setActionCommand("btnOk");
		jButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOk_actionPerformed(e);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		jPanelLogin.add(jLabelUser, new XYConstraints(15, 15, -1, -1));
		jPanelLogin.add(jLabelPassword, new XYConstraints(15, 40, -1, -1));
		jPanelLogin.add(jLabelConnectString, new XYConstraints(15, 65, -1, -1));
		jPanelLogin.add(jTextUserName, new XYConstraints(110, 15, 250, -1));
		jPanelLogin.add(jPasswordField, new XYConstraints(110, 40, 250, -1));
		jPanelLogin.add(dbb, new XYConstraints(100, 100, -1, -1));
		jPanelLogin.add(jLabel1, new XYConstraints(163, 132, -1, 12));
		jPanelLogin.add(cmbBoxConnectString, new XYConstraints(110, 65, 251, 22));
		jPanelLogin.add(jLabel2, new XYConstraints(369, 44, 11, 22));
		dbb.add(jButtonOk);
		dbb.add(jButtonCancel);

		getContentPane().add(jPanelLogin, BorderLayout.NORTH);
		getContentPane().add(sb, BorderLayout.SOUTH);
		sb.add(lblStatus);
		lblStatus.setText("Enter username, password and connect string. ");
	}
    
    void this_windowOpened(WindowEvent e) {
        jTextUserName.requestFocus();
    }

    private void jButtonCancel_actionPerformed(ActionEvent e) {
        setVisible(false);
    }

    void jButtonOk_actionPerformed(ActionEvent e) {
    	lblStatus.setText("Connecting...");
        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        
        // Only a non-blank username triggers setConnection, and all three values are trimmed. The
        // combo box's selected item, typed or chosen, is read as a String. With a blank username,
        // bConnect keeps whatever value it had before.
        if(jTextUserName!=null && !jTextUserName.getText().trim().equals("")){
			bConnect = AlertController.getInstance().setConnection(jTextUserName.getText().trim()
					,jPasswordField.getText().trim()
					,((String)cmbBoxConnectString.getSelectedItem()).trim());
        }
        
        // On success the dialog hides, which releases a modal caller. On failure it stays open and
        // focus returns to the username field for another try.
        if(bConnect){
            lblStatus.setText("Connected.");
            setVisible(false);
        }else{
            lblStatus.setText("Invalid username, password or connect string. Try again!");
            jTextUserName.requestFocus();
        }
        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    void jTextUserName_focusGained(FocusEvent e) {
        jTextUserName.selectAll();
    }

    void jPasswordField_focusGained(FocusEvent e) {
        jPasswordField.selectAll();
    }
    void cmbBoxConnectString_focusGained(FocusEvent e) {
        
    }

    void fields_actionPerformed(ActionEvent e) {
        // Sends Enter through the OK button's listener, including its status text and cursor
        // changes.
        jButtonOk.doClick();
    }
    
    /**
     * Runs setConnection on its own thread and stores the outcome. getConnect returns false until
     * run has finished with a successful connection, so read it after join() for the result to be
     * visible.
     */
    static class AlertLoginConnect extends Thread{
    	final AlertLogin owner;
    	boolean bConnect=false;
    	String sUsername="";
    	String sPassword="";
    	String sConnectString="";
    	public AlertLoginConnect(AlertLogin owner, String username, String password, String connect_string){
    		this.owner=owner;
    		this.bConnect = false;
    		this.sUsername = "";
    		this.sPassword = "";
    		this.sConnectString = "";
    		this.sUsername = username;
    		this.sPassword = password;
    		this.sConnectString = connect_string;
    	}
    	public void run(){
    		bConnect = AlertController.getInstance().setConnection(this.sUsername
							,this.sPassword
							,this.sConnectString);
    	}
    	public boolean getConnect(){
    		return bConnect;
    	}
    }
}
