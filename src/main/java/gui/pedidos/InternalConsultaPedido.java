/*
 * Searches stored orders by id, date, client id or client name, lists them, and opens a chosen
 * order in a read-only InternalCadastroPedido. The constructor fills the search combo with four
 * options whose positions, 0 to 3, pick the branch in acaoPesquisar. It also installs a
 * non-editable four-column result model, wires the search and view buttons, and relabels the
 * change button as Visualizar. Each search clears the table and adds one row per order, fetching
 * the client name separately by the order's client id.
 */
package gui.pedidos;

import basicas.Cliente;
import basicas.Pedido;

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

public class InternalConsultaPedido extends InternalConsulta {

	private static final long serialVersionUID = 1L;

	private JTable tb_resultados;

	public InternalConsultaPedido() {
		super("Consulta Pedidos");
		inicializar();
		adicionarEventosBotoes();
		getBtAlterar().setText("Visualizar");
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

	private void inicializar() {
		JComboBox cb_busca = getCb_busca();

		// Item order matters: acaoPesquisar selects the query by index, not by text.
		cb_busca.addItem("Id Pedido");
		cb_busca.addItem("Data");
		cb_busca.addItem("ID Cliente");
		cb_busca.addItem("Nome Cliente");

		tb_resultados = getTb_resultados();
		DefaultTableModel modelo = new DefaultTableModel(new Object[][] {}, 
				new String[] { "Id Pedido", "Cliente", "data", "Valor Compra" }) {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};

		
		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(90);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(80);
		tb_resultados.getColumnModel().getColumn(3).setPreferredWidth(70);

	}

	private void acaoVisualizar() {
		JTable tabela = getTb_resultados();
		int[] l = tabela.getSelectedRows();

		// Exactly one selected row is required; zero or several rows show the selection message.
		if (l.length > 0 && l.length < 2) {
			try {
				InternalCadastroPedido jan = new InternalCadastroPedido(
						getPedidoSelecionado(l[0]));
				FramePrincipal.getInstanceDesktop().add(jan);
				jan.setVisible(true);
				// Once the detail window is on the desktop, this search window closes itself.
				doDefaultCloseAction();
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						e.getMessage(), "Erro", JOptionPane.INFORMATION_MESSAGE);
			}

		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Selecione um pedido para ser alterado.", "Informação",
					JOptionPane.INFORMATION_MESSAGE);
		}

	}

	private Pedido getPedidoSelecionado(int linha) {
		// Column 0 holds the order id as an Integer, put there by adicionarItensTabela.
		int id = (Integer) getModeloTabela().getValueAt(linha, 0);

		List<Pedido> pedidos = null;
		try {
			// pegar id do pedido do jtable
			pedidos = Fachada.getInstance().consultaPedidoId(id);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.INFORMATION_MESSAGE);
		}
		return pedidos.get(0);

	}

	private void acaoPesquisar() {

		List<Pedido> consulta = null;

		String campoConsulta = getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();
		try {
			// Empty input is rejected before any branch runs, so the integer parses never see an
			// empty string.
			if (campoConsulta.equals("")) {
				throw new Exception("Informe o campo de consulta.");
			} else if (index == 0) {
				int id = Integer.parseInt(getTfCampoConsulta().getText());
				consulta = Fachada.getInstance().consultaPedidoId(id);
			} else if (index == 1) {
				String data = getTfCampoConsulta().getText();
				// Only the length and slash positions are checked, matching the dd/MM/yyyy pattern
				// orders are saved with; the digits themselves are not validated.
				if (data.length() == 10 && data.charAt(2) == '/'
						&& data.charAt(5) == '/') {
					consulta = Fachada.getInstance().consultaPedidoData(data);
				} else {
					throw new Exception("Formato de data inválido");
				}
			} else if (index == 2) {
				consulta = Fachada.getInstance().consultaPedidoClienteID(
						Integer.parseInt(getTfCampoConsulta().getText()));
			} else if (index == 3) {
				consulta = Fachada.getInstance().consultaPedidoNomeCliente(
						getTfCampoConsulta().getText());
			}
			adicionarItensTabela(consulta);
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Para busca por id indique um valor inteiro.", "Erro",
					JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void adicionarItensTabela(List<Pedido> consulta)
			throws ClassNotFoundException, SQLException {
		// limpar JTable
		DefaultTableModel dtm = getModeloTabela();
		// Old results are removed from the last row down before the new ones are added.
		for (int i = dtm.getRowCount() - 1; i >= 0; i--)
			dtm.removeRow(i);
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Pedido pedido = consulta.get(i);
				// One client lookup per order; the first match supplies the name shown in column
				// 1.
				List<Cliente> cliente = Fachada.getInstance().consultaClienteId(
						pedido.getIdCliente());
				dtm.addRow(new Object[] { pedido.getId(),
						cliente.get(0).getNomeCliente(), pedido.getData(),
						pedido.getValorTotal() });
			}
		} else {
			// An empty result leaves the table cleared and shows an informational message.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"A pesquisa não obteve resposta.", "Informação",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
