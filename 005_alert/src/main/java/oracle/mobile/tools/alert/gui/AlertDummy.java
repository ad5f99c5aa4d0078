/*
 * Builds and shows a standalone window that lays out an image, a large title, an empty panel with
 * a titled border and New and Delete buttons at fixed coordinates. main sets the system look and
 * feel first. The constructor then centres a frame, makes closing it end the process, fills the
 * panel through jbInit, and packs and shows the frame.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * This is the class which contains the controls of triggers.
 */
public class AlertDummy{
    JPanel jPanelAlert = new JPanel();
    JLabel jLabel1 = new JLabel();
    XYLayout xYLayout1 = new XYLayout();
    ImageIcon imgAlertTriggerWizard = new ImageIcon("images/newhomepageimage.gif");
    MultiLineLabel mllTitle = new MultiLineLabel();
    JPanel panelTable=new JPanel();
    JButton btnNew=new JButton();
    JButton btnDelete = new JButton();

    /**
     * Basic Constructor Initalizes the text, image, labels, buttons, table etc
     * and creates the Title, Table of triggers.
     * 
     */
    public AlertDummy() {
    	JFrame frame = new JFrame();
    	 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = frame.getSize();
         // Each dimension is clamped to the screen so the centring offsets below cannot go
         // negative; for example, a 1200-wide frame on a 1024-wide screen is treated as 1024 wide,
         // which gives x = 0.
         if (frameSize.height > screenSize.height) {
             frameSize.height = screenSize.height;
         }
         if (frameSize.width > screenSize.width) {
             frameSize.width = screenSize.width;
         }
         // The location is half the spare screen space on each axis; for example, a 1024x768
         // screen and a 578x413 frame give (223, 177).
         frame.setLocation((screenSize.width - frameSize.width) / 2,
                 (screenSize.height - frameSize.height) / 2);
         // Closing this window ends the whole JVM with status 0, not just this frame.
         frame.addWindowListener(new WindowAdapter() {
             public void windowClosing(WindowEvent e) {
                 System.exit(0);
             }
         });
        // A failure in jbInit is only printed, and the frame is still packed and shown with
        // whatever components were added before the failure.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        frame.getContentPane().add(jPanelAlert);
        
        frame.pack();
        frame.setVisible(true);
    }

    
    public static void main(String[] args) {
        try {
            // The look and feel is set before any component is created so that the new frame's
            // components pick it up; if this fails, the default look is kept.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        new AlertDummy();
    }
    
    private void jbInit() throws Exception {
        jPanelAlert.setLayout(xYLayout1);
        panelTable.setBorder(new TitledBorder("  This is the list of triggers created by Alert Generator:  "));
        btnNew.setText("btnNew");
        // setLabel sets the same text property as setText, so the button shows "New", not
        // "btnNew"; the same holds for Delete below.
        btnNew.setLabel("New");
        btnDelete.setText("btnDelete");
        btnDelete.setLabel("Delete");
        jLabel1.setIcon(imgAlertTriggerWizard);
        xYLayout1.setHeight(413);
        xYLayout1.setWidth(578);
        mllTitle.setForeground(new Color(0,0,160));    
        jPanelAlert.add(jLabel1,  new XYConstraints(15, 35, 186, 235));
        jPanelAlert.add(mllTitle, new XYConstraints(220, 15, 300, 100));
        jPanelAlert.add(panelTable, new XYConstraints(220,130,340,210));
        jPanelAlert.add(btnNew, new XYConstraints(310,360,80,-1));
        jPanelAlert.add(btnDelete, new XYConstraints(405,360,80,-1));


        // The title gets its text before its wrapping and font settings; it is drawn in dark blue,
        // bold 36-point SansSerif, and is word-wrapped.
        mllTitle.setText("Oracle Mobile Alert Wizard");  
        mllTitle.setPreferredColumns(40);
        mllTitle.setPreferredRows(5);
        mllTitle.setPreferredAspectRatio(4.0F);
        mllTitle.setTextWrapper(WordWrapper.getTextWrapper());
        mllTitle.setFont(new Font("SansSerif", Font.BOLD, 36));
    }
}
