/*
 * Builds a fixed-layout search window with an options column holding save, alter and close
 * buttons, a search panel with a text field, a combo box and a search button, a results table
 * inside a scroll pane, and a logo strip. The constructor calls initialize, which asks
 * getJContentPane for the root panel. That getter pulls in every panel and widget through the lazy
 * getters, so all components, the table included, exist once construction returns. Subclasses fill
 * the combo box, install a table model and attach listeners to the alter and search buttons
 * through the protected getters; only the close button is wired here.
 */
package gui.consultas;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import util.GuiConstantes;

/**
 * Each child component lives in a field that starts null and is created on the first call to its
 * getter, so later getter calls return the same instance that is already placed in the layout.
 */
public class InternalConsulta extends JInternalFrame {

	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel pnEsquerdo = null;
	private JButton btInserir = null;
	private JButton bt_alterar = null;
	private JButton bt_fechar = null;
	private JPanel pn_logomarca = null;
	private JLabel lb_logo = null;
	private JPanel pnPesquisa = null;
	private JTextField tfCampoConsulta = null;
	private JLabel lb_consulta = null;
	private JButton btPesquisar = null;
	private JPanel pnResultados = null;
	private JLabel bl_escolhaAtributo = null;
	private JComboBox cb_busca = null;
	private JScrollPane sp_tabela = null;
	private JTable tb_resultados = null;

	public InternalConsulta(String operacao) {
		// The title comes from the caller; the flags make the frame closable and iconifiable but
		// neither resizable nor maximizable.
		super(operacao, false, true, false, true);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Position and size come from shared constants, so every search window opens at the same
		// spot and size; the child bounds below are absolute pixels inside it.
		this.setBounds(GuiConstantes.X_INTERNAL, GuiConstantes.Y_INTERNAL, GuiConstantes.LARGURA_INTERNAL, GuiConstantes.ALTURA_INTERNAL);
		this.setContentPane(getJContentPane());
		// Visibility is set before a subclass constructor body runs, so subclasses fill the combo
		// box and table model on a frame that is already showing.
		this.setVisible(true);
	}

	/**
	 * Returns this frame itself, typed as a plain JInternalFrame.
	 */
	public JInternalFrame getJanela(){
		return this;
	}
	
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout each child is placed only by its setBounds rectangle; a child
			// added without bounds would have zero size.
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(getPnEsquerdo(), null);
			jContentPane.add(getPn_logomarca(), null);
			jContentPane.add(getPnPesquisa(), null);
			jContentPane.add(getPnResultados(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes pnEsquerdo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnEsquerdo() {
		if (pnEsquerdo == null) {
			pnEsquerdo = new JPanel();
			pnEsquerdo.setLayout(null);
			pnEsquerdo.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Opções", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			pnEsquerdo.setBackground(new Color(238, 238, 238));
			pnEsquerdo.setBounds(new Rectangle(11, 13, 143, 311));
			pnEsquerdo.add(getBtInserir(), null);
			pnEsquerdo.add(getBtAlterar(), null);
			pnEsquerdo.add(getBtFechar(), null);
		}
		return pnEsquerdo;
	}

	/**
	 * This method initializes btInserir	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected JButton getBtInserir() {
		if (btInserir == null) {
			btInserir = new JButton();
			btInserir.setBounds(new Rectangle(8, 22, 126, 85));
			// The image path is resolved as a file relative to the working directory, not the
			// classpath.
			btInserir.setIcon(new ImageIcon("imagens/salvar.png"));
			// Starts disabled, and this class attaches no listener to it.
			btInserir.setEnabled(false);
			btInserir.setText("Salvar");
		}
		return btInserir;
	}

	/**
	 * This method initializes bt_alterar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected JButton getBtAlterar() {
		if (bt_alterar == null) {
			bt_alterar = new JButton();
			// Enabled but given no listener here; subclasses attach the action that opens their
			// edit window.
			bt_alterar.setEnabled(true);
			bt_alterar.setBounds(new Rectangle(8, 120, 126, 85));
			bt_alterar.setIcon(new ImageIcon("imagens/alterar.jpg"));
			bt_alterar.setText("Alterar");
		}
		return bt_alterar;
	}
	

	/**
	 * This method initializes bt_fechar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected JButton getBtFechar() {
		if (bt_fechar == null) {
			bt_fechar = new JButton();
			bt_fechar.setBounds(new Rectangle(9, 216, 126, 85));
			bt_fechar.setIcon(new ImageIcon("imagens/fechar.jpg"));
			bt_fechar.setText("Fechar");
			bt_fechar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Runs the frame's default close operation, the same call fecharJanela makes.
					doDefaultCloseAction();
				}
			} );
		}
		return bt_fechar;
	}

	/**
	 * Lets outside code close the window exactly as pressing Fechar does.
	 */
	public void fecharJanela(){
		doDefaultCloseAction();
	}
	
	/**
	 * This method initializes pn_logomarca	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPn_logomarca() {
		if (pn_logomarca == null) {
			// The logo label has no getter of its own, so it is created inside the panel getter
			// and placed at a fixed offset within the 604-pixel-wide strip.
			lb_logo = new JLabel();
			lb_logo.setBounds(new Rectangle(170, 4, 300, 65));
			lb_logo.setIcon(new ImageIcon("imagens/logo_nois.JPG"));
			pn_logomarca = new JPanel();
			pn_logomarca.setLayout(null);
			pn_logomarca.setBounds(new Rectangle(12, 334, 604, 68));
			pn_logomarca.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
			pn_logomarca.setBackground(Color.white);
			pn_logomarca.add(lb_logo, null);
		}
		return pn_logomarca;
	}

	/**
	 * This method initializes pnPesquisa	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnPesquisa() {
		if (pnPesquisa == null) {
			// These labels are created together with the panel, so they exist only after this
			// getter has run once.
			bl_escolhaAtributo = new JLabel();
			bl_escolhaAtributo.setBounds(new Rectangle(13, 66, 98, 20));
			bl_escolhaAtributo.setText("Pesquisar por:");
			lb_consulta = new JLabel();
			lb_consulta.setBounds(new Rectangle(13, 23, 146, 25));
			lb_consulta.setText("Digite sua consulta:");
			pnPesquisa = new JPanel();
			pnPesquisa.setLayout(null);
			pnPesquisa.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Pesquisa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			pnPesquisa.setBounds(new Rectangle(171, 13, 455, 100));
			pnPesquisa.add(getTfCampoConsulta(), null);
			pnPesquisa.add(lb_consulta, null);
			pnPesquisa.add(getBtPesquisar(), null);
			pnPesquisa.add(bl_escolhaAtributo, null);
			pnPesquisa.add(getCb_busca(), null);
		}
		return pnPesquisa;
	}

	/**
	 * This method initializes tfCampoConsulta	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getTfCampoConsulta() {
		if (tfCampoConsulta == null) {
			tfCampoConsulta = new JTextField();
			tfCampoConsulta.setBounds(new Rectangle(169, 23, 199, 25));
		}
		return tfCampoConsulta;
	}

	/**
	 * This method initializes btPesquisar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected JButton getBtPesquisar() {
		if (btPesquisar == null) {
			btPesquisar = new JButton();
			btPesquisar.setBounds(new Rectangle(300, 66, 119, 20));
			btPesquisar.setText("Pesquisar");
		}
		return btPesquisar;
	}

	/**
	 * This method initializes pnResultados	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	protected JPanel getPnResultados() {
		if (pnResultados == null) {
			pnResultados = new JPanel();
			pnResultados.setLayout(null);
			pnResultados.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Resultados", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			pnResultados.setBounds(new Rectangle(161, 125, 455, 196));
			pnResultados.add(getSp_tabela(), null);
		}
		return pnResultados;
	}

	/**
	 * This method initializes cb_busca	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	protected JComboBox getCb_busca() {
		// Starts empty; each subclass adds its search choices, and the selected index is what its
		// search action branches on.
		if (cb_busca == null) {
			cb_busca = new JComboBox();
			cb_busca.setBounds(new Rectangle(113, 66, 176, 20));
		}
		return cb_busca;
	}

	/**
	 * This method initializes sp_tabela	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	protected JScrollPane getSp_tabela() {
		if (sp_tabela == null) {
			sp_tabela = new JScrollPane();
			sp_tabela.setBounds(new Rectangle(15, 22, 430, 165));
			// Requesting the table here is what creates it during construction, which
			// getModeloTabela depends on.
			sp_tabela.setViewportView(getTb_resultados());
		}
		return sp_tabela;
	}

	/**
	 * This method initializes tb_resultados	
	 * 	
	 * @return javax.swing.JTable	
	 */
	protected JTable getTb_resultados() {
		if (tb_resultados == null) {
			tb_resultados = new JTable();
			// Columns may be dragged to new positions; model reads by column index are unaffected,
			// because they address model columns rather than view columns.
			tb_resultados.getTableHeader().setReorderingAllowed(true);
			// Auto resize is off so the preferred widths set by subclasses hold, and the scroll
			// pane scrolls sideways when the columns are wider than its 430 pixels.
			tb_resultados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return tb_resultados;
	}

	protected DefaultTableModel getModeloTabela(){
		// Reads the field directly instead of calling the getter, so it relies on the table having
		// been built during construction. The cast holds for the model a subclass installs and
		// also for the default model a plain JTable creates.
		return (DefaultTableModel) tb_resultados.getModel();
	}
	
}
