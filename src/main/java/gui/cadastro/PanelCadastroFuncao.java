/*
 * Builds a job-role form with two labelled text fields, the role name and its salary, inside a
 * titled panel with absolute positions that the constructor adds to the content pane. The panel
 * and the fields are created lazily by their getters on the first call and cached for later calls.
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

class PanelCadastroFuncao extends InternalCadastro {

	private static final long serialVersionUID = 1L;
	
	private JLabel lb_novo = null;
	private JTextField tf_novaFuncao = null;
	private JLabel lb_salario = null;
	private JTextField tf_salario = null;
	private JPanel pnDados = null;

	public PanelCadastroFuncao() {
		
		super("Cadastro Função");
	
		this.getContentPane().add(this.getPanelDados(), null);
	}
	
	private JPanel getPanelDados() {
	
		if (this.pnDados == null) {
			
			this.pnDados = new JPanel();
			// Rows pair label and field by y: 101 for Nova Função and 141 for Salário, with labels
			// at x 54 and fields at x 169.
			this.lb_salario = new JLabel();
			this.lb_salario.setBounds(new Rectangle(54, 141, 76, 29));
			this.lb_salario.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_salario.setText("Salário:");
			this.lb_novo = new JLabel();
			this.lb_novo.setBounds(new Rectangle(54, 101, 113, 29));
			this.lb_novo.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_novo.setText("Nova Função:");
			this.pnDados.setBounds(new Rectangle(171, 13, 448, 308));
			this.pnDados.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Dados Função", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			this.pnDados.setLayout(null);
			this.pnDados.add(this.lb_novo, null);
			this.pnDados.add(this.getTf_novaFuncao(), null);
			this.pnDados.add(this.lb_salario, null);
			this.pnDados.add(this.getTf_Salario(), null);
		}
		
		return this.pnDados;
	}

	protected JTextField getTf_novaFuncao() {
		
		if (this.tf_novaFuncao == null) {
			
			this.tf_novaFuncao = new JTextField();
			this.tf_novaFuncao.setBounds(new Rectangle(169, 101, 220, 29));
			this.tf_novaFuncao.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_novaFuncao;
	}
	
	/**
	 * The salary is a plain JTextField, so it hands back any typed text, and no conversion to a
	 * number happens here.
	 */
	protected JTextField getTf_Salario() {
		
		if (this.tf_salario == null) {
			
			this.tf_salario = new JTextField();
			this.tf_salario.setBounds(new Rectangle(169, 141, 220, 29));
			this.tf_salario.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_salario;
	}
}
