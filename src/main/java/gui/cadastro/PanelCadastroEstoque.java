/*
 * Builds a stock-registration form with two labelled text fields, one for the new stock's name and
 * one for its location, inside a titled panel with absolute positions that the constructor adds to
 * the content pane. The panel and both fields are created lazily by their getters and cached.
 * Subclasses reading them through the protected getters therefore get the same instances the panel
 * shows.
 */
package gui.cadastro;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

class PanelCadastroEstoque extends InternalCadastro{

	private static final long serialVersionUID = 1L;
	
	private JLabel lb_novo = null;
	private JTextField tf_nomeEstoque = null;
	private JLabel lb_local = null;
	private JTextField tf_Local = null;
	private JPanel pnDados = null;
	
	public PanelCadastroEstoque() {
		
		super("Cadastro Estoque");

		this.getContentPane().add(this.getPanelDados(), null);
	}

	private JPanel getPanelDados() {
	
		if (this.pnDados == null) {
			
			this.pnDados = new JPanel();
			// Labels and fields pair by row: y 101 for the name and y 141 for the location, with
			// labels at x 54 and fields at x 169.
			this.lb_local = new JLabel();
			this.lb_local.setBounds(new Rectangle(54, 141, 76, 29));
			this.lb_local.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_local.setText("Local:");
			this.lb_novo = new JLabel();
			this.lb_novo.setBounds(new Rectangle(54, 101, 113, 29));
			this.lb_novo.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_novo.setText("Novo Estoque:");

			this.pnDados.setBounds(new Rectangle(171, 13, 448, 308));
			this.pnDados.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Dados Departamento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			this.pnDados.setLayout(null);
			this.pnDados.add(this.lb_novo, null);
			this.pnDados.add(this.getTf_categoria(), null);
			this.pnDados.add(this.lb_local, null);
			this.pnDados.add(this.getTf_Local(), null);
		}
		
		return this.pnDados;
	}

	/**
	 * Returns tf_nomeEstoque, the field on the "Novo Estoque:" row, creating it only on the first
	 * call.
	 */
	protected JTextField getTf_categoria() {
		
		if (this.tf_nomeEstoque == null) {
			
			this.tf_nomeEstoque = new JTextField();
			this.tf_nomeEstoque.setBounds(new Rectangle(169, 101, 220, 29));
			this.tf_nomeEstoque.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_nomeEstoque;
	}
	
	protected JTextField getTf_Local() {
		
		if (this.tf_Local == null) {
			
			this.tf_Local = new JTextField();
			this.tf_Local.setBounds(new Rectangle(169, 141, 220, 29));
			this.tf_Local.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_Local;
	}
}
