/*
 * Builds an internal form for a product's name, type, price, description, storage stock and unit
 * count, inside a titled panel with absolute positions. The constructor passes the title to
 * InternalCadastro and adds the panel that getPanelDados builds once. The input components come
 * from lazy protected getters that return the same instance on every call, so code that reads the
 * values sees the components on screen. The unit count field starts disabled showing "0", and the
 * stock combo starts empty.
 */
package gui.cadastro;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

class PanelCadastroProduto extends InternalCadastro {

	private static final long serialVersionUID = 1L;
	private JLabel lb_Estoque = null;
	private JComboBox cb_estoques = null;
	private JLabel lb_nome = null;
	private JTextField tf_nome = null;
	private JLabel lb_tipo = null;
	private JTextField tf_tipo = null;
	private JTextField tf_quantidades = null;
	private JLabel lb_descricao = null;
	private JTextField tf_preco = null;
	private JLabel lb_preco = null;
	private JTextArea ta_descricao = null;
	private JPanel pn_dados = null;
	private JLabel lb_quantidades = null;

	/**
	 * This is the default constructor
	 */
	public PanelCadastroProduto() {
		super("Cadastro Produto");
		getContentPane().add(getPanelDados(), null);
	}

	/**
	 * This method initializes pn_dados
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanelDados() {
		// Lazy guard: a repeated call returns the built panel without adding the components a
		// second time.
		if (pn_dados == null) {
			pn_dados = new JPanel();
			lb_preco = new JLabel();
			lb_descricao = new JLabel();
			lb_tipo = new JLabel();
			lb_nome = new JLabel();
			lb_Estoque = new JLabel();
			lb_quantidades = new JLabel();

			// The price label and field share the type row at y 71, to the right of the type
			// field.
			lb_preco.setBounds(new Rectangle(240, 71, 86, 24));
			lb_preco.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_preco.setText("Preço (R$) :");

			lb_descricao.setBounds(new Rectangle(27, 121, 82, 24));
			lb_descricao.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_descricao.setText("Descricao:");

			lb_tipo.setBounds(new Rectangle(27, 71, 63, 24));
			lb_tipo.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_tipo.setText("Tipo:");

			lb_nome.setBounds(new Rectangle(27, 29, 83, 24));
			lb_nome.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_nome.setText("Produto:");

			lb_Estoque.setBounds(new Rectangle(27, 215, 211, 24));
			lb_Estoque.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_Estoque.setText("Estoque de Armazenamento:");

			lb_quantidades.setText("Unidades:");
			lb_quantidades.setBounds(new Rectangle(300, 215, 211, 24));
			lb_quantidades.setFont(new Font("Dialog", Font.BOLD, 14));

			// With a null layout only setBounds decides where and how large each child is.
			pn_dados.setLayout(null);
			pn_dados.setBounds(new Rectangle(171, 13, 448, 308));
			pn_dados.setBorder(BorderFactory.createTitledBorder(
					new SoftBevelBorder(SoftBevelBorder.LOWERED),
					"Dados Produto", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD,
							12), new Color(51, 51, 51)));

			// Under the null layout this add order sets no positions; the pairs are added as label
			// then field.
			pn_dados.add(lb_Estoque, null);
			pn_dados.add(getCb_estoques(), null);
			pn_dados.add(lb_quantidades, null);
			pn_dados.add(getTf_Quantidades(), null);
			pn_dados.add(lb_nome, null);
			pn_dados.add(getTf_nome(), null);
			pn_dados.add(lb_tipo, null);
			pn_dados.add(getTf_tipo(), null);
			pn_dados.add(lb_descricao, null);
			pn_dados.add(getTf_preco(), null);
			pn_dados.add(lb_preco, null);
			pn_dados.add(getTa_descricao(), null);
		}
		return pn_dados;
	}

	/**
	 * This method initializes cb_estoques
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected JComboBox getCb_estoques() {
		if (cb_estoques == null) {
			cb_estoques = new JComboBox();
			cb_estoques.setBounds(new Rectangle(27, 251, 240, 24));
			// Created with no items; this file adds none.
			cb_estoques.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return cb_estoques;
	}

	/**
	 * This method initializes tf_nome
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_nome() {
		if (tf_nome == null) {
			tf_nome = new JTextField();
			tf_nome.setBounds(new Rectangle(100, 30, 278, 24));
			tf_nome.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return tf_nome;
	}

	/**
	 * This method initializes tf_tipo
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_tipo() {
		if (tf_tipo == null) {
			tf_tipo = new JTextField();
			tf_tipo.setBounds(new Rectangle(100, 71, 131, 24));
			tf_tipo.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return tf_tipo;
	}

	/**
	 * This method initializes tf_Quantidades
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_Quantidades() {
		if (tf_quantidades == null) {
			tf_quantidades = new JTextField();

			tf_quantidades.setBounds(new Rectangle(300, 251, 100, 24));
			tf_quantidades.setFont(new Font("Dialog", Font.BOLD, 14));
			// Disabled, so the user cannot type in it; its text stays "0" unless code calls
			// setText, and getText still returns that value.
			tf_quantidades.setEnabled(false);
			tf_quantidades.setText("0");
		}
		return tf_quantidades;
	}

	/**
	 * This method initializes tf_preco
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_preco() {
		if (tf_preco == null) {
			tf_preco = new JTextField();
			tf_preco.setBounds(new Rectangle(325, 71, 84, 24));
			tf_preco.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return tf_preco;
	}

	/**
	 * This method initializes ta_descricao
	 * 
	 * @return javax.swing.JTextArea
	 */
	protected JTextArea getTa_descricao() {
		if (ta_descricao == null) {
			ta_descricao = new JTextArea();
			// The text area is added directly, with no scroll pane, at a fixed 295x82. Line wrap
			// is left at its default (off), so long lines and extra rows run past the visible area
			// with no way to scroll to them.
			ta_descricao.setBounds(new Rectangle(114, 121, 295, 82));
			ta_descricao.setFont(new Font("Dialog", Font.BOLD, 12));
		}
		return ta_descricao;
	}
}
