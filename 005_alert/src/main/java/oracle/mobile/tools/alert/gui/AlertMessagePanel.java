package oracle.mobile.tools.alert.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class is used to display the labels and value of them in the 
 * Wizard-Tabs.
 */
public class AlertMessagePanel extends JPanel {
    private String sSpaces="   ";
    private JTextField jTextField1=new JTextField();
    private BorderLayout borderLayout1 = new BorderLayout();
    
    /**
     * Basic Constructor
     * String type parameter forms a message it will be displayed 
     * in the south panel of this JPanel.
     * @param message : String type.
     * 
     */
    public AlertMessagePanel(String message) {
        try {
            // String.valueOf turns a null message into "null". Every message is shown after three
            // leading spaces.
            jTextField1.setText(sSpaces.concat(String.valueOf(message)));
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        jTextField1.setEditable(false);
        jTextField1.setOpaque(false);
        this.setLayout(borderLayout1);
        // Only the SOUTH region is filled, so the field spans the panel width and the area above
        // it stays empty.
        this.add(jTextField1,BorderLayout.SOUTH);
    }
    public void setMessage(String message ){
        jTextField1.setText(sSpaces.concat(String.valueOf(message)));
    }
}
