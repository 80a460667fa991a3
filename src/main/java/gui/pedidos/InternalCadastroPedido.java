/*
 * Lets the user build an order in a table and save it, or view an existing order read-only. The
 * no-argument constructor wires the buttons: add looks up the product by code, appends a row and
 * raises the total label, remove deletes selected rows and recomputes the total, and save turns
 * each row into an ItemPedido stored through Fachada. The Pedido constructor instead disables
 * those buttons and fills the table from the stored items. Rows carry the product id in column 0,
 * units in column 2 and the line amount in column 4, which the other methods read back.
 */
package gui.pedidos;

import basicas.Cliente;
import basicas.ItemPedido;
import basicas.Pedido;
import basicas.Produto;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class InternalCadastroPedido extends InternalPedido {

	private static final long serialVersionUID = 1L;
	private boolean isAtualizacao;

	public InternalCadastroPedido() {
		System.out.println("construtor");
		adicionarEventosBotoes();
		isAtualizacao = false;
	}

	/**
	 * Read-only mode: the save, add, remove and change buttons are disabled and get no listeners.
	 */
	public InternalCadastroPedido(Pedido pedido) throws ClassNotFoundException,
			SQLException {
		getBt_AdicionarProduto().setEnabled(false);
		getBt_removerProduto().setEnabled(false);
		getBtAlterar().setEnabled(false);
		getBtInserir().setEnabled(false);

		atualizarCampos(pedido);
		isAtualizacao = true;
	}

	// atualiza os campos para mostrar os itens do pedido selecionado
	private void atualizarCampos(Pedido pedido) throws ClassNotFoundException,
			SQLException {

		List<ItemPedido> itens = Fachada.getInstance().getItensPedido(
				pedido.getId());

		double precoAcumulado = 0.0;
		for (int i = 0; i < itens.size(); i++) {

			ItemPedido curItem = itens.get(i);
			// The total label is rewritten after each item, so it ends with the sum over all
			// items; the comma swap keeps the text parseable in locales that use a decimal comma.
			// Example: 2 units at 3.5 give 7.0, shown as 07.00.
			DecimalFormat formatador = new DecimalFormat("#00.00");
			double valor = curItem.getValorVenda();
			precoAcumulado += valor * curItem.getUnidades();
			String s = formatador.format(precoAcumulado);
			s = s.replace(',', '.');
			getLb_ValorTotal().setText(s);
			// colocar no JTable
			DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
			dtm.addRow(new Object[] { curItem.getProduto().getId(),
					curItem.getProduto().getNome(), curItem.getUnidades(),
					valor, valor * curItem.getUnidades() });
		}

	}

	private void adicionarEventosBotoes() {
		getBtInserir().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				salvarPedido();
			}
		});

		getBt_AdicionarProduto().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				adionarProdutoTabela();
			}
		});

		getBt_removerProduto().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				removerProdutoTabela();
			}
		});
	}

	private void removerProdutoTabela() {
		int[] linhas = getTb_produtos().getSelectedRows();
		DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
		// remove de tras para frente para nao deslocar os indices restantes
		for (int i = linhas.length - 1; i >= 0; i--)
			dtm.removeRow(linhas[i]);
		// The total is recomputed from the remaining line amounts in column 4 instead of
		// subtracting, so it matches the rows left.
		double precoAcumulado = 0.0;
		for (int i = 0; i < dtm.getRowCount(); i++)
			precoAcumulado += (Double) dtm.getValueAt(i, 4);
		getLb_ValorTotal().setText(new DecimalFormat("#00.00").format(precoAcumulado).replace(',', '.'));
	}

	private void esvaziarTabela() {
		DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
		int linhas = dtm.getRowCount();
		// Removal runs from the last row down so each index is still valid when it is removed.
		for (int i = linhas - 1; i >= 0; i--)
			dtm.removeRow(i);
		// 0.00 is the starting text that adionarProdutoTabela parses back as zero.
		getLb_ValorTotal().setText("0.00");
	}

	private void limparCampos() {
		getTf_codigoProd().setText("");
		getTf_unidades().setText("");
	}

	private void adionarProdutoTabela() {
		try {
			// A non-numeric code or units value raises NumberFormatException and shows the
			// numbers-only message; units are parsed only after the product lookup finds a match.
			int idProduto = Integer.parseInt(getTf_codigoProd().getText());
			List<Produto> produto;
			produto = Fachada.getInstance().consultaProdutoId(idProduto);
			if (produto.size() > 0) {
				System.out.println(produto.get(0).getNome());
				int unidades = Integer.parseInt(getTf_unidades().getText());
				double preco = produto.get(0).getPreco();
				JLabel lb_valorTotal = getLb_ValorTotal();
				// The running total is read back from the label text, so the label must hold a
				// dot-decimal number. Example: label 07.00 plus 3 units at 2.0 gives 13.0, shown
				// as 13.00.
				double precoAcumulado = Double.parseDouble(lb_valorTotal
						.getText());
				precoAcumulado += preco * unidades;
				DecimalFormat formatador = new DecimalFormat("#00.00");
				String s = formatador.format(precoAcumulado);
				s = s.replace(',', '.');
				lb_valorTotal.setText(s);

				// colocar no JTable
				DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
				dtm.addRow(new Object[] { produto.get(0).getId(),
						produto.get(0).getNome(), unidades, preco,
						preco * unidades });
				// limpar textField
				limparCampos();
			} else
				throw new Exception("Código de produto inexistente");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Preencha os campos com valores números.", "Erro",
					JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	protected void salvarPedido() {

		DefaultTableModel dmt = (DefaultTableModel) getModeloTabela();

		// With an empty table nothing is looked up or saved; only the error message is shown.
		if (dmt.getRowCount() > 0) {
			try {
				List<ItemPedido> itens = new ArrayList<ItemPedido>();
				int l = 0;
				while (dmt.getRowCount() > l) {
					// Each row's product is fetched again by the id in column 0 so the item holds
					// a full Produto; units come from column 2.
					List<Produto> p = Fachada.getInstance().consultaProdutoId(
							(Integer) dmt.getValueAt(l, 0));
					itens.add(new ItemPedido((Integer) dmt.getValueAt(l, 2),
							p.get(0)));
					l++;
				}
				Date data = new Date();
				// The order date is today in day/month/year form.
				SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
				// An empty client or product lookup makes get(0) throw, and the catch below
				// reports it like any other failure.
				List<Cliente> cliente = Fachada.getInstance().consultaClienteId(
						Integer.parseInt(getTf_cliente().getText()));
				Fachada
						.getInstance()
						.adicionarPedido(
								formato.format(data),
								cliente.get(0).getIdCliente(),
								FramePrincipal.getInstance()
										.getFuncionarioLogado().getId(), itens);
				// The table is cleared only after adicionarPedido returns, so a failed save keeps
				// the entered items.
				esvaziarTabela();
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Pedido salvo com sucesso.", "Informação",
						JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}

		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Não há produtos a serem fornecidos.", "Erro",
					JOptionPane.ERROR_MESSAGE);
		}

	}
}
