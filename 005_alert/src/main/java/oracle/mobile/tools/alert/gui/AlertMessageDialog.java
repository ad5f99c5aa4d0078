package oracle.mobile.tools.alert.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * This is the class which contains the controls to display the message.
 */
public class AlertMessageDialog extends JDialog {
    JPanel jPanelMessage = new JPanel();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    String sMessage = "";
    JTextPane jTextPaneMessage = new JTextPane();
    XYLayout xYLayout1 = new XYLayout();

    /**
     * Constructor
     * String type parameter is passed to this method,  
     *  to be used as message and this message will be displayed in the dialog.
     * @param message  : String Type
     */
    public AlertMessageDialog(String message) {
        try {
            // A null or blank message leaves sMessage as "", so the pane is empty.
            if (message != null && !message.trim().equals("")) {
                sMessage = message;
            }
            jbInit();
            pack();
            AlertController.windowCenter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // The dialog is modal, so setVisible(true) blocks until OK hides it.
        setModal(true);
        jPanelMessage.setLayout(xYLayout1);
        jButtonOK.setText("OK");
        jTextPaneMessage.setMargin(new Insets(5, 15, 5, 15));
        jTextPaneMessage.setOpaque(false);
        // Disabled and non-opaque, the pane cannot take focus or selection, shows the dialog
        // background and draws text in the disabled colour.
        jTextPaneMessage.setEnabled(false);
        jTextPaneMessage.setText(sMessage);
        jTextPaneMessage.setEditable(false);
        jTextPaneMessage.setFont(new Font("Serif", Font.BOLD, 14));
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOK_actionPerformed(e);
            }
        });
        // jPanel1 is added here and then again to the content pane. A component has only one
        // parent, so the second add moves it to SOUTH.
        jPanelMessage.add(jPanel1, new XYConstraints(0, 263, 400, -1));
        jPanel1.add(jButtonOK, null);

        jPanelMessage.add(jTextPaneMessage, new XYConstraints(2, 10, 394, 68));
        getContentPane().add(jPanelMessage, BorderLayout.CENTER);
        getContentPane().add(jPanel1,BorderLayout.SOUTH);
    }

    /**
     * This method will display the message
     * @param message : String Type
     */
    public void setMessage(String message) {
        if (message != null) {
            // A null message keeps the current text. Unlike the constructor, a blank message is
            // applied.
            jTextPaneMessage.setText(message);
        }
    }

    void jButtonOK_actionPerformed(ActionEvent e) {
        // The dialog is hidden, not disposed, so it can be shown again.
        setVisible(false);
    }
}
