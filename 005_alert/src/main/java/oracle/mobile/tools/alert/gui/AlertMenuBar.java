/*
 * Builds the application menu bar with File, Triggers and Configuration menus and routes each item
 * to the shared AlertController. initMenu first fills the three menu fields through the getJMenu
 * methods and adds them in that order. It then enables or disables the Triggers and Configuration
 * menus and the Refresh item from the controller's connected flag. The handlers open the login or
 * proxy dialogs, start the trigger wizard, drop a trigger and reload the trigger table, or end the
 * process. Failures in Connect, Refresh, Proxy and Delete are only printed to standard output.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * This is the class which contains the controls in Menus. It displays the menu
 * in the MainPage.
 */
public class AlertMenuBar extends JMenuBar {
	private JMenu jMenuFile = new JMenu();
    private JMenu jMenuConfiguration = new JMenu();
    private JMenu jMenuTrigger = new JMenu();
    /**
     * Unlike the other items, Refresh is kept as a field because setMenuEnableDisable toggles it
     * with the connection state.
     */
    private JMenuItem jMenuFileRefresh = new JMenuItem();
            
    /**
     * Basic Constructor, will in-turn call initMenu method.
     * 
     */
    public AlertMenuBar() {
    	initMenu();
    }

    /**
     * This method sets the menu startegy of the menubar. this method is
     * called by the constructor, which will in-turn calls the method to 
     * build menu items. Each menu item(JMenuItem) or JMenu will be build by 
     * individual methods.
     *
     */
    private void initMenu() {        
        // These calls fill the menu fields in place and return nothing, so they must run before
        // the adds below.
        getJMenuFile();
        getJMenuTrigger();
        getJMenuConfiguration();
        
        add(jMenuFile);
        add(jMenuTrigger);
        add(jMenuConfiguration);
        
        // Sets the initial enabled state at construction; the File menu is never disabled, so
        // Connect and Exit work before any connection exists.
        setMenuEnableDisable();
    }

	public void getJMenuFile() {
		JMenuItem jMenuFileConnect = new JMenuItem();
        JMenuItem jMenuFileExit = new JMenuItem();
        
        jMenuFile.setText("File");
        
        jMenuFileConnect.setText("Connect");
        jMenuFileConnect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuFileConnect_actionPerformed(e);
            }
        });
        jMenuFileRefresh.setText("Refresh");
        jMenuFileRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuFileRefresh_actionPerformed(e);
            }
        });
        
        jMenuFileExit.setText("Exit");
        jMenuFileExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuFileExit_actionPerformed(e);
            }
        });
        jMenuFile.add(jMenuFileConnect);
        jMenuFile.add(jMenuFileRefresh);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuFileExit);
	}

    /**
     * Builds a new Preferences submenu with a single Proxy item on each call.
     */
    public JMenu getJMenuPreference(){
    	JMenu jMenuPref = new JMenu();
    	JMenuItem jMenuPrefProxy = new JMenuItem();

    	jMenuPref.setText("Preferences");
    	jMenuPrefProxy.setText("Proxy");
    	jMenuPrefProxy.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			jMenuPrefProxy_actionPerformed(e);
    		}
    	});
    	jMenuPref.add(jMenuPrefProxy);
    	return jMenuPref;
    }
    
    public void getJMenuTrigger() {
        JMenuItem jMenuTriggerAdd = new JMenuItem();
        JMenuItem jMenuTriggerEdit = new JMenuItem();
        JMenuItem jMenuTriggerDelete = new JMenuItem();

        jMenuTrigger.setText("Triggers");
        jMenuTriggerAdd.setText("New");
        jMenuTriggerEdit.setText("Edit");
        jMenuTriggerDelete.setText("Delete");
        jMenuTriggerAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuTriggerAdd_actionPerformed(e);
            }
        });
        jMenuTriggerEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	jMenuTriggerEdit_actionPerformed(e);
            }
        });
        jMenuTriggerDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuTriggerDelete_actionPerformed(e);
            }
        });
        jMenuTrigger.add(jMenuTriggerAdd);
        jMenuTrigger.add(jMenuTriggerEdit);
        jMenuTrigger.add(jMenuTriggerDelete);
    }

    public void getJMenuConfiguration() {
        JMenuItem jMenuConfSender=new JMenuItem();
        JMenuItem jMenuConfText=new JMenuItem();
        JMenuItem jMenuConfVariables=new JMenuItem();
        
        jMenuConfiguration.setText("Configuration");
        jMenuConfSender.setText("Sender");
        jMenuConfText.setText("Text");
        jMenuConfVariables.setText("Text Variables");
        
        // The Configuration menu ends up holding a separator followed by the Preferences submenu.
        jMenuConfiguration.addSeparator();
        jMenuConfiguration.add(getJMenuPreference());
    }
    
    void jMenuFileExit_actionPerformed(ActionEvent e) {
        // Ends the JVM immediately with status 0.
        System.exit(0);
    }
    
    void jMenuFileRefresh_actionPerformed(ActionEvent e) {
        try{
            // Reloads the trigger table through the controller; a failure is printed rather than
            // shown to the user.
            AlertController.getInstance().setTableTrigger();
        }catch(Exception ex){
            System.out.println("Exception in AlertMenuBar, jMenuFileRefresh_action:"+ex.getMessage());
        }
    }
    
    void jMenuFileConnect_actionPerformed(ActionEvent e) {
        try{
            // The login dialog is modal, so setVisible(true) blocks here until the dialog is
            // hidden; the local reference is then dropped.
            AlertLogin alg = AlertController.getInstance().getLogin();
            AlertController.windowCenter(alg);
            alg.setVisible(true);
            alg = null;
        }catch (Exception ex) {
            System.out.println("Exception in AlertMenuBar, jMenuFileRefresh_action:"+ex.getMessage());
        }
    }
    
    void jMenuPrefProxy_actionPerformed(ActionEvent e) {
    	try{
            // The action only constructs AlertProxy with the controller's application frame;
            // anything further happens inside that class.
            new AlertProxy(AlertController.getInstance().getAppFrame());
        }catch(Exception ex){
            System.out.println(ex.getMessage());
        }
    }
    void jMenuTriggerAdd_actionPerformed(ActionEvent e) {
        // New and Edit both open the wizard, passing false here and true for Edit.
        AlertController.getInstance().getWizard(false);
    }
    
    void jMenuTriggerEdit_actionPerformed(ActionEvent e) {
        AlertController.getInstance().getWizard(true);
    }
    
    void jMenuTriggerDelete_actionPerformed(ActionEvent e) {
    	try{
	        // The table is reloaded only after dropTrigger returns; if the drop throws, the reload
	        // is skipped and only the message is printed.
	        AlertController.getInstance().dropTrigger();
	        AlertController.getInstance().setTableTrigger();
    	}catch(Exception ex){
    		System.out.println(ex.getMessage());
    	}
    }

    // this method enables and disables the menu
    public void setMenuEnableDisable() {
        // The connected flag is read once per call, so the menus reflect the state at the time of
        // the most recent call.
        if(AlertController.getInstance().getConnected()) {
        	jMenuTrigger.setEnabled(true);
            jMenuConfiguration.setEnabled(true);
            jMenuFileRefresh.setEnabled(true);
        }
        else {
        	jMenuTrigger.setEnabled(false);
            jMenuConfiguration.setEnabled(false);
            jMenuFileRefresh.setEnabled(false);
        }
    }
}
