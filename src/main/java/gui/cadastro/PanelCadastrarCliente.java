/*
 * Builds a customer-data form: a titled panel of seven labels and eight text fields placed at
 * fixed pixel positions, added to the content pane when the object is constructed. Every component
 * is created lazily by its getter on first call and cached in a field, so later calls return the
 * same instance. getPnDados calls the field getters, which is how the fields come to exist. The
 * protected text-field getters let subclasses read and fill the form. The CPF, number and both
 * phone fields are LimitedTextField objects returned as JTextField.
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

class PanelCadastrarCliente extends InternalCadastro{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the whole form and stays null until getPnDados first runs.
	 */
	private JPanel pn_dados = null;
	private JLabel lb_nome = null;
	private JLabel lb_cpf = null;
	private JLabel lb_Bairro = null;
	private JLabel lb_rua = null;
	private JLabel lb_numero = null;
	private JLabel lb_dataNascimento = null;
	private JLabel lb_Telefone = null;
	private JTextField tf_nome = null;
	private JTextField tf_bairro = null;
	private JTextField tf_avrua = null;
	private LimitedTextField tf_numero = null;
	private JTextField tf_datanasc = null;
	private LimitedTextField tf_cpf = null;
	private LimitedTextField tf_telefone1 = null;
	private LimitedTextField tf_telefone2 = null;

	public PanelCadastrarCliente() {
		
		super("Cadastrar Cliente");
	
		// The panel is built here on the first call of getPnDados, which in turn creates every
		// text field.
		this.getContentPane().add(this.getPnDados(), null);
	}
	
	private JPanel getPnDados() {
		
		// The null check makes the build happen once; a second call skips it and returns the same
		// panel with the same components.
		if (this.pn_dados == null) {
			
			// The labels sit at x 20, with y stepping by 41: Nome 25, CPF 66, Bairro 107,
			// Avenida/Rua 148, Número 189, Data Nascimento 230, Telefones 271.
			this.lb_Telefone = new JLabel();
			this.lb_Telefone.setBounds(new Rectangle(20, 271, 102, 19));
			this.lb_Telefone.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_Telefone.setText("Telefones:");
			this.lb_dataNascimento = new JLabel();
			this.lb_dataNascimento.setBounds(new Rectangle(20, 230, 132, 19));
			this.lb_dataNascimento.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_dataNascimento.setText("Data Nascimento:");
			this.lb_numero = new JLabel();
			this.lb_numero.setBounds(new Rectangle(20, 189, 70, 19));
			this.lb_numero.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_numero.setText("Número:");
			this.lb_rua = new JLabel();
			this.lb_rua.setBounds(new Rectangle(20, 148, 107, 19));
			this.lb_rua.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_rua.setText("Avenida/Rua:");
			this.lb_Bairro = new JLabel();
			this.lb_Bairro.setBounds(new Rectangle(20, 107, 62, 19));
			this.lb_Bairro.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_Bairro.setText("Bairro:");
			this.lb_cpf = new JLabel();
			this.lb_cpf.setBounds(new Rectangle(20, 66, 38, 19));
			this.lb_cpf.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_cpf.setText("CPF:");
			this.lb_nome = new JLabel();
			this.lb_nome.setBounds(new Rectangle(20, 25, 56, 19));
			this.lb_nome.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_nome.setText("Nome:");
			this.pn_dados = new JPanel();
			// With a null layout each child keeps the exact bounds set on it, so moving a label or
			// field means editing its Rectangle. The children's coordinates are relative to this
			// panel, whose own bounds are 448 by 308 at (171, 13) in the content pane.
			this.pn_dados.setLayout(null);
			this.pn_dados.setBounds(new Rectangle(171, 13, 448, 308));
			this.pn_dados.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Dados Cliente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			this.pn_dados.setFont(new Font("Dialog", Font.PLAIN, 14));
			pn_dados.add(this.lb_nome, null);
			pn_dados.add(this.lb_cpf, null);
			pn_dados.add(this.lb_Bairro, null);
			pn_dados.add(this.lb_rua, null);
			pn_dados.add(this.lb_numero, null);
			pn_dados.add(this.lb_dataNascimento, null);
			pn_dados.add(this.lb_Telefone, null);
			// Calling the getters here creates the fields, so they exist before any subclass reads
			// them through the same getters.
			pn_dados.add(this.getTf_nome(), null);
			pn_dados.add(this.getTf_bairro(), null);
			pn_dados.add(this.getTf_avrua(), null);
			pn_dados.add(this.getTf_numero(), null);
			pn_dados.add(this.getTf_datanasc(), null);
			pn_dados.add(this.getTf_cpf(), null);
			pn_dados.add(this.getTf_telefone1(), null);
			pn_dados.add(this.getTf_telefone2(), null);
		}
		
		return this.pn_dados;
	}

	protected JTextField getTf_nome() {
	
		if (this.tf_nome == null) {
			
			this.tf_nome = new JTextField();
			this.tf_nome.setBounds(new Rectangle(92, 25, 255, 21));
			this.tf_nome.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_nome;
	}
	
	protected JTextField getTf_bairro() {
		
		if (this.tf_bairro == null) {
			
			this.tf_bairro = new JTextField();
			this.tf_bairro.setBounds(new Rectangle(91, 108, 207, 21));
			this.tf_bairro.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_bairro;
	}

	protected JTextField getTf_avrua() {
		
		if (this.tf_avrua == null) {
			
			this.tf_avrua = new JTextField();
			this.tf_avrua.setBounds(new Rectangle(134, 146, 183, 21));
			this.tf_avrua.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_avrua;
	}

	/**
	 * Returns the LimitedTextField through the JTextField type, so callers see only JTextField
	 * methods.
	 */
	protected JTextField getTf_numero() {
		
		if (this.tf_numero == null) {
			
			this.tf_numero = new LimitedTextField(6);
			this.tf_numero.setBounds(new Rectangle(103, 186, 70, 21));
			this.tf_numero.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_numero;
	}

	/**
	 * The birth date is a plain JTextField, so whatever text is typed comes back unchanged from
	 * getText.
	 */
	protected JTextField getTf_datanasc() {
		
		if (this.tf_datanasc == null) {
			
			this.tf_datanasc = new JTextField();
			this.tf_datanasc.setBounds(new Rectangle(163, 231, 186, 21));
			this.tf_datanasc.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_datanasc;
	}
	
	protected JTextField getTf_cpf() {
		
		if (this.tf_cpf == null) {
			
			this.tf_cpf = new LimitedTextField(11);
			this.tf_cpf.setBounds(new Rectangle(93, 63, 115, 21));
			this.tf_cpf.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_cpf;
	}
	
	/**
	 * The two phone fields sit side by side on the Telefones row, at x 141 and x 271, and each is
	 * a LimitedTextField built with 10.
	 */
	protected JTextField getTf_telefone1() {
		
		if (this.tf_telefone1 == null) {
			
			this.tf_telefone1 = new LimitedTextField(10);
			this.tf_telefone1.setBounds(new Rectangle(141, 276, 109, 20));
			this.tf_telefone1.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_telefone1;
	}

	protected JTextField getTf_telefone2() {
		
		if (this.tf_telefone2 == null) {
			
			this.tf_telefone2 = new LimitedTextField(10);
			this.tf_telefone2.setBounds(new Rectangle(271, 275, 113, 20));
			this.tf_telefone2.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		
		return this.tf_telefone2;
	}
}
