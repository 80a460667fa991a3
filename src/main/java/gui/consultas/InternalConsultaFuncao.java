/*
 * Builds the lookup screen for Funcao records. The combo offers list-all, search by id or search
 * by name. The search button asks Fachada for a list and refills a read-only three-column table.
 * The alter button rebuilds a Funcao from the single selected row and opens it in
 * InternalCadastroFuncao on the main desktop, then closes this window. The order of combo items
 * added in inicializar must match the index branches in acaoPesquisar.
 */
package gui.consultas;

import basicas.Funcao;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroFuncao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class InternalConsultaFuncao extends InternalConsulta {

	private static final long	serialVersionUID	= 1L;
	private JTable				tb_resultados;

	public InternalConsultaFuncao() {
		super("Consultar Função");
		inicializar();

		adicionarEventosBotoes();
	}

	private void inicializar() {
		JComboBox cb_busca = getCb_busca();
		cb_busca.addItem("(Mostrar Todas)");
		cb_busca.addItem("Id Funcao");
		cb_busca.addItem("Nome");

		tb_resultados = getTb_resultados();
		DefaultTableModel modelo = new DefaultTableModel(
				new Object[][] {},
				new String[] {
						"Id", "Nome", "Salário"
				}) {
			// Returning false for every cell keeps the table read-only, so each row holds exactly
			// the values written by adicionarEstoquesTabela.
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};

		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(140);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(90);
	}

	private void adicionarEventosBotoes() {
		// Adiciona evento ao botão de alterar
		this.getBtAlterar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoAlterar();
			}
		});

		this.getBtPesquisar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoPesquisar();
			}
		});
	}

	private void acaoPesquisar() {
		List<Funcao> consulta = null;
		String campoConsulta = this.getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();

		try {
			// Index 0 is "(Mostrar Todas)", which lists everything and so skips the empty-field
			// check; indices 1 and 2 need text in the field.
			if (index == 0) {
				consulta = Fachada.getInstance().listarFuncoes();
			} else {

				// Confere se campo está vazio.
				if (campoConsulta.equals(""))
					throw new Exception("Informe o campo de consulta.");

				if (index == 1) {
					// Text such as "abc" throws NumberFormatException, which the first catch
					// reports with an id-specific message before the general catch sees it.
					int id = Integer.parseInt(this.getTfCampoConsulta().getText());
					consulta = Fachada.getInstance().consultaFuncaoId(id);
				} else if (index == 2) {
					consulta = Fachada.getInstance().consultaFuncaoNome(this.getTfCampoConsulta().getText());
				}
			}

			adicionarEstoquesTabela(consulta);

		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Para busca por id indique um valor inteiro.", "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void acaoAlterar() {
		JTable tabela = getTb_resultados();

		// Pegar a linha selecionada na tabela
		int[] l = tabela.getSelectedRows();

		// Only a selection of exactly one row passes; zero or several rows fall through to the
		// information message.
		if (l.length > 0 && l.length < 2) {
			InternalCadastroFuncao jan = new InternalCadastroFuncao(getFuncaoSelecionada(l[0]));

			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);

			// The edit window is added and shown before this one closes, so the user is always
			// left with a visible window.
			this.doDefaultCloseAction();
		}
		else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione uma função para ser alterada.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private Funcao getFuncaoSelecionada(int linha) {
		DefaultTableModel modelo = getModeloTabela();

		// The casts require column 0 to hold an Integer and column 2 a Double, as stored by
		// adicionarEstoquesTabela.
		int id = (Integer) modelo.getValueAt(linha, 0);
		String nome = (String) modelo.getValueAt(linha, 1);
		double salario = (Double) modelo.getValueAt(linha, 2);

		return new Funcao(id, nome, salario);
	}

	private void adicionarEstoquesTabela(List<Funcao> consulta) {
		DefaultTableModel dtm = this.getModeloTabela();

		// Apaga todas as linhas
		for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
			// Removing from the last row down keeps the remaining indices valid while the row
			// count shrinks.
			dtm.removeRow(i);
		}

		// Adiciona nova lista de funções
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Funcao funcao = consulta.get(i);
				dtm.addRow(new Object[] { funcao.getId(), funcao.getNome(), funcao.getSalario() });
			}
		} else {
			// An empty result leaves the table cleared and only shows this message.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "A pesquisa não obteve resposta.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
