/*
 * Lets the user build a supply for a chosen supplier by adding products to a table, and saves it
 * through the Fachada singleton; the second constructor instead shows an existing supply
 * read-only. Rows hold name, product id, units and unit price in columns 0 to 3, and the add,
 * remove and save steps all rely on those positions. The total label is both display and state:
 * adding a product parses it back as a double, so every writer keeps it in dotted "#00.00" form.
 */
package gui.fornecimentos;

import basicas.Fornecedor;
import basicas.Fornecimento;
import basicas.ItemFornecimento;
import basicas.Produto;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class InternalCadastroFornecimento extends InternalFornecimento {

	private static final long serialVersionUID = 1L;
	
	/**
	 * False when the form is built for a new entry, true when it shows an existing supply.
	 */
	private boolean isAtualizacao;
	
	public InternalCadastroFornecimento() {
		super();
		adicionarEventosBotoes();
		listarFornecedores();
		isAtualizacao = false;
	}
	
	/**
	 * Shows an existing supply: the buttons are disabled and get no listeners, and the supplier
	 * combo holds only this supply's supplier name, not the full list.
	 */
	public InternalCadastroFornecimento(Fornecimento fornecimento) {
		super();
		getBt_AdicionarProduto().setEnabled(false);
		getBt_removerProduto().setEnabled(false);
		getBtAlterar().setEnabled(false);
		getBtInserir().setEnabled(false);
		getCb_nomesFornecedor().addItem(fornecimento.getFornecedor().getNomeFornecedor());
		getCb_nomesFornecedor().setEditable(false);
		atualizarCampos(fornecimento);
		this.isAtualizacao = true;
	}
	

//	private Funções
	
	private void atualizarCampos(Fornecimento fornecimento) {
		// Fills the table and sets the label to the sum of price times units; e.g. items 2 × 3.50
		// and 1 × 10.00 give 17.00. The label is written inside the loop, so with no items it is
		// left unchanged.
		List<ItemFornecimento> itens = fornecimento.getItens();
		double precoAcumulado = 0.0;
		for (int i = 0; i < itens.size(); i++) {
			ItemFornecimento curItem = itens.get(i);
			// atualizando a label do valor total
			DecimalFormat formatador = new DecimalFormat("#00.00");
			double valor = curItem.getValor_compra();
			precoAcumulado += valor * curItem.getUnidades();
			String s = formatador.format(precoAcumulado);
			// DecimalFormat follows the default locale and may write a comma separator; swapping
			// it for a dot keeps the text readable by Double.parseDouble in adionarProdutoTabela.
			s = s.replace(',', '.');
			getLb_ValorTotal().setText(s);
			// adicionando o produto à tabela
			DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
			dtm.addRow(new Object[]{
					curItem.getNomeProduto(),
					curItem.getId_produto(),
					curItem.getUnidades(),
					valor
			});
		}
	}
	
	private void adicionarEventosBotoes() {
		getBtInserir().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				salvarFornecimento();
			}
		});
		
		getBt_AdicionarProduto().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				adionarProdutoTabela();
			}
		});
		
		getBt_removerProduto().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				removerProdutoTabela();
			}
		});
	}

	private void listarFornecedores() {
		try {
			List<Fornecedor> fornecedores = Fachada.getInstance().listarFornecedores();
			JComboBox cbForncedores = getCb_nomesFornecedor();
			// With no suppliers the combo gets a placeholder and the product buttons are disabled,
			// so the table stays empty and saving only reports that there are no products.
			if (fornecedores.size() > 0) {
				for(int i = 0; i < fornecedores.size(); i++) {
					Fornecedor fTemp = fornecedores.get(i);
					cbForncedores.addItem(fTemp.getNomeFornecedor());
				}
			} else {
				cbForncedores.addItem("Não há fornecedores cadastrados.");
				getBt_AdicionarProduto().setEnabled(false);
				getBt_removerProduto().setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void removerProdutoTabela() {
		int[] linhas = getTb_produtos().getSelectedRows();
		DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
		// de trás para frente, para não deslocar os índices ainda a remover
		for (int i = linhas.length - 1; i >= 0; i--) {
			dtm.removeRow(linhas[i]);
		}
		// The total is rebuilt from the remaining rows, not subtracted; the casts need columns 2
		// and 3 to hold Integer and Double, as the rows added by adionarProdutoTabela do.
		double precoAcumulado = 0.0;
		for (int i = 0; i < dtm.getRowCount(); i++)
			precoAcumulado += (Integer) dtm.getValueAt(i, 2) * (Double) dtm.getValueAt(i, 3);
		getLb_ValorTotal().setText(new DecimalFormat("#00.00").format(precoAcumulado).replace(',', '.'));
	}

	private void esvaziarTabela() {
		// removendo todos os itens da tabela
		DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
		int linhas = dtm.getRowCount();
		for (int i = linhas-1; i >= 0; i--) {
			dtm.removeRow(i);
		}
		getLb_ValorTotal().setText("0.00");
	}
	
	private void limparCampos() {
		getTf_preco().setText("");
		getTf_codigoProd().setText("");
		getTf_unidades().setText("");
	}

	private void adionarProdutoTabela() {
		try {
			// All three fields are parsed before the label or table change, so a non-numeric value
			// leaves both untouched and shows the NumberFormatException message.
			int idProduto = Integer.parseInt(getTf_codigoProd().getText());
			List<Produto> produto = Fachada.getInstance().consultaProdutoId(idProduto);
			if (produto.size() > 0) {
				int unidades = Integer.parseInt(getTf_unidades().getText());
				double preco = Double.parseDouble(getTf_preco().getText());
				
				// atualizando a label do valor total
				JLabel lb_valorTotal = getLb_ValorTotal();
				// The running total is read back from the label, e.g. "07.00" plus 3 units at 2.50
				// gives 14.5, written as "14.50".
				double precoAcumulado = Double.parseDouble(lb_valorTotal.getText());
				precoAcumulado += (preco * unidades);
				DecimalFormat formatador = new DecimalFormat("#00.00");
				String s = formatador.format(precoAcumulado);
				s = s.replace(',', '.');
				lb_valorTotal.setText(s);
				
				// adicionando o produto à tabela
				DefaultTableModel dtm = (DefaultTableModel) getModeloTabela();
				dtm.addRow(new Object[]{
						produto.get(0).getNome(),
						idProduto,
						unidades,
						preco
				});
				// Fields are cleared only after a successful add, so after an error the typed
				// values remain to be corrected.
				limparCampos();
			} else {
				throw new Exception("Código de produto inexistente");
			}
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Preencha os campos com valores números.", "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	protected void salvarFornecimento() {
		DefaultTableModel dmt = (DefaultTableModel) getModeloTabela();
		if (dmt.getRowCount() > 0) {
			try {
				List<ItemFornecimento> itens = new ArrayList<ItemFornecimento>();
				for (int linha = 0; dmt.getRowCount() > linha; linha++) {
					// Each item receives the cells of columns 1, 3 and 2, in that order.
					itens.add(new ItemFornecimento(
						(int) dmt.getValueAt(linha, 1),
						(double) dmt.getValueAt(linha, 3),
						(int) dmt.getValueAt(linha, 2)
					));
				}
				// The supplier is sent by its displayed name, and the supply is dated today as
				// dd/MM/yyyy text.
				String fornecedor = (String) getCb_nomesFornecedor().getSelectedItem();
				Date data = new Date();
				SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
				
				Fachada.getInstance().adicionarFornecimento(fornecedor, itens, formato.format(data));
				// The table and total are cleared only after the facade call returns; on an
				// exception they stay for a retry.
				esvaziarTabela();
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Fornecimento salvo com sucesso.",
						"Informação", JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro",
						JOptionPane.ERROR_MESSAGE);
			}
		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Não há produtos a serem fornecidos.", "Erro",
					JOptionPane.ERROR_MESSAGE);
		}
	}

}
