/*
 * Searches supplies by id, date or supplier name through the Fachada singleton and lists id,
 * supplier, date and total in a read-only table. Selecting exactly one row and pressing the
 * relabelled button fetches that supply again by id, opens it in a read-only
 * InternalCadastroFornecimento on the main desktop and closes this window. Errors from these steps
 * are shown in a dialog instead of being thrown.
 */
package gui.fornecimentos;

import basicas.Fornecimento;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.consultas.InternalConsulta;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class InternalConsultaFornecimento extends InternalConsulta {

	private static final long serialVersionUID = 1L;

	public InternalConsultaFornecimento() {
		super("Consulta Fornecimento");
		inicializar();
		adicionarEventosBotoes();
		// Runs after inicializar, so this text replaces the one set there.
		getBtAlterar().setText("Visualizar");
	}

	private void inicializar() {
		JComboBox cb_busca = getCb_busca();
		cb_busca.addItem("Id Fornecimento");
		cb_busca.addItem("Data");
		cb_busca.addItem("Fornecedor");
		getBtAlterar().setText("Visualisar");

		JTable tb_resultados = getTb_resultados();
		tb_resultados = getTb_resultados();
		// The overridden isCellEditable keeps results read-only; column 0 holds the id that
		// getFornecimentoSelecionado reads back.
		DefaultTableModel modelo = new DefaultTableModel(
			new Object[][] {}, 
			new String[] {
				"Id Fornecimento", "Fornecedor", "Data", "Valor Compra(R$)"
		}) {
			@Override
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(90);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(80);
		tb_resultados.getColumnModel().getColumn(3).setPreferredWidth(100);
	}

	private void adicionarEventosBotoes() {
		getBtPesquisar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoPesquisar();
			}
		});
		getBtAlterar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoVisualizar();
			}
		});
	}
	
	private void acaoVisualizar() {
		JTable tabela = getTb_resultados();
		int[] linhas = tabela.getSelectedRows();
		// Only a single selected row proceeds; none or several show the selection prompt.
		if (linhas.length > 0 && linhas.length < 2) {
			try {
				InternalCadastroFornecimento jan = new InternalCadastroFornecimento(
						getFornecimentoSelecionado(linhas[0]));
				FramePrincipal.getInstanceDesktop().add(jan);
				jan.setVisible(true);
				// The search window closes only after the detail window is added and shown.
				this.doDefaultCloseAction();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(),
						"Erro", JOptionPane.INFORMATION_MESSAGE);
			}
		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Selecione um fornecimento para ser alterado.",
					"Informação",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private Fornecimento getFornecimentoSelecionado(int linha) throws SQLException, ClassNotFoundException {
		// The id cell is cast to int, so column 0 must hold an Integer; the first match of the new
		// query is used, and an empty result throws an exception that the catch in acaoVisualizar
		// shows.
		int id = (int) getModeloTabela().getValueAt(linha, 0);
		List<Fornecimento> fornecimentos = Fachada.getInstance().consultaFornecimentoId(id);
		return fornecimentos.get(0);
	}

	private void acaoPesquisar() {
		List<Fornecimento> consulta = null;
		String campoConsulta = getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();
		try {
			// An empty field is rejected before any query runs.
			if (campoConsulta.equals("")) {
				throw new Exception("Informe o campo de consulta.");
			}
			// Branches follow the combo order set in inicializar: 0 id, 1 date, 2 supplier.
			if (index == 0) {
				int id = Integer.parseInt(getTfCampoConsulta().getText());
				consulta = Fachada.getInstance().consultaFornecimentoId(id);
			} else if (index == 1) {
				String data = getTfCampoConsulta().getText();
				// Only the shape is checked: ten characters with slashes at positions 2 and 5, so
				// "dd-MM-yyyy" text fails while "99/99/9999" passes, since digits and real days
				// are not checked.
				if (data.length() != 10 || data.charAt(2) != '/' || data.charAt(5) != '/') {
					throw new Exception("Formato de data inválido");
				}
				consulta = Fachada.getInstance().consultaFornecimentoData(data);
			} else if (index == 2) {
				// The name is upper-cased before the query.
				consulta = Fachada.getInstance().consultaFornecimentoFornecedor(
						getTfCampoConsulta().getText().toUpperCase());
			}
			adicionarItensTabela(consulta);

		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Para busca por id indique um valor inteiro.",
					"Erro", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private void adicionarItensTabela(List<Fornecimento> consulta) {
		DefaultTableModel dtm = getModeloTabela();
		// Old rows are removed back to front first, so an empty result leaves the table empty as
		// well as showing the message.
		for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
			dtm.removeRow(i);
		}
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Fornecimento fornecimento = consulta.get(i);
				fornecimento.getItens();
				dtm.addRow(new Object[] {
					fornecimento.getId(), 
					fornecimento.getFornecedor().getNomeFornecedor(), 
					fornecimento.getData(), 
					fornecimento.getValorTotal()
				});
			}
		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"A pesquisa não obteve resposta.",
					"Informação",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
