package gui.consultas;

import basicas.Fornecedor;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroFornecedor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Classe que representa a tela de consulta de Fornecedores.
 */
public class InternalConsultaFornecedor extends InternalConsulta {

	private static final long	serialVersionUID	= 1L;
	private JTable				tb_resultados;

	/**
	 * Construtor da tela.
	 */
	public InternalConsultaFornecedor() {
		super("Consultar Fornecedor");
		inicializar();

		adicionarEventosBotoes();
	}

	/**
	 * Inicializa a tela com os valores iniciais da tabela.
	 */
	private void inicializar() {
		// Inicializa a tabela
		JComboBox cb_busca = getCb_busca();
		// The order of these items fixes the indexes tested in acaoPesquisar: 0 searches by id, 1
		// by CNPJ and 2 by name. Reordering or inserting an item shifts every search.
		cb_busca.addItem("Id Fornecedor");
		cb_busca.addItem("CNPJ");
		cb_busca.addItem("Nome");

		tb_resultados = getTb_resultados();
		// This column order must match both the row built in adicionarFornecedorTabela and the
		// positions read back in getFornecedorSelecionado.
		DefaultTableModel modelo = new DefaultTableModel(
				new Object[][] {},
				new String[] {
						"Id Fornecedor", "Nome", "CNPJ", "Endereço"
				}) {
			// Cells are read-only, so a supplier changes only through the registration window
			// opened by the alter button.
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};

		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(90);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(100);
		tb_resultados.getColumnModel().getColumn(3).setPreferredWidth(200);
	}

	/**
	 * Adiciona os eventos dos botões de pesquisar e alterar.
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
	 * Ação chamada ao acionar o botão de pesquisar.
	 */
	private void acaoPesquisar() {
		List<Fornecedor> consulta = null;
		String campoConsulta = this.getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();

		// Only the exact empty string is rejected. Text made of spaces goes on to the search, and
		// for id it then fails parsing.
		try {
			// Confere se campo está vazio.
			if (campoConsulta.equals(""))
				throw new Exception("Informe o campo de consulta.");

			if (index == 0) {
				// Non-integer text, or a number outside the int range, throws
				// NumberFormatException, which the first handler reports.
				int id = Integer.parseInt(this.getTfCampoConsulta().getText());
				consulta = Fachada.getInstance().consultaFornecedorId(id);
			} else if (index == 1) {
				String cnpj = this.getTfCampoConsulta().getText();
				consulta = Fachada.getInstance().consultaFornecedorCnpj(cnpj);
			} else if (index == 2) {
				String nome = this.getTfCampoConsulta().getText();
				consulta = Fachada.getInstance().consultaFornecedorNome(nome);
			}

			adicionarFornecedorTabela(consulta);

		} catch (NumberFormatException e) {
			// This handler must stay ahead of the generic Exception handler. Java rejects a
			// subclass catch placed after its superclass.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Para busca por id indique um valor inteiro.", "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Ação chamada ao acionar o botão de alterar.
	 */
	private void acaoAlterar() {
		JTable tabela = getTb_resultados();

		// Pegar a linha selecionada na tabela
		int[] l = tabela.getSelectedRows();

		// This holds only when exactly one row is selected. No selection or several rows shows the
		// message below.
		if (l.length > 0 && l.length < 2) {
			InternalCadastroFornecedor jan = new InternalCadastroFornecedor(getFornecedorSelecionado(l[0]));

			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);

			// The query window closes only after the registration window has been added to the
			// desktop and shown.
			this.doDefaultCloseAction();
		}
		else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione um fornecedor para ser alterado.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Obtém o fornecedor selecionado na tabela.
	 * @param linha - Linha selecionada.
	 * @return Objeto fornecedor.
	 */
	private Fornecedor getFornecedorSelecionado(int linha) {
		DefaultTableModel modelo = getModeloTabela();

		// The cast needs column 0 to hold an Integer, as stored from getIdFornecedor. The supplier
		// is rebuilt from the row values without a new lookup.
		int id = (Integer) modelo.getValueAt(linha, 0);
		String nome = (String) modelo.getValueAt(linha, 1);
		String cnpj = (String) modelo.getValueAt(linha, 2);
		String endereco = (String) modelo.getValueAt(linha, 3);

		return new Fornecedor(id, nome, cnpj, endereco);
	}

	/**
	 * Adiciona na tabela a lista de fornecedores passada por parâmetro.
	 * @param consulta - Lista de fornecedores.
	 */
	private void adicionarFornecedorTabela(List<Fornecedor> consulta) {
		DefaultTableModel dtm = this.getModeloTabela();

		// Apaga todas as linhas
		for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
			dtm.removeRow(i);
		}

		// Adiciona nova lista de fornecedores
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Fornecedor fornecedor = consulta.get(i);
				dtm.addRow(new Object[] { fornecedor.getIdFornecedor(), fornecedor.getNomeFornecedor(), fornecedor.getCnpj(), fornecedor.getEnderecoFornecedor() });
			}
		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "A pesquisa não obteve resposta.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
