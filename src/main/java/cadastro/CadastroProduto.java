/*
 * Service layer for products that delegates to its own RepositorioProduto, adding only a
 * name-uniqueness guard on creation. It also exposes two derived lookups answered by the
 * repository: the stock that holds a product and the product's available quantity.
 */
package cadastro;

import basicas.Produto;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioProduto;

public class CadastroProduto {
	private RepositorioProduto repProduto;
	
	public CadastroProduto() {
		repProduto = new RepositorioProduto();
	}
	
	/**
	 * Uniqueness is by name only; a repeated name is skipped silently, and the product is linked
	 * to its stock through the category name, not an id.
	 */
	public void cadastrar(String tipo, Double preco, String descricao, String nome, String categoriaEstoque) throws SQLException, ClassNotFoundException {
		if(!repProduto.existeNome(nome))
			repProduto.cadastrar(tipo, preco, descricao, nome, categoriaEstoque);
	}
	
	public List<Produto> consultaProdutoNome(String nomeProduto) throws SQLException, ClassNotFoundException {
		return repProduto.consultaProdutoNome(nomeProduto);
	}
	
	/**
	 * Filters by type, so several products can match.
	 */
	public List<Produto> consultaProdutoTipo(String tipoProduto) throws SQLException, ClassNotFoundException {
		return repProduto.consultaProdutoTipo(tipoProduto);
	}
	
	public List<Produto> listarProdutos() throws SQLException, ClassNotFoundException{
		return repProduto.listarProdutos();
	}

	public List<Produto> consultaId(int idProduto) throws ClassNotFoundException, SQLException {
		return repProduto.consultaId(idProduto);
	}

	public void alterarDados(Produto aux) throws SQLException, ClassNotFoundException {
		repProduto.alterarDados(aux);	
	}
	
	/**
	 * Needs both type and name and returns the stock as a single String rather than an Estoque
	 * object.
	 */
	public String consultarEstoqueDoProduto(String tipo, String nome) throws SQLException, ClassNotFoundException {
		return repProduto.consultarEstoqueDoProduto(tipo, nome);
	}
	/**
	 * Returns the count as an int computed by the repository for the given product id.
	 */
	public int getQuantidadeProduto(int idProduto) throws SQLException, ClassNotFoundException {
		return repProduto.getQuantidade(idProduto);
	}
}
