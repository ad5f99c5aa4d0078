package oracle.mobile.tools.alert.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * This is the main container class of the tool. It builds the main frame
 * and calls the AlertController to populate the gui with information and
 * perform business tasks.
 */
public class Alert {
    //Attributes -----------------------------------------------------------------
    private boolean _olaf = true; //for OracleLnF set to true
    private boolean _wlaf = false;
    private boolean _jlaf = false;
    //Constructor ----------------------------------------------------------------

    /**
     * Creates a new instance of Alert
     */
    public Alert() {
        // All of the setup runs in one try, so any exception is printed with its message only and
        // the constructor returns, leaving whatever was already shown.
        try {
            //decide wich Look and Feel must be applied
            String laf =
                _olaf ? "oracle.bali.ewt.olaf.OracleLookAndFeel" :
                (_jlaf ? "javax.swing.plaf.metal.MetalLookAndFeel" :
                 "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            // A look-and-feel that cannot be loaded is ignored, so the frame is still built with
            // the current one. This must run before any component is created, because Swing
            // components take their UI from the look-and-feel in place when they are made.
            try {
                // The look-and-feel is only replaced when its class name differs from the one
                // already installed.
                if (!UIManager.getLookAndFeel().getClass().getName().equals(laf))
                    UIManager.setLookAndFeel((LookAndFeel)Class.forName(laf).newInstance());
            } catch (Exception e) {
            }
            // Instanciates the main frame and sets it`s title
            JFrame alertFrame = new JFrame();
            alertFrame.setTitle("Alert Wizard Generation Tool");
            //create the component, that will be inserts content to the main frame
            JComponent contents = jbInit();
            // adds the content component to the main frame
            alertFrame.getContentPane().add(contents, BorderLayout.CENTER);
            // on closing the main window will finish the application
            alertFrame.addWindowListener(new ExitOnCloseListener(null));
            // The menu bar is attached before pack, so the packed size includes it.
            AlertMenuBar amb = new AlertMenuBar();
            alertFrame.setJMenuBar(amb);
            AlertController.getInstance().registryMenuBar(amb);
            // pack runs before the frame is registered and centered, so those steps work with the
            // frame at its packed size.
            alertFrame.pack();
            //register an instance of the main gui frame
            AlertController.getInstance().registryFrame(alertFrame);
            // gets an instance of the login window
            AlertLogin alg = AlertController.getInstance().getLogin();
            //places the login window in the center of the screen
            AlertController.windowCenter(alg);
            //maks the main frame be in the center of the screen
            AlertController.windowCenter(alertFrame);
            //makes visible the main frame window `s
            alertFrame.setVisible(true);
            //makes visible the login window `s.
            alg.setVisible(true);
        alg = null;
        } catch (Exception e) {
            System.out.println("Exception in Alert, main:" + e.getMessage() + ".");
        }
    }

    /**
     * Classe utilizada para finalizar a aplicação quando a janela for fechada.
     */
    static class ExitOnCloseListener extends WindowAdapter {
        //atributos utilizados para o constructor
        final Alert alert;

        /**
         * Event that fhires when the main window is doing the closure.
         * This method will finish the aplication.
         * @param e
         */
        public void windowClosing(WindowEvent e) {
            // Ends the whole JVM, closing the login window and any wizard along with the main
            // frame.
            System.exit(0);
        }

        /**
         * Class constructor, keeps the given alert instance.
         * @param alert
         */
        ExitOnCloseListener(Alert alert) {
            this.alert = alert;
        }
    }

    /**
     * Starts the application.
     * @param args
     */
    public static void main(String[] args) {
        // The constructor does all the work. main returns at once, and the open windows keep the
        // application running.
        new Alert();
    }
    //JBuilder GUI --------------------------------------------------------------------------------

    private JComponent jbInit() throws Exception {
        StatusBar stb = new StatusBar();
        DialogButtonBar dbb = new DialogButtonBar();
        JLabel lblStatus = new JLabel();
        JPanel jPanelAlert = new JPanel(new BorderLayout());
        JLabel jLabel1 = new JLabel();
        // The path is relative to the working directory. If the file is not found, ImageIcon gives
        // an empty icon rather than throwing.
        ImageIcon imgAlertTriggerWizard = new ImageIcon("images/newhomepageimage.gif");
        MultiLineLabel mllTitle = new MultiLineLabel();
        JPanel panelTable = new JPanel();

        panelTable.setLayout(new BorderLayout());
        JScrollPane jScrollPaneTrigger = new JScrollPane();

        JButton btnNew = new JButton();
        JButton btnDelete = new JButton();
        JButton btnEdit = new JButton();
        jPanelAlert.setLayout(new XYLayout());
        panelTable.setBorder(new TitledBorder("  This is the list of triggers currently defined:  "));
        jLabel1.setIcon(imgAlertTriggerWizard);
        mllTitle.setForeground(new Color(0, 0, 160));
        jPanelAlert.add(jLabel1, new XYConstraints(15, 35, 186, 235));
        jPanelAlert.add(mllTitle, new XYConstraints(220, 15, 300, 100));
        jPanelAlert.add(panelTable, new XYConstraints(220, 130, 400, 210));
        jPanelAlert.add(dbb, new XYConstraints(290, 350, -1, -1));
        dbb.add(btnNew);
        dbb.add(btnEdit);
        dbb.add(btnDelete);
        mllTitle.setText("Oracle Mobile Alert Wizard");
        mllTitle.setPreferredColumns(40);
        mllTitle.setPreferredRows(5);
        mllTitle.setPreferredAspectRatio(4.0F);
        mllTitle.setTextWrapper(WordWrapper.getTextWrapper());
        mllTitle.setFont(new Font("SansSerif", Font.BOLD, 36));
        btnNew.setLabel("New");
        btnNew.addActionListener(new NewActionListener());
        btnEdit.setLabel("Edit");
        btnEdit.addActionListener(new EditActionListener());
        btnDelete.setLabel("Delete");
        btnDelete.addActionListener(new DeleteActionListener());
        stb.add(lblStatus);
        lblStatus.setText("Not Connected.");
        // The status bar is handed to the controller, which can later replace the "Not Connected."
        // text.
        AlertController.getInstance().registryStatusBar(stb);
        JTable jTableColumn = new JTable();
        jTableColumn.sizeColumnsToFit(false);
        jTableColumn.setRowHeight(25);
        jTableColumn.setColumnSelectionAllowed(false);
        jTableColumn.setCellSelectionEnabled(false);
        // At most one trigger row can be selected at a time.
        jTableColumn.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTableColumn.addMouseListener(new TableMouseListener());

        // The controller keeps this table and fills it through setTableTrigger.
        AlertController.getInstance().registryTableTrigger(jTableColumn);
        jPanelAlert.add(stb, new XYConstraints(0, 390, 650, -1));
        panelTable.add(jScrollPaneTrigger, BorderLayout.CENTER);
        jScrollPaneTrigger.getViewport().add(jTableColumn, null);
        jPanelAlert.setSize(850, 650);

        return jPanelAlert;
    }

    /**
     * These listeners only forward to the public event methods below.
     */
    class NewActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnNew_actionPerformed(e);
        }

    }

    class EditActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnEdit_actionPerformed(e);
        }

    }

    class DeleteActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            btnDelete_actionPerformed(e);
        }

    }

    class TableMouseListener implements MouseListener {
        public TableMouseListener() {
            super();
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseClicked(MouseEvent e) {
            jTableColumn_mouseClicked(e);
        }
    }

    private void jTableColumn_mouseClicked(MouseEvent e) {
        // Only a double click opens the wizard, with the same true argument as the Edit button.
        // Unlike that button, it does not check the connection; the wizard refreshes the table.
        if (e.getClickCount() == 2)
            AlertController.getInstance().getWizard(true);
    }
    //Events ----------------------------------------------------------------------------------------------------------

    /**
     * Event that opens the wizard for creating a new trigger.
     * @param e
     */
    public void btnNew_actionPerformed(ActionEvent e) {
        // All three buttons do nothing while not connected. The trigger table is reloaded as soon
        // as the controller call returns.
        if (AlertController.getInstance().getConnected()) {
            AlertController.getInstance().getWizard(false);
            AlertController.getInstance().setTableTrigger();
        }

    }

    /**
     * Event that opens the wizard for editing the selected trigger.
     * @param e
     */
    public void btnEdit_actionPerformed(ActionEvent e) {
        if (AlertController.getInstance().getConnected()) {
            AlertController.getInstance().getWizard(true);
            AlertController.getInstance().setTableTrigger();
        }
    }

    /**
     * Event that drops the selected trigger and refreshes the table.
     * @param e
     */
    public void btnDelete_actionPerformed(ActionEvent e) {
        if (AlertController.getInstance().getConnected()) {
            AlertController.getInstance().dropTrigger();
            AlertController.getInstance().setTableTrigger();
        }
    }
}
