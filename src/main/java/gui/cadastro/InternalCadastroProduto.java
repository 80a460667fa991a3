/*
 * Shows a product form that either registers a new product or edits an existing one, chosen by
 * which constructor runs. Both constructors fill the stock combo box from the facade's list of
 * stocks and hook the insert button to salvarProduto. The edit constructor also copies the product
 * into the fields, disables the combo box and selects the product's stock. isAtualizacao and
 * curProduto, set at the end of the constructors, decide in salvarProduto whether the facade gets
 * an update of curProduto or a new registration with the selected stock.
 */
package gui.cadastro;

import basicas.Estoque;
import basicas.Produto;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Janela de cadastro de produto. Pode ser usada tanto para cadastro de novo
 * produto quanto para alterar dados de um produto. Se iniciada em modo
 * alteração, deve se passar o produto cujos dados serão alterados, tudo isso
 * através da construtora da classe.
 * 
 */
public class InternalCadastroProduto extends PanelCadastroProduto {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Set true only by the edit constructor; salvarProduto uses it to choose between updating and
	 * inserting.
	 */
	private boolean isAtualizacao;
	
	private Produto curProduto;
	
	// Construtora utilizada para inserção de novo produto.
	public InternalCadastroProduto() {
		
		super();
		
		try {

			this.listarEstoque();
			
		} catch (SQLException e) {
			
			e.printStackTrace();
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	
		this.adicionarEventosBotoes();
		
		this.isAtualizacao = false;
	}
	
	/**
	 * Adds each stock's getCategoria text to the combo box, and the edit constructor later matches
	 * the product's stock against these same strings.
	 */
	private void listarEstoque() throws SQLException, ClassNotFoundException
	{
		List<Estoque> listaDeEstoques = Fachada.getInstance().listarEstoques();
		
		for(int i = 0; i < listaDeEstoques.size(); ++i)
			this.getCb_estoques().addItem(listaDeEstoques.get(i).getCategoria());
	}
	
	// Construtora usada para fornecer um produto a ser alterado.
	public InternalCadastroProduto(Produto produto) {
		
		super();
		
		this.adicionarEventosBotoes();
		try {

			this.listarEstoque();
			
			this.getTf_nome().setText(produto.getNome());
			this.getTf_tipo().setText(produto.getTipo());	
			this.getTf_preco().setText(produto.getPreco().toString());
			this.getTa_descricao().setText(produto.getDescricao());
			// The update path never reads the combo box, and disabling it keeps the stock it shows
			// from being changed.
			this.getCb_estoques().setEnabled(false);
			
			String e = Fachada.getInstance().consultarEstoqueDoProduto(produto.getTipo(), produto.getNome());
			getTf_Quantidades().setText(""+Fachada.getInstance().getQuantidadeProduto(produto.getId()));
			
			// The loop has no break, so when several items equal e, the last one stays selected.
			for(int i = 0; i < this.getCb_estoques().getItemCount(); ++i)
				if(this.getCb_estoques().getItemAt(i).equals(e))
					this.getCb_estoques().setSelectedIndex(i);
			
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
		
		// This is set after the try, so even when loading failed, saving still takes the update
		// path for this product.
		this.isAtualizacao = true;
		
		this.curProduto = produto;
	}
	
	private void adicionarEventosBotoes() {
		
		this.getBtInserir().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evento) {

				salvarProduto();
			}	
		});
	}
	
	/**
	 * Only copies the values onto curProduto; nothing is stored until the caller hands it to the
	 * facade.
	 */
	private void alterarDadosProduto(String tipo, Double preco, String descricao, String nome) throws SQLException, ClassNotFoundException
	{
		this.curProduto.setTipo(tipo);	
		this.curProduto.setPreco(preco);
		this.curProduto.setDescricao(descricao);	
		this.curProduto.setNome(nome);
	}
	
	private void salvarProduto() {
		
		String nome = this.getTf_nome().getText();
		String tipo = this.getTf_tipo().getText();
		String preco = this.getTf_preco().getText();
		String descricao = this.getTa_descricao().getText();
		
		// Valida dados.
		if(nome.equals("") || tipo.equals("") || preco.equals("")
			|| descricao.equals("")) {
			
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
				"Dados inválidos. Preencha corretamente os campos.",
				"Erro", JOptionPane.ERROR_MESSAGE);
			
		} else { // Dados validados.
			
			try {
				
				if(this.isAtualizacao) { // Altera dados do produto.
				
					// Double.parseDouble turns "12.50" into 12.5 but throws NumberFormatException
					// on "12,50", which the catch below shows as an error dialog.
					this.alterarDadosProduto(tipo, Double.parseDouble(preco), descricao, nome);		
					Fachada.getInstance().alterarDadosProduto(this.curProduto);				
					
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Produto alterado com sucesso.",
						"Confirmação", JOptionPane.INFORMATION_MESSAGE);
				}
				else { // Insere novo produto.
					
					Fachada.getInstance().cadastraProduto(tipo, 
							Double.parseDouble(preco), descricao, nome, 
							(String)this.getCb_estoques().getSelectedItem());
					
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Produto cadastrado com sucesso.",
						"Confirmação", JOptionPane.INFORMATION_MESSAGE);
				}
			
			} catch (Exception e) {
				
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
