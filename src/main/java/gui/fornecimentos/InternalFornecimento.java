/*
 * Builds a fixed-size internal window for entering a supply order. It has an options column with
 * save, change and close buttons, a logo strip, and a data panel with supplier, product code,
 * units and price inputs, add and remove buttons, a read-only item table and a total label. Each
 * widget is created by its own getter on first request and then cached in a field, so later calls
 * return the same instance. The constructor drives the whole build through initialize, so
 * accessors that skip the null check can rely on their fields being set. Only the close button
 * gets a listener here.
 */
package gui.fornecimentos;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import util.GuiConstantes;

/**
 * Package-private, so only classes in gui.fornecimentos can create or extend it; every panel uses
 * a null layout, so all placement is by absolute pixel rectangles.
 */
class InternalFornecimento extends JInternalFrame {

	private static final long						serialVersionUID	= 1L;
	private javax.swing.JPanel						jContentPane		= null;
	private javax.swing.JPanel						pnEsquerdo			= null;
	private javax.swing.JButton						btInserir			= null;
	private javax.swing.JButton						bt_alterar			= null;
	private javax.swing.JButton						bt_fechar			= null;
	private javax.swing.JPanel						pn_logomarca		= null;
	private javax.swing.JLabel						lb_logo				= null;
	private javax.swing.JPanel						pn_DadosFornecimentos = null;
	private javax.swing.JScrollPane					sp_tabela			= null;
	private javax.swing.JLabel						lb_preValor			= null;
	/**
	 * Holds the total as text; it is assigned only inside getPn_DadosFornecimento, not by a getter
	 * of its own.
	 */
	private javax.swing.JLabel						lb_valorTotal		= null;
	private javax.swing.JLabel						lb_Produto			= null;
	private javax.swing.JTextField					tf_codigoProd		= null;
	private javax.swing.JButton						bt_AdicionarProduto	= null;
	private javax.swing.JButton						bt_removerProd		= null;
	private javax.swing.JTable						tb_produtos				= null;
	private javax.swing.JLabel						lb_Quantidade		= null;
	private javax.swing.JTextField					tf_unidades			= null;
	private javax.swing.JLabel						lb_fornecedor		= null;
	private javax.swing.JComboBox					cb_nomesFornecedor	= null;
	private javax.swing.JLabel						lb_Preco			= null;
	private javax.swing.JTextField					tf_preco			= null;

	/**
	 * The window shows this title in its header; initialize runs last so every lazy getter has
	 * been called once before anyone can reach the protected accessors.
	 */
	public InternalFornecimento() {
		super("KiBarato - Efetuar Pedido", false, // resizable
				true, // closable
				false, // maximizable
				true); // iconifiable
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Position and size come from shared GuiConstantes values; the following setSize repeats
		// the same dimensions.
		this.setBounds(GuiConstantes.X_INTERNAL, GuiConstantes.Y_INTERNAL, GuiConstantes.LARGURA_INTERNAL, GuiConstantes.ALTURA_INTERNAL);
		this.setSize(new java.awt.Dimension(GuiConstantes.LARGURA_INTERNAL, GuiConstantes.ALTURA_INTERNAL));
		// Installing the content pane is what triggers the lazy construction of every panel and
		// widget below it.
		this.setContentPane(getJContentPane());
		// The frame makes itself visible on construction, so a caller only has to add it to a
		// desktop pane.
		this.setVisible(true);
	}

	/**
	 * Returns the frame itself, typed as JInternalFrame, for callers that want the window rather
	 * than this class.
	 */
	public javax.swing.JInternalFrame getJanela() {
		return this;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		// The null check makes construction happen once; later calls reuse the same panel and its
		// children.
		if (jContentPane == null) {
			jContentPane = new javax.swing.JPanel();
			// With no layout manager, children appear only where their setBounds rectangles put
			// them.
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory
					.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setBackground(new java.awt.Color(238, 238, 238));
			// Adding the three panels calls their getters, which in turn build all nested widgets.
			jContentPane.add(getPnEsquerdo(), null);
			jContentPane.add(getPn_logomarca(), null);
			jContentPane.add(getPn_DadosFornecimento(), null);
		}
		return jContentPane;
	}

	/*
	 * This method initializes pnEsquerdo
	 */
	private javax.swing.JPanel getPnEsquerdo() {
		if (pnEsquerdo == null) {
			pnEsquerdo = new javax.swing.JPanel();
			pnEsquerdo.setLayout(null);
			pnEsquerdo.setBorder(javax.swing.BorderFactory.createTitledBorder(
					new javax.swing.border.SoftBevelBorder(
							javax.swing.border.BevelBorder.LOWERED), "Opções",
					javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font(
							"Dialog", Font.BOLD, 12), new java.awt.Color(51,
							51, 51)));
			pnEsquerdo.setBackground(new java.awt.Color(238, 238, 238));
			// 143 wide and 305 tall, enough for three 85-pixel buttons stacked at y 20, 117 and
			// 214 with 12-pixel gaps: 20+85+12=117, 117+85+12=214, and the last ends at
			// 214+85=299.
			pnEsquerdo.setBounds(new java.awt.Rectangle(10, 13, 143, 305));
			pnEsquerdo.add(getBtInserir(), null);
			pnEsquerdo.add(getBtAlterar(), null);
			pnEsquerdo.add(getBtVoltar(), null);
		}
		return pnEsquerdo;
	}

	/**
	 * This method initializes btInserir
	 * 
	 * @return javax.swing.JButton
	 */
	public javax.swing.JButton getBtInserir() {
		if (btInserir == null) {
			btInserir = new javax.swing.JButton();
			btInserir.setBounds(new java.awt.Rectangle(8, 20, 126, 85));
			// The icon path is relative to the working directory; a missing file leaves the button
			// without an icon rather than throwing.
			btInserir.setIcon(new javax.swing.ImageIcon("imagens/salvar.png"));
			// No listener is attached here; save behaviour must be added through this getter.
			btInserir.setText("Salvar");
		}
		return btInserir;
	}

	/**
	 * This method initializes bt_alterar
	 * 
	 * @return javax.swing.JButton
	 */
	protected javax.swing.JButton getBtAlterar() {
		if (bt_alterar == null) {
			bt_alterar = new javax.swing.JButton();
			// Starts disabled, and nothing in this class enables it.
			bt_alterar.setEnabled(false);
			bt_alterar.setBounds(new java.awt.Rectangle(8, 117, 126, 85));
			bt_alterar
					.setIcon(new javax.swing.ImageIcon("imagens/alterar.jpg"));
			bt_alterar.setText("Alterar");
		}
		return bt_alterar;
	}

	/**
	 * This method initializes bt_fechar
	 * 
	 * @return javax.swing.JButton
	 */
	protected javax.swing.JButton getBtVoltar() {
		if (bt_fechar == null) {

			bt_fechar = new javax.swing.JButton();
			bt_fechar.setBounds(new java.awt.Rectangle(9, 214, 126, 85));
			bt_fechar.setIcon(new javax.swing.ImageIcon("imagens/fechar.jpg"));
			bt_fechar.setText("Fechar");
			bt_fechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// doDefaultCloseAction fires the internal-frame closing event and then applies
					// the frame's default close operation.
					doDefaultCloseAction();
				}
			});

		}
		return bt_fechar;
	}

	/**
	 * Same closing path as the Fechar button, exposed so a subclass can close the window from
	 * code.
	 */
	protected void fecharJanela() {
		doDefaultCloseAction();
	}

	/**
	 * This method initializes pn_logomarca
	 * 
	 * @return javax.swing.JPanel
	 */
	protected javax.swing.JPanel getPn_logomarca() {
		if (pn_logomarca == null) {
			// The logo label is created inside this null check, so it exists only after the first
			// call.
			lb_logo = new javax.swing.JLabel();
			lb_logo.setBounds(new java.awt.Rectangle(170, 4, 300, 60));
			lb_logo.setIcon(new javax.swing.ImageIcon("imagens/logo_nois.JPG"));
			pn_logomarca = new javax.swing.JPanel();
			pn_logomarca.setLayout(null);
			// Placed below both upper panels: the left panel ends at y 13+305=318 and the data
			// panel at 13+316=329, and this strip starts at 341.
			pn_logomarca.setBounds(new java.awt.Rectangle(11, 341, 604, 68));
			pn_logomarca.setBorder(new javax.swing.border.SoftBevelBorder(
					javax.swing.border.BevelBorder.LOWERED));
			pn_logomarca.setBackground(Color.white);
			pn_logomarca.add(lb_logo, null);
		}
		return pn_logomarca;
	}

	/**
	 * This method initializes pn_DadosFornecimentos
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPn_DadosFornecimento() {
		if (pn_DadosFornecimentos == null) {
			// The panel's labels are created here rather than by getters, so they only exist after
			// this method has run.
			lb_Preco = new javax.swing.JLabel();
			lb_Preco.setBounds(new java.awt.Rectangle(313, 99, 45, 22));
			lb_Preco.setText("Preço:");
			lb_fornecedor = new javax.swing.JLabel();
			lb_fornecedor.setBounds(new java.awt.Rectangle(14, 27, 94, 22));
			lb_fornecedor.setText("Fornecedor:");
			lb_Quantidade = new javax.swing.JLabel();
			lb_Quantidade.setBounds(new java.awt.Rectangle(191, 99, 60, 22));
			lb_Quantidade.setText("Unidades:");
			lb_Produto = new javax.swing.JLabel();
			lb_Produto.setBounds(new java.awt.Rectangle(14, 99, 114, 22));
			lb_Produto.setText("Código do Produto:");
			lb_valorTotal = new javax.swing.JLabel();
			// Sits right of the Valor Total caption, just below the table, which ends at y
			// 166+124=290.
			lb_valorTotal.setBounds(new java.awt.Rectangle(369, 290, 72, 20));
			lb_valorTotal.setForeground(new java.awt.Color(0, 51, 153));
			lb_valorTotal.setFont(new Font("Dialog", Font.BOLD, 18));
			// Starts at 0.00, text that Double.parseDouble can read, so code that accumulates by
			// parsing this label works before any item is added.
			lb_valorTotal.setText("0.00");
			lb_preValor = new javax.swing.JLabel();
			lb_preValor.setBounds(new java.awt.Rectangle(254, 288, 106, 23));
			lb_preValor.setFont(new Font("Dialog", Font.BOLD, 18));
			lb_preValor.setBackground(new java.awt.Color(204, 0, 51));
			lb_preValor.setForeground(new java.awt.Color(0, 51, 153));
			lb_preValor.setText("Valor Total:");
			pn_DadosFornecimentos = new javax.swing.JPanel();
			pn_DadosFornecimentos.setLayout(null);
			// Starts right of the left panel, which ends at x 10+143=153, leaving a gap up to x
			// 169.
			pn_DadosFornecimentos.setBounds(new java.awt.Rectangle(169, 13, 451,
					316));
			pn_DadosFornecimentos.setBorder(javax.swing.BorderFactory
					.createTitledBorder(new javax.swing.border.SoftBevelBorder(
							javax.swing.border.BevelBorder.LOWERED),
							"Fornecimento",
							javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
							javax.swing.border.TitledBorder.DEFAULT_POSITION,
							new Font("Dialog", Font.BOLD, 12), new java.awt.Color(
									51, 51, 51)));
			pn_DadosFornecimentos.setBackground(new java.awt.Color(238, 238, 238));
			// Add order only sets painting order; each child's position comes from its own bounds.
			pn_DadosFornecimentos.add(getSp_tabela(), null);
			pn_DadosFornecimentos.add(lb_preValor, null);
			pn_DadosFornecimentos.add(lb_valorTotal, null);
			pn_DadosFornecimentos.add(lb_Produto, null);
			pn_DadosFornecimentos.add(getTf_codigoProd(), null);
			pn_DadosFornecimentos.add(getBt_AdicionarProduto(), null);
			pn_DadosFornecimentos.add(getBt_removerProduto(), null);
			pn_DadosFornecimentos.add(lb_Quantidade, null);
			pn_DadosFornecimentos.add(getTf_unidades(), null);
			pn_DadosFornecimentos.add(lb_fornecedor, null);
			pn_DadosFornecimentos.add(getCb_nomesFornecedor(), null);
			pn_DadosFornecimentos.add(lb_Preco, null);
			pn_DadosFornecimentos.add(getTf_preco(), null);
		}
		return pn_DadosFornecimentos;
	}

	/**
	 * This method initializes sp_tabela
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getSp_tabela() {
		if (sp_tabela == null) {
			sp_tabela = new JScrollPane();
			// The table area spans y 166 to 290, below the input row at y 99 and the add and
			// remove buttons at y 135.
			sp_tabela.setBounds(new java.awt.Rectangle(18, 166, 422, 124));
			// Calling getTb_produtos here is what creates the table that getModeloTabela later
			// reads.
			sp_tabela.setViewportView(getTb_produtos());			
		}
		return sp_tabela;
	}

	/**
	 * Returns the label that shows the total value
	 * 
	 * @return javax.swing.JLabel
	 */
	protected javax.swing.JLabel getLb_ValorTotal() {
		// Unlike the other getters this one creates nothing; it would return null before
		// getPn_DadosFornecimento runs, which the constructor already ensures.
		return lb_valorTotal;
	}

	/**
	 * This method initializes tf_codigoProd
	 * 
	 * @return javax.swing.JTextField
	 */
	protected javax.swing.JTextField getTf_codigoProd() {
		if (tf_codigoProd == null) {
			tf_codigoProd = new javax.swing.JTextField();
			tf_codigoProd.setBounds(new java.awt.Rectangle(131, 99, 52, 22));
			tf_codigoProd.setBackground(new java.awt.Color(230, 228, 232));
		}
		return tf_codigoProd;
	}

	/**
	 * This method initializes bt_AdicionarProduto
	 * 
	 * @return javax.swing.JButton
	 */
	protected javax.swing.JButton getBt_AdicionarProduto() {
		if (bt_AdicionarProduto == null) {
			bt_AdicionarProduto = new javax.swing.JButton();
			bt_AdicionarProduto.setBounds(new java.awt.Rectangle(39, 135, 188,
					19));
			bt_AdicionarProduto.setIcon(new javax.swing.ImageIcon(
					"imagens/adicionar.png"));
			bt_AdicionarProduto.setText("Adicionar");
		}
		return bt_AdicionarProduto;
	}

	/**
	 * This method initializes bt_removerProd
	 * 
	 * @return javax.swing.JButton
	 */
	protected javax.swing.JButton getBt_removerProduto() {
		if (bt_removerProd == null) {
			bt_removerProd = new javax.swing.JButton();
			bt_removerProd.setBounds(new java.awt.Rectangle(235, 135, 188, 19));
			bt_removerProd.setIcon(new javax.swing.ImageIcon(
					"imagens/remover.png"));
			bt_removerProd.setText("Remover");
			
		}
		return bt_removerProd;
	}

	/**
	 * Returns the model of tb_produtos
	 * 
	 * @return javax.swing.table.TableModel
	 */
	protected TableModel getModeloTabela() {
		// Reads the model straight from the field without creating the table, so it depends on
		// construction having built it; the model is the non-editable DefaultTableModel set in
		// getTb_produtos.
		return tb_produtos.getModel();
	}

	/**
	 * This method initializes tb_produtos
	 * 
	 * @return javax.swing.JTable
	 */
	protected javax.swing.JTable getTb_produtos() {
		if (tb_produtos == null) {
			tb_produtos = new javax.swing.JTable();
			tb_produtos.setBounds(new java.awt.Rectangle(0, 0, 419, 100));

			// Starts with zero rows and four column headers; rows can only be added by code
			// through the model.
			DefaultTableModel modelo = new DefaultTableModel(new Object[][] {},
					new String[] { "Produto", "ID Produto", "Unidades", "Preço Compra" }) {
				// Every cell reports non-editable, so the table never opens an editor and only
				// model calls can change its contents.
				public boolean isCellEditable(int rowIndex, int mColIndex) {
					return false;
				}
			};
			tb_produtos.setModel(modelo);
			// Preferred widths total 500 pixels against a 422-pixel scroll pane; under JTable's
			// default auto-resize mode they act as relative shares and are squeezed to fit.
			tb_produtos.getColumnModel().getColumn(0).setPreferredWidth(200);
			tb_produtos.getColumnModel().getColumn(1).setPreferredWidth(90);
			tb_produtos.getColumnModel().getColumn(2).setPreferredWidth(90);
			tb_produtos.getColumnModel().getColumn(3).setPreferredWidth(120);

		}
		return tb_produtos;
	}

	/**
	 * This method initializes tf_unidades
	 * 
	 * @return javax.swing.JTextField
	 */
	protected javax.swing.JTextField getTf_unidades() {
		if (tf_unidades == null) {
			tf_unidades = new javax.swing.JTextField();
			tf_unidades.setBounds(new java.awt.Rectangle(254, 99, 52, 23));
			tf_unidades.setBackground(new java.awt.Color(230, 228, 232));
		}
		return tf_unidades;
	}

	/**
	 * This method initializes cb_nomesFornecedor
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected javax.swing.JComboBox getCb_nomesFornecedor() {
		if (cb_nomesFornecedor == null) {
			// Created with no items, and this class never fills it.
			cb_nomesFornecedor = new javax.swing.JComboBox<>();
			cb_nomesFornecedor.setBounds(new java.awt.Rectangle(110, 27, 258, 22));
			cb_nomesFornecedor.setBackground(new java.awt.Color(230, 228, 232));

		}
		return cb_nomesFornecedor;
	}

	/**
	 * This method initializes tf_preco
	 * 
	 * @return javax.swing.JTextField
	 */
	protected javax.swing.JTextField getTf_preco() {
		if (tf_preco == null) {
			tf_preco = new javax.swing.JTextField();
			// The price field is wider than the code and units fields, 68 pixels against 52.
			tf_preco.setBounds(new java.awt.Rectangle(364, 99, 68, 22));
			tf_preco.setBackground(new java.awt.Color(230, 228, 232));
		}
		return tf_preco;
	}
}
