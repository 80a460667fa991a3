package gui.consultas;

import basicas.Produto;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroProduto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Classe que representa a intenal para consultar produto.
 */
public class InternalConsultaProduto extends InternalConsulta {

	private static final long	serialVersionUID	= 1L;
	private JTable				tb_resultados;

	/**
	 * Construtor da internal.
	 */
	public InternalConsultaProduto() {
		super("Consultar Produto");
		inicializar();

		adicionarEventosBotoes();
	}

	/**
	 * Inicializa a internal com os valores da tabela.
	 */
	private void inicializar() {
		// Inicializa a tabela
		JComboBox cb_busca = getCb_busca();
		// The item order fixes the indexes in acaoPesquisar: 0 lists all without text, 1 searches
		// by id, 2 by name and 3 by type.
		cb_busca.addItem("(Mostrar Todos)");
		cb_busca.addItem("Id Prduto");
		cb_busca.addItem("Nome");
		cb_busca.addItem("Tipo");

		tb_resultados = getTb_resultados();
		// This column order must match the row built in adicionarProdutosTabela and the positions
		// read in getProdutoSelecionado.
		DefaultTableModel modelo = new DefaultTableModel(
				new Object[][] {},
				new String[] {
						"Id Produto", "Nome", "Tipo", "Preco", "Descrição"
				}) {
			// Cells are read-only; a product changes only through the registration window.
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};

		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(90);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(3).setPreferredWidth(70);
		tb_resultados.getColumnModel().getColumn(4).setPreferredWidth(300);
	}

	/**
	 * Adiciona eventos aos botões de pesquisar e alterar.
	 */
	private void adicionarEventosBotoes() {
		// Adiciona evento ao botão de alterar
		this.getBtAlterar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoAlterar();
			}
		});

		// Adiciona evento ao botão de pesquisar
		this.getBtPesquisar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoPesquisar();
			}
		});
	}

	/**
	 * Ação do botão pesquisar.
	 */
	private void acaoPesquisar() {
		List<Produto> consulta = null;
		int index = getCb_busca().getSelectedIndex();
		String campoConsulta = this.getTfCampoConsulta().getText();

		try {
			if (index == 0) {
				// Listing all skips the empty-field check, so a blank field is accepted.
				consulta = Fachada.getInstance().listarProdutos();
			} else {
				// Confere se campo está vazio.
				if (campoConsulta.equals(""))
					throw new Exception("Informe o campo de consulta.");

				if (index == 1) {
					// Non-integer text raises NumberFormatException, which the first handler
					// reports.
					int id = Integer.parseInt(this.getTfCampoConsulta().getText());
					consulta = Fachada.getInstance().consultaProdutoId(id);
				} else if (index == 2) {
					consulta = Fachada.getInstance().consultaProdutoNome(this.getTfCampoConsulta().getText());
				} else if (index == 3) {
					consulta = Fachada.getInstance().consultaProdutoTipo(this.getTfCampoConsulta().getText());
				}
			}

			adicionarProdutosTabela(consulta);

		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Para busca por id indique um valor inteiro.", "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Ação pressionada no botão de alterar.
	 */
	private void acaoAlterar() {
		JTable tabela = getTb_resultados();

		// Pegar a linha selecionada na tabela
		int[] l = tabela.getSelectedRows();

		// Exactly one selected row is required.
		if (l.length > 0 && l.length < 2) {
			InternalCadastroProduto jan = new InternalCadastroProduto(getProdutoSelecionado(l[0]));

			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);

			// The query window closes only after the edit window is added and shown.
			this.doDefaultCloseAction();
		}
		else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione um produto para ser alterado.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Obtém o produto selecionado na tabela e retorna o objeto produto.
	 * @param linha - Linha selecionada.
	 * @return Objeto produto na linha selecionada.
	 */
	private Produto getProdutoSelecionado(int linha) {
		DefaultTableModel modelo = getModeloTabela();

		// Columns are read by position: 0 id, 1 name, 2 type, 3 price, 4 description. The id and
		// price casts need an Integer and a Double, as stored from getId and getPreco.
		int id = (Integer) modelo.getValueAt(linha, 0);
		String tipo = (String) modelo.getValueAt(linha, 2);
		double preco = (Double) modelo.getValueAt(linha, 3);
		String descricao = (String) modelo.getValueAt(linha, 4);
		String nome = (String) modelo.getValueAt(linha, 1);

		// The constructor takes id, tipo, preco, descricao, nome, which is not the column order.
		// Keep the arguments matched by name, not by position.
		return new Produto(id, tipo, preco, descricao, nome);
	}

	/**
	 * Adiciona na tabela a lista de produtos passados por parâmetro.
	 * @param consulta - Lista de produtos.
	 */
	private void adicionarProdutosTabela(List<Produto> consulta) {
		DefaultTableModel dtm = this.getModeloTabela();

		// Apaga todas as linhas
		for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
			dtm.removeRow(i);
		}

		// Adiciona nova lista de produtos
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Produto produto = consulta.get(i);
				dtm.addRow(new Object[] { produto.getId(), produto.getNome(), produto.getTipo(), produto.getPreco(), produto.getDescricao() });
			}
		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "A pesquisa não obteve resposta.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
