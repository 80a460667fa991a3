/*
 * Builds a fixed-size internal window whose content pane uses absolute positioning. It holds a
 * titled options panel with three large buttons on the left and a white logo strip below. The
 * constructor sets the title and window flags, then initialize places the frame and installs the
 * content pane. Each getter creates its component on the first call and returns the same instance
 * afterwards, so callers can reach the buttons through the protected getters and attach their own
 * listeners. Only the close button gets a listener here; the save and alter buttons react to
 * nothing until other code wires them.
 */
package gui.cadastro;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import util.GuiConstantes;

public class InternalCadastro extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	private JPanel pnEsquerdo = null;
	private JButton bt_inserir = null;
	private JButton bt_alterar = null;
	private JButton bt_fechar = null;
	private JPanel pn_logomarca = null;
	private JLabel lb_logo = null;

	public InternalCadastro(String operacao) {
		// The title is the operation text; the frame can be closed and iconified but not resized
		// or maximized.
		super(operacao, false, true, false, true);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Position and size come from shared constants, so every window of this kind opens at the
		// same place with the same size.
		this.setBounds(GuiConstantes.X_INTERNAL, GuiConstantes.Y_INTERNAL, GuiConstantes.LARGURA_INTERNAL, GuiConstantes.ALTURA_INTERNAL);
		this.setContentPane(getJContentPane());
		// The frame is already visible when construction ends, so a caller only has to add it to a
		// desktop.
		this.setVisible(true);
	}

	/**
	 * Returns the instance itself, so code holding a subclass reference can treat it as a plain
	 * internal frame.
	 */
	public JInternalFrame getJanela() {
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
			// With no layout manager, every child needs explicit bounds; a child added without
			// setBounds keeps a zero size and does not show.
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(getPnEsquerdo(), null);
			jContentPane.add(getPn_logomarca(), null);
		}
		return jContentPane;
	}

	private JPanel getPnEsquerdo() {
		if (pnEsquerdo == null) {
			pnEsquerdo = new JPanel();
			pnEsquerdo.setLayout(null);
			pnEsquerdo.setBorder(BorderFactory.createTitledBorder(
					new SoftBevelBorder(SoftBevelBorder.LOWERED), "Opções",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			pnEsquerdo.setBackground(new Color(238, 238, 238));
			// The panel is 143 wide, and the buttons inside are 126 wide starting at x 8 or 9, so
			// they fit within its inner area.
			pnEsquerdo.setBounds(new Rectangle(10, 13, 143, 311));
			pnEsquerdo.add(getBtInserir(), null);
			pnEsquerdo.add(getBtAlterar(), null);
			pnEsquerdo.add(getBtFechar(), null);
		}
		return pnEsquerdo;
	}

	/**
	 * This method initializes bt_inserir
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getBtInserir() {
		if (bt_inserir == null) {
			bt_inserir = new JButton();
			bt_inserir.setBounds(new Rectangle(8, 22, 126, 85));
			// The icon path is relative, so it is resolved against the working directory; a
			// missing file gives an empty icon rather than an exception.
			bt_inserir.setIcon(new ImageIcon("imagens/salvar.png"));
			bt_inserir.setText("Salvar");
		}
		return bt_inserir;
	}

	/**
	 * This method initializes bt_alterar
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getBtAlterar() {
		if (bt_alterar == null) {
			bt_alterar = new JButton();
			// The alter button starts disabled, and nothing in this class enables it.
			bt_alterar.setEnabled(false);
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
			bt_fechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Applies the frame's default close operation, the same action as the
					// title-bar close button.
					doDefaultCloseAction();
				}
			});
		}
		return bt_fechar;
	}

	private JPanel getPn_logomarca() {
		if (pn_logomarca == null) {
			// The label is created inside the panel's null check, so it is built once, together
			// with the panel.
			lb_logo = new JLabel();
			lb_logo.setBounds(new Rectangle(170, 4, 300, 65));
			lb_logo.setIcon(new ImageIcon("imagens/logo_nois.JPG"));
			lb_logo.setText("JLabel");
			pn_logomarca = new JPanel();
			pn_logomarca.setLayout(null);
			// The strip starts at y 334, below the options panel, which ends at 13 + 311 = 324.
			pn_logomarca.setBounds(new Rectangle(12, 334, 604, 68));
			pn_logomarca.setBorder(new SoftBevelBorder(
					SoftBevelBorder.LOWERED));
			pn_logomarca.setBackground(Color.white);
			pn_logomarca.add(lb_logo, null);
		}
		return pn_logomarca;
	}

}
