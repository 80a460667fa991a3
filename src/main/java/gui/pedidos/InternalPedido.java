/*
 * Builds a fixed-layout internal window for entering an order: an options column with save, change
 * and close buttons, a logo strip, and an order panel with customer and product fields, a
 * read-only cart table and a total label. The constructor calls initialize, which installs the
 * content pane. That pane pulls in every sub-panel through lazy getters, each of which creates its
 * component on the first call and returns the same cached instance afterwards. Only the close
 * button gets behavior here; the other controls are exposed through getters, so code holding the
 * frame can read the fields, fill the table model, update the total and attach listeners to the
 * instances on screen.
 */
package gui.pedidos;

import gui.FramePrincipal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import util.GuiConstantes;

/**
 * Package-private, so only classes in gui.pedidos can create or extend this window.
 */
class InternalPedido extends JInternalFrame {


	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel pnEsquerdo = null;
	private JButton btInserir = null;
	private JButton bt_alterar = null;
	private JButton bt_fechar = null;
	private JPanel pn_logomarca = null;
	private JLabel lb_logo = null;
	private JPanel pn_DadosPedidos = null;
	private JScrollPane sp_tabela = null;
	private JLabel lb_preValor = null;
	private JLabel lb_valorTotal = null;
	private JLabel lb_Produto = null;
	private JTextField tf_codigoProd = null;
	private JButton bt_AdicionarProduto = null;
	private JButton bt_removerProd = null;
	private JTable tb_produtos = null;
	private JLabel lb_Quantidade = null;
	private JTextField tf_unidades = null;
	private JLabel lb_Preco = null;
	private JTextField tf_cliente = null;
	private JLabel lb_nomeFuncionario;
	private JLabel lb_funcionario = null;
	private JLabel lb_Supermercado = null;
	
	/**
	 * This is the default constructor
	 */
	public InternalPedido() {
		// The arguments are the title, then resizable false, closable true, maximizable false and
		// iconifiable true, so the user can close or minimize the window but cannot resize or
		// maximize it, which keeps the absolute layout below intact.
		super("KiBarato - Efetuar Pedido", false, true, false,true);
		initialize();
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Position and size come from shared constants; setSize repeats the same width and height,
		// so both calls leave the frame at LARGURA_INTERNAL by ALTURA_INTERNAL.
		this.setBounds(GuiConstantes.X_INTERNAL, GuiConstantes.Y_INTERNAL, GuiConstantes.LARGURA_INTERNAL, GuiConstantes.ALTURA_INTERNAL);
		this.setSize(new Dimension(GuiConstantes.LARGURA_INTERNAL, GuiConstantes.ALTURA_INTERNAL));
		// The content pane getter builds every sub-panel and its components in one pass, so every
		// field the accessors return is set once the constructor finishes.
		this.setContentPane(getJContentPane());
		
		
		// The frame marks itself visible at the end of construction, but a JInternalFrame still
		// has to be added to a desktop pane or another container before it is shown.
		this.setVisible(true);
		
	}
	/**
	 * Returns the frame itself, typed as JInternalFrame, so callers can add it to a desktop
	 * without depending on this package-private class.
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
		// The null check makes repeated calls return the same panel instead of building the layout
		// again.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout every child is placed only by its explicit setBounds rectangle,
			// so moving or resizing one component means adjusting its coordinates by hand.
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setBackground(new Color(217, 235, 255));
			
			// Each getter both builds its panel and returns it, so the panels exist only after
			// these adds have run.
			jContentPane.add(getPnEsquerdo(), null);
			jContentPane.add(getPn_logomarca(), null);
			jContentPane.add(getPn_DadosPedido(), null);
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
			
			pnEsquerdo.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED),
					"Op\u00e7\u00f5es", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			pnEsquerdo.setBackground(Color.WHITE);
			// The three 85-pixel buttons start at y 20, 117 and 214, a 97-pixel step that leaves
			// 12-pixel gaps; the last one ends at 299, inside this 305-pixel-high panel.
			pnEsquerdo.setBounds(new Rectangle(10, 13, 143, 305));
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
	public JButton getBtInserir() {
		if (btInserir == null) {
			btInserir = new JButton();
			btInserir.setBounds(new Rectangle(8, 20, 126, 85));
			// Icons load from paths relative to the working directory; if a file is missing, the
			// ImageIcon has no image and the button shows its text only.
			btInserir.setIcon(new ImageIcon("imagens/salvar.png"));
			// No listener is attached here; because the getter always returns this cached
			// instance, a listener added through it acts on the button the user sees.
			btInserir.setText("Salvar");
			
		}
		return btInserir;
	}
	
	protected JButton getBtAlterar() {
		if (bt_alterar == null) {
			bt_alterar = new JButton();
			// Starts disabled, so the change action cannot be clicked until other code enables the
			// button.
			bt_alterar.setEnabled(false);
			bt_alterar.setBounds(new Rectangle(8, 117, 126, 85));
			bt_alterar.setIcon(new ImageIcon("imagens/alterar.jpg"));
			bt_alterar.setText("Alterar");
			
		}
		return bt_alterar;
	}
	protected JButton getBtVoltar() {
		if(bt_fechar== null){
			bt_fechar = new JButton();
			bt_fechar.setBounds(new Rectangle(9, 214, 126, 85));
			bt_fechar.setIcon(new ImageIcon("imagens/fechar.jpg"));
			bt_fechar.setText("Fechar");
			// doDefaultCloseAction fires the internal-frame closing event and then applies the
			// frame's default close operation, the same handling the title-bar close button
			// triggers.
			bt_fechar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					doDefaultCloseAction();
				}
				
			});

			
			
			
		}
		return bt_fechar;
	}
	/**
	 * Gives the same close behavior as the close button, for code that closes the window
	 * programmatically.
	 */
	protected void fecharJanela() {
	
		doDefaultCloseAction();	
	
	}
	/**
	 * This method initializes pn_logomarca	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	protected JPanel getPn_logomarca() {
		if (pn_logomarca == null) {
			// The label is created inside the same null check as its panel, so both are built
			// together exactly once.
			lb_logo = new JLabel();
			lb_logo.setBounds(new Rectangle(170, 4, 300, 60));
			lb_logo.setIcon(new ImageIcon("imagens/logo_nois.JPG"));
			pn_logomarca = new JPanel();
			pn_logomarca.setLayout(null);
			// Sits below the other two panels, which end at y 318 and 329, and spans from x 11 to
			// 615, roughly their combined width.
			pn_logomarca.setBounds(new Rectangle(11, 341, 604, 68));
			pn_logomarca.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
			pn_logomarca.setBackground(Color.white);
			pn_logomarca.add(lb_logo, null);
		}
		return pn_logomarca;
	}
	/**
	 * This method initializes pn_DadosPedidos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPn_DadosPedido() {
		if (pn_DadosPedidos == null) {
			// This label reads "ID Cliente:" and sits just left of tf_cliente at x 87, y 74.
			lb_Preco = new JLabel();
			lb_Preco.setBounds(new Rectangle(14, 73, 61, 22));
			lb_Preco.setText("ID Cliente:");
			lb_Quantidade = new JLabel();
			lb_Quantidade.setBounds(new Rectangle(194, 108, 60, 22));
			lb_Quantidade.setText("Unidades:");
			lb_nomeFuncionario = new JLabel();
			lb_nomeFuncionario.setForeground(SystemColor.controlDkShadow);
			lb_nomeFuncionario.setFont(new Font("Dialog",Font.BOLD, 14));
			lb_nomeFuncionario.setBounds(new Rectangle(26, 48, 263, 18));
			// Reads the logged-in employee's name when the panel is built, so an employee must
			// already be logged in on FramePrincipal; if getFuncionarioLogado returns null, this
			// line throws NullPointerException. The label is not refreshed if the login changes
			// later.
			lb_nomeFuncionario.setText(FramePrincipal.getInstance().getFuncionarioLogado().getNome());
			lb_funcionario = new JLabel();
			lb_funcionario.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_funcionario.setBounds(new Rectangle(11, 19, 97, 27));
			lb_funcionario.setText("Funcion\u00e1rio:");
			lb_Produto = new JLabel();
			lb_Produto.setBounds(new Rectangle(12, 107, 114, 22));
			lb_Produto.setText("C\u00f3digo do Produto:");
			lb_valorTotal = new JLabel();
			lb_valorTotal.setBounds(new Rectangle(369, 290, 72, 20));
			lb_valorTotal.setForeground(new Color(0, 51, 153));
			lb_valorTotal.setFont(new Font("Dialog", Font.BOLD, 18));
			// Starts at 0.00 for the empty cart; nothing in this class updates it afterwards, and
			// getLb_ValorTotal hands the label out for that purpose.
			lb_valorTotal.setText("0.00");
			lb_preValor = new JLabel();
			lb_preValor.setBounds(new Rectangle(254, 288, 106, 23));
			lb_preValor.setFont(new Font("Dialog", Font.BOLD, 18));
			lb_preValor.setBackground(new Color(204, 0, 51));
			lb_preValor.setForeground(new Color(0, 51, 153));
			lb_preValor.setText("Valor Total:");
			lb_Supermercado = new JLabel();
			lb_Supermercado.setIcon(new ImageIcon("imagens/logo_kibarato_peq.jpg"));
			lb_Supermercado.setBounds(new Rectangle(323, 13, 120, 110));
			pn_DadosPedidos = new JPanel();
			pn_DadosPedidos.setLayout(null);
			pn_DadosPedidos.setBounds(new Rectangle(169, 13, 451, 316));
			pn_DadosPedidos.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED),
					"Pedido", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			pn_DadosPedidos.setBackground(Color.WHITE);
			pn_DadosPedidos.add(getSp_tabela(), null);
			pn_DadosPedidos.add(lb_preValor, null);
			pn_DadosPedidos.add(lb_valorTotal, null);
			pn_DadosPedidos.add(lb_Produto, null);
			pn_DadosPedidos.add(getTf_codigoProd(), null);
			pn_DadosPedidos.add(getBt_AdicionarProduto(), null);
			pn_DadosPedidos.add(getBt_removerProduto(), null);
			pn_DadosPedidos.add(lb_Quantidade, null);
			pn_DadosPedidos.add(getTf_unidades(), null);
			pn_DadosPedidos.add(lb_Preco, null);
			pn_DadosPedidos.add(getTf_cliente(), null);
			pn_DadosPedidos.add(lb_nomeFuncionario, null);
			pn_DadosPedidos.add(lb_funcionario, null);
			pn_DadosPedidos.add(lb_Supermercado, null);
			
		}
		return pn_DadosPedidos;
	}
	
	/**
	 * This method initializes sp_tabela	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getSp_tabela() {
		if (sp_tabela == null) {
			sp_tabela = new JScrollPane();
			// Bounds go on the scroll pane rather than the table, because the table lives in the
			// viewport and is sized by the viewport's layout.
			sp_tabela.setBounds(new Rectangle(18, 166, 422, 124));
			sp_tabela.setViewportView(getTb_produtos());
		}
		return sp_tabela;
	}
	
	/**
	 * Returns the total label created in getPn_DadosPedido; the field is non-null only after that
	 * getter has run, which the constructor ensures.
	 */
	protected JLabel getLb_ValorTotal() {
		return lb_valorTotal;
	}
	/**
	 * This method initializes tf_codigoProd	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getTf_codigoProd() {
		if (tf_codigoProd == null) {
			tf_codigoProd = new JTextField();
			tf_codigoProd.setBounds(new Rectangle(131, 106, 52, 22));
			tf_codigoProd.setBackground(new Color(230, 228, 232));
		}
		return tf_codigoProd;
	}
	/**
	 * This method initializes bt_AdicionarProduto	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected JButton getBt_AdicionarProduto() {
		if (bt_AdicionarProduto == null) {
			bt_AdicionarProduto = new JButton();
			bt_AdicionarProduto.setBounds(new Rectangle(39, 135, 188, 19));
			bt_AdicionarProduto.setIcon(new ImageIcon("imagens/adicionar.png"));
			bt_AdicionarProduto.setText("Adicionar ao Carrinho");
			
			
		}
		return bt_AdicionarProduto;
	}
	/**
	 * This method initializes bt_removerProd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected JButton getBt_removerProduto() {
		if (bt_removerProd == null) {
			bt_removerProd = new JButton();
			bt_removerProd.setBounds(new Rectangle(235, 135, 188, 19));
			bt_removerProd.setIcon(new ImageIcon("imagens/remover.png"));
			bt_removerProd.setText("Remover do Carrinho");
			
		}
		return bt_removerProd;
	}
	/**
	 * Reads the model from the field instead of through the lazy getter, so it relies on the table
	 * having been built during construction. The result is the DefaultTableModel subclass
	 * installed in getTb_produtos, which callers can cast to add or remove rows.
	 */
	protected TableModel getModeloTabela() {
		return tb_produtos.getModel();
	}
	/**
	 * This method initializes tb_produtos	
	 * 	
	 * @return javax.swing.JTable	
	 */
	protected JTable getTb_produtos() {
		if (tb_produtos == null) {
			tb_produtos = new JTable();
			tb_produtos.setBounds(new Rectangle(0, 0, 419, 100));
			// Starts with no rows and five columns: code, product, units, unit price and total.
			DefaultTableModel modelo = new DefaultTableModel(
					new Object[][] { }, new String[] { "Codigo","Produto", "Unidades", "Pre\u00e7o Unit\u00e1rio", "Total" } ) {
				
				@Override
				
				public boolean isCellEditable(int rowIndex, int mColIndex) {
					// Every cell is read-only in the UI, so rows change only through the model's
					// methods, never by typing into the table.
					return false;
				}
			};
			tb_produtos.setModel(modelo);

			// Only the first four columns get a preferred width; the fifth keeps the default of
			// 75. Under JTable's default auto-resize mode these widths act as proportions: 200 +
			// 90 + 120 + 120 + 75 = 605 pixels, squeezed into the viewport of about 420 pixels.
			tb_produtos.getColumnModel().getColumn(0).setPreferredWidth(200);
			tb_produtos.getColumnModel().getColumn(1).setPreferredWidth(90);
			tb_produtos.getColumnModel().getColumn(2).setPreferredWidth(120);
			tb_produtos.getColumnModel().getColumn(3).setPreferredWidth(120);
			
		}
		return tb_produtos;
	}
	/**
	 * This method initializes tf_unidades	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getTf_unidades() {
		if (tf_unidades == null) {
			tf_unidades = new JTextField();
			// Sits right of the "Unidades:" label at y 108, on the same row as the product code
			// field.
			tf_unidades.setBounds(new Rectangle(261, 108, 52, 23));
			tf_unidades.setBackground(new Color(230, 228, 232));
		}
		return tf_unidades;
	}
	/**
	 * This method initializes tf_cliente	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getTf_cliente() {
		if (tf_cliente == null) {
			tf_cliente = new JTextField();
			// Entry field for the customer id, captioned by lb_Preco.
			tf_cliente.setBounds(new Rectangle(87, 74, 97, 22));
			tf_cliente.setBackground(new Color(230, 228, 232));
		}
		return tf_cliente;
	}

	

}
