/*
 * Builds a supplier form with name, address and CNPJ fields inside a titled panel laid out by
 * absolute positions, which the constructor adds to the content pane. Each component is created
 * lazily by its getter and cached. The protected getters give subclasses the same field instances
 * the panel displays.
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

import util.LimitedTextField;

class PanelCadastroFornecedor extends InternalCadastro {
	
	private static final long serialVersionUID = 1L;
	
	private JLabel lb_fornecedor = null;
	private JTextField tf_nome = null;
	private JLabel lb_cnpj = null;
	private LimitedTextField tf_cnpj = null;
	private JLabel lb_endereco = null;
	private JTextField tf_endereco = null;
	private JPanel pn_dados = null;

	public PanelCadastroFornecedor() {
		
		super("Cadastro Fornecedor");

		this.getContentPane().add(this.getPanelDados(), null);
	}
	
	/**
	 * Builds once on the first call; later calls return the cached panel.
	 */
	private JPanel getPanelDados() {
	
		if (this.pn_dados == null) {
			
			this.pn_dados = new JPanel();
			this.lb_endereco = new JLabel();
			this.lb_endereco.setBounds(new Rectangle(48, 121, 74, 21));
			this.lb_endereco.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_endereco.setText("Endereço:");
			this.lb_cnpj = new JLabel();
			this.lb_cnpj.setBounds(new Rectangle(48, 160, 54, 21));
			this.lb_cnpj.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_cnpj.setText("CNPJ:");
			this.lb_fornecedor = new JLabel();
			this.lb_fornecedor.setBounds(new Rectangle(48, 75, 102, 21));
			this.lb_fornecedor.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_fornecedor.setText("Fornecedor:");
			this.pn_dados.setBounds(new Rectangle(171, 13, 448, 308));
			this.pn_dados.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Dados Fornecedor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			// With a null layout the add order does not set the on-screen order. By y, the rows
			// run Fornecedor (75), Endereço (121), CNPJ (160), so the address row appears between
			// the name and the CNPJ.
			this.pn_dados.setLayout(null);
			this.pn_dados.add(this.lb_fornecedor, null);
			this.pn_dados.add(this.getTf_fornecedor(), null);
			this.pn_dados.add(this.lb_cnpj, null);
			this.pn_dados.add(this.getTf_cnpj(), null);
			this.pn_dados.add(this.lb_endereco, null);
			this.pn_dados.add(this.getTf_endereco(), null);
		}
		
		return this.pn_dados;
	}

	/**
	 * Returns tf_nome, the field on the Fornecedor row; all three fields in this form use a bold
	 * 14-point font.
	 */
	protected JTextField getTf_fornecedor() {
		
		if (this.tf_nome == null) {
			
			this.tf_nome = new JTextField();
			this.tf_nome.setBounds(new Rectangle(161, 74, 239, 21));
			this.tf_nome.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		
		return this.tf_nome;
	}
	
    protected JTextField getTf_cnpj() {
		
		if (this.tf_cnpj == null) {
		
			// The CNPJ field is a LimitedTextField built with 20 and returned through the
			// JTextField type.
			this.tf_cnpj = new LimitedTextField(20);
			this.tf_cnpj.setBounds(new Rectangle(161, 165, 131, 21));
			this.tf_cnpj.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		
		return this.tf_cnpj;
	}
	
    protected JTextField getTf_endereco() {
		
		if (this.tf_endereco == null) {
		
			this.tf_endereco = new JTextField();
			this.tf_endereco.setBounds(new Rectangle(161, 123, 239, 21));
			this.tf_endereco.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		
		return this.tf_endereco;
	}
}
